/*
 * Shows the session user's customers in a two-column grid and passes picks to the host activity
 * through CustomerListCallback. The list comes from MainViewModel keyed by the user's PTID, and it
 * is loaded when the view is created. It is loaded again whenever a fetch-finished local broadcast
 * arrives while the fragment is resumed. When a load succeeds with exactly one customer, that
 * customer is picked without a tap. onRefreshContent starts a new fetch only when online and
 * hosted by MainActivity.
 */
package com.ralrimex.gtacv3.ui.customers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.FragmentCustomerSelectionBinding;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.Refreshable;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Status;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;

public class CustomerSelectionFragment extends BaseFragment<MainViewModel, FragmentCustomerSelectionBinding>
        implements Refreshable {
    public static final String TAG = CustomerSelectionFragment.class.getCanonicalName();
    /**
     * Checks the action again, ignoring case, even though the registered IntentFilter already
     * limits delivery to this action.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralrimex.gtacv3.FETCHDATA_FINISHED".equalsIgnoreCase(intent.getAction())) {
                // refresh customer list
                load();
            }
        }
    };

    /**
     * Taken from the host in onCreate; shared by the adapter and the single-customer shortcut in
     * load.
     */
    private CustomerListCallback customerListCallback;

    public static CustomerSelectionFragment newInstance() {
        return new CustomerSelectionFragment();
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failing fast here means the cast below cannot fail and the callback is set before the
        // view and adapter are built.
        if (!(getLifecycleActivity() instanceof CustomerListCallback)) {
            throw new IllegalStateException("Activity must implements " + CustomerListCallback.class.getSimpleName());
        }
        customerListCallback = (CustomerListCallback) getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 2 is the column count of the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), 2);
        dataBinding.customers.setLayoutManager(gridLayoutManager);
        dataBinding.customers.setAdapter(new CustomerListAdapter(customerListCallback));
        load();
    }

    private void load() {
        // Each call observes a fresh query tied to the view lifecycle; every emitted resource,
        // whether loading, success or error, is bound to the layout.
        observeLatest(viewModel.getCustomers(SessionManager.getInstance().getUser().getPTID()), getViewLifecycleOwner(), customerEntityResource -> {
            dataBinding.setResource(customerEntityResource);
            // Example: a SUCCESS result holding one customer selects it at once; zero or two
            // customers leave the choice to the user. This can fire again on each later emission,
            // such as after a broadcast-triggered reload.
            if (customerEntityResource.status == Status.SUCCESS && customerEntityResource.data != null
                    && customerEntityResource.data.size() == 1) {
                customerListCallback.onCustomerSelect(customerEntityResource.data.get(0));
            }
        });
    }

    @Override
    public String getTitle() {
        return TranslationUtils.translate(getResources().getString(R.string.prompt_customer_select));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_customer_selection;
    }

    @Override
    public void onRefreshContent() {
        // Online, only a MainActivity host starts a fetch and other hosts do nothing; offline, an
        // alert is shown whose action is empty.
        if (ConnectivityUtils.isOnline(getLifecycleActivity().getApplicationContext())) {
            if (getLifecycleActivity() instanceof MainActivity) {
                ((MainActivity) getLifecycleActivity()).fetchData();
            }
        } else {
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), "No Internet connection",
                    "Please connect to internet and try again", () -> {
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so broadcasts sent while the fragment is paused are
        // missed and do not reload the list.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,
                new IntentFilter("com.ralrimex.gtacv3.FETCHDATA_FINISHED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }
}

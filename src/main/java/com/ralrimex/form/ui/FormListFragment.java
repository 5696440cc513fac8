/*
 * Shows the current project's forms in a pull-to-refresh list. The forms are read from the local
 * form table on the disk executor and bound on the main thread. The list loads when the view is
 * created, on each swipe, and whenever a form-fetch-completed local broadcast arrives while the
 * fragment is resumed. The host activity is checked and captured as the callback in onCreate,
 * before onCreateView hands it to the row adapter, so row taps and the drafts action both reach
 * that activity.
 */
package com.ralrimex.form.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrimex.form.R;
import com.ralrimex.form.databinding.FragmentFormListBinding;
import com.ralrimex.form.databinding.ItemFormListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.Draftable;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.entity.projectone.Form;
import com.caltetor.data.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the forms of the current project, as stored by the last form fetch. A tap opens the form
 * and the drafts action opens the saved drafts, both through the hosting activity, which must
 * implement FormListFragmentCallback.
 */
public class FormListFragment extends BaseFragment<MainViewModel, FragmentFormListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, Draftable {

    public static final String TAG = "FormListFragment";

    /**
     * Both injected members are used only inside loadForms: the DAO for the query and the
     * executors for the two thread hops.
     */
    @Inject
    FormDao formDao;

    @Inject
    AppExecutors appExecutors;

    /**
     * Set once in onCreate and never cleared, so the adapter and onDraft rely on it being non-null
     * from then on.
     */
    private FormListFragmentCallback callback;

    public static FormListFragment newInstance() {
        return new FormListFragment();
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_form_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failing here, at creation, turns a wrong host into an immediate crash with a clear
        // message. Without it the cast below would throw a ClassCastException instead.
        if (!(getLifecycleActivity() instanceof FormListFragmentCallback)) {
            throw new IllegalStateException("Activity must implement " + FormListFragmentCallback.class.getSimpleName());
        }
        callback = (FormListFragmentCallback) getLifecycleActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The lines below all read dataBinding, so this super call has to come first.
        super.onCreateView(inflater, container, savedInstanceState);
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        // The divider follows the layout manager's orientation, which is vertical by default for a
        // LinearLayoutManager.
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(dataBinding.recyclerView.getContext(),
                layoutManager.getOrientation()));
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made each time the view is created, and it starts with no rows.
        dataBinding.recyclerView.setAdapter(new FormListAdapter(callback));
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This first load runs on every view creation, including when the fragment's view is
        // rebuilt from the back stack.
        loadForms();
    }

    @Override
    public void onRefresh() {
        loadForms();
    }

    /**
     * Read on the disk executor, shown on the main thread.
     */
    private void loadForms() {
        // The project id is read on the calling thread before the hop, so the query uses the
        // project that is current when the load is requested.
        int idProject = SessionManager.getInstance().getProject().getIdProject();
        appExecutors.diskIO().execute(() -> {
            List<Form> forms = formDao.getForms(idProject);
            appExecutors.mainThread().execute(() -> {
                // Clears the swipe spinner after every load, including the first one and
                // broadcast-triggered ones where no swipe was made.
                dataBinding.swipeRefreshView.setRefreshing(false);
                // The result is always wrapped as a success, even when the project has no forms,
                // so an empty list is bound as data.
                dataBinding.setResource(Resource.success(forms));
            });
        });
    }

    /**
     * A finished form fetch may bring new forms, so the list is read again.
     */
    private final BroadcastReceiver formDataLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadForms();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so a fetch that completes while the fragment is paused
        // triggers no reload.
        LocalBroadcastManager.getInstance(getLifecycleActivity()).registerReceiver(formDataLoadReceiver,
                new IntentFilter("com.ralrimex.gtacv3.services.form.action.ACTION_FETCH_FORM_DATA_COMPLETED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must pair with the registration in onResume; unregistering here stops the receiver from
        // reloading while the fragment is not in front.
        LocalBroadcastManager.getInstance(getLifecycleActivity()).unregisterReceiver(formDataLoadReceiver);
    }

    @Override
    public void onDraft() {
        // The host's drafts action goes to the activity through the same callback that row taps
        // use.
        callback.onOpenDrafts();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.forms);
    }

    static class FormListAdapter extends BaseAdapter<FormListAdapter.ItemViewHolder, Form> {

        private List<Form> items = new ArrayList<>();
        private final FormListFragmentCallback callback;

        FormListAdapter(FormListFragmentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setData(List<Form> data) {
            // A null list becomes an empty one, so getItemCount returns 0 instead of failing; a
            // non-null list is kept by reference, not copied.
            items = data == null ? new ArrayList<>() : data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemFormListBinding binding = ItemFormListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The form is read from the binding at click time, so a recycled row reports the form
            // it currently shows, not the one it was created with.
            binding.getRoot().setOnClickListener(v -> callback.onOpenFormSubmission(binding.getItem()));
            return new ItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.binding.setItem(items.get(position));
            // Applies the binding now rather than on the next frame, so the row has its content
            // before RecyclerView measures it.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ItemViewHolder extends RecyclerView.ViewHolder {
            final ItemFormListBinding binding;

            ItemViewHolder(ItemFormListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

/*
 * Lists the current project's saved form drafts in a pull-to-refresh list and passes a tapped
 * draft to the host activity. Each load first reads the project's forms from the DAO on the disk
 * executor. It then observes the view model's drafts on the main thread and copies each matching
 * form's name onto its draft before binding the list. A load starts when the view is created, on a
 * swipe refresh, and when the local broadcast named in onResume arrives while the fragment is
 * resumed.
 */
package com.ralrimex.form.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrimex.form.R;
import com.ralrimex.form.databinding.FragmentFormDraftsBinding;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.entity.projectone.Form;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.session.SessionManager;

import java.util.List;

import javax.inject.Inject;

public class DraftsFragment extends BaseFragment<MainViewModel, FragmentFormDraftsBinding> implements SwipeRefreshLayout.OnRefreshListener,
        DraftListCallback {

    public static final String TAG = "DraftsFragment";

    /**
     * Queried only inside the disk executor task in loadForms.
     */
    @Inject
    FormDao formDao;

    @Inject
    AppExecutors appExecutors;

    public DraftsFragment() {
    }

    public static DraftsFragment newInstance() {
        return new DraftsFragment();
    }

    /**
     * Host activity, cast in onCreate, which receives the selected draft in onSelectDraftItem.
     */
    private DraftFragmentCallback callback;

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_form_drafts;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must implement DraftFragmentCallback. Failing early here lets onSelectDraftItem
        // use the cached callback without a check.
        if (!(getLifecycleActivity() instanceof DraftFragmentCallback)) {
            throw new IllegalStateException("Activity must implements +"+ DraftFragmentCallback.class.getSimpleName());
        }

        callback = (DraftFragmentCallback) getLifecycleActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        dataBinding.swipeRefreshView.setOnRefreshListener(this);

        // The list data is set through the binding's resource variable in formatWithForms, not
        // pushed to this adapter here. The adapter reports taps back through onSelectDraftItem.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(),
                layoutManager.getOrientation());

        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(new DraftListAdapter(this));

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists because load and formatWithForms both touch
        // dataBinding.
        loadForms();
    }

    @Override
    public void onRefresh() {
        loadForms();
    }

    private void load(List<Form> forms){
        // The spinner follows the LOADING status. Every emission with non-null data, whatever its
        // status, is merged with the form list captured when this load started.
        observeLatest(viewModel.getDrafts(), this, resource -> {
            dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);

            if (resource.data != null) {
                formatWithForms(forms, resource.data);
            }
        });
    }

    /**
     * Sets each draft's form name from the first form with the same form id. Drafts with no
     * matching form keep the name they had. The nested loops cost up to drafts × forms
     * comparisons, e.g. 20 drafts and 5 forms is at most 100 checks. The entities are changed in
     * place and then wrapped as a success resource, whatever status delivered them.
     */
    private void formatWithForms(List<Form> forms, List<FormSubmissionEntity> data) {
        for (FormSubmissionEntity submissionEntity : data) {
            for (Form form : forms) {
                if (form.getIdForm() == submissionEntity.getIdForm()) {
                    submissionEntity.setFormName(form.getFormName());
                    break;
                }
            }
        }

        dataBinding.setResource(Resource.success(data));
    }

    private void loadForms(){
        appExecutors.diskIO().execute(() -> {
            // The database read runs off the main thread, and the forms are limited to the project
            // held by the session.
            List<Form> forms = formDao.getForms(SessionManager.getInstance().getProject().getIdProject());
            // Switches back to the main thread because load registers an observer and updates
            // views.
            appExecutors.mainThread().execute(() -> {
                load(forms);
            });
        });
    }

    /**
     * Reloads the forms and drafts whenever the draft-data completion broadcast arrives.
     */
    private BroadcastReceiver draftsDataLoadReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadForms();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only while resumed and is paired with the unregister in
        // onPause. A broadcast sent while paused is not received, and resuming does not reload, so
        // the list then changes only on refresh or view creation.
        LocalBroadcastManager.getInstance(getLifecycleActivity()).registerReceiver(draftsDataLoadReceive,
                new IntentFilter("com.ralrimex.gtacv3.services.form.action.ACTION_FETCH_FORM_DATA_DRAFT_COMPLETED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getLifecycleActivity()).unregisterReceiver(draftsDataLoadReceive);
    }

    @Override
    public void onSelectDraftItem(FormSubmissionEntity item, View v) {
        Log.e(TAG, "onSelectDraftItem: " );
        callback.onDraftEdit(item);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.drafts);
    }
}

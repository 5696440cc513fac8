/*
 * Shows a searchable list of update entries for the session's current project and user.
 * onCreateView wires the swipe layout, the list and the search box to this fragment.
 * onActivityCreated then creates an MsUpdatesDataProcessor, registers this fragment as its finish
 * callback and starts loading. A successful load is handed to the processor, and onProcessed puts
 * any list it receives into the binding as a success resource; search events refilter through the
 * same processor and route. Realtime updates are connected on resume and disconnected on pause,
 * and selecting an entry opens MsUpdateBoardEditActivity.
 */
package com.ralrimex.gtacv3.ui.msupdates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.FragmentMsUpdatesBinding;
import com.ralrimex.gtacv3.utils.MsUpdatesDataProcessor;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.projectone.MSUpdateEntity;
import com.caltetor.data.remote.model.projectone.MSUpdateResponse;
import com.caltetor.data.repository.projectone.MSUpdateRepository;
import com.caltetor.data.session.SessionManager;

import java.util.List;

import javax.inject.Inject;

public class MsUpdatesFragment extends BaseFragment<MainViewModel, FragmentMsUpdatesBinding> implements
        SwipeRefreshLayout.OnRefreshListener,MSUpdateListCallback,MsUpdatesDataProcessor.OnFinishMSDataProcessCallback,
        SearchView.OnCloseListener,SearchView.OnQueryTextListener{

    public static final String TAG = "MsUpdatesFragment";

    /**
     * Null until onActivityCreated; onResume and onPause check for that before using it.
     */
    MsUpdatesDataProcessor processor;

    @Inject
    MSUpdateRepository repository;


    public static MsUpdatesFragment newInstance() {
        return new MsUpdatesFragment();
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ms_updates;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(),
                linearLayoutManager.getOrientation());


        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets this fragment as its MSUpdateListCallback, so item selections come back
        // through onSelectMsUpdate.
        dataBinding.recyclerView.setAdapter(new MSUpdateListAdapter(this));

        dataBinding.search.setOnCloseListener(this);
        dataBinding.search.setOnQueryTextListener(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before load() runs because a successful result goes straight to processData,
        // which uses the processor.
        processor = new MsUpdatesDataProcessor(getContext());
        processor.setCallback(this);
        load();
    }

    private void load(){

        dataBinding.swipeRefreshView.setRefreshing(false);

        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so results never reach a binding whose view is gone.
        repository.loadMsUpdates(SessionManager.getInstance().getProject().getIdProject(),
                SessionManager.getInstance().getUser().getFirstname(),
                SessionManager.getInstance().getUser().getLastname() )
                .observe(getViewLifecycleOwner(), resource -> {
                    // Only a successful result that carries data is processed; on error the list
                    // keeps what it already shows.
                    if(resource.status == Status.SUCCESS && resource.data != null)
                        processData(resource.data);
                     // The indicator is on only while the status is LOADING, so both success and
                     // error hide it.
                     dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);
                });
    }

    private void processData(MSUpdateResponse msUpdateResponse){
        processor.setUpdatesResponse(msUpdateResponse);
        processor.process();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Realtime is connected only once a response has been set on the processor, which happens
        // in processData after the first successful load.
        if(processor != null && processor.getUpdatesResponse() != null)
            processor.connectRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(processor != null)
            processor.disconnectRealtime();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only clears the indicator; no request is made here.
        dataBinding.swipeRefreshView.setRefreshing(false);
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.updates);
    }

    @Override
    public void onProcessed(List<MSUpdateEntity> data) {
        dataBinding.setResource(Resource.success(data));
    }

    @Override
    public boolean onClose() {
        // Closing the search refilters with null, and returning false lets SearchView carry out
        // its usual close behaviour.
        onProcessed(processor.filter(null));
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        onProcessed(processor.filter(query));
        // Returning false lets SearchView also run its default submit action after the list is
        // filtered.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        onProcessed(processor.filter(newText));
        return false;
    }

    /**
     * The host activity must be a BaseActivity, otherwise the cast throws a ClassCastException.
     */
    @Override
    public void onSelectMsUpdate(MSUpdateEntity item) {
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(MsUpdateBoardEditActivity.newIntent(getLifecycleActivity(),item),true);
    }
}

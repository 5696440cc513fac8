/*
 * Lists projects from the shared view model and passes the user's choice up to the hosting
 * activity. The list loads on view creation, on a swipe-to-refresh, and whenever a local "fetch
 * finished" broadcast arrives while the fragment is resumed. Each load binds every emitted
 * Resource to the layout and shows the refresh spinner only while its status is LOADING. Taps from
 * the adapter come back through onProjectSelect and are forwarded together with the redirect
 * target given at creation. A manual refresh request is passed to the activity only when the
 * device is online; otherwise an alert is shown.
 */
package com.caltetor.core.ui.projects;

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
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.core.R;
import com.caltetor.core.databinding.FragmentProjectsBinding;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.Refreshable;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.projectone.ProjectEntity;

import java.util.List;

public class ProjectsFragment extends BaseFragment<MainViewModel, FragmentProjectsBinding>
        implements SwipeRefreshLayout.OnRefreshListener, Refreshable, ProjectListCallback {
    public static final String TAG = ProjectsFragment.class.getSimpleName();
    private static final String ARGUMENTS_REDIRECT_TO = "ARGUMENTS_REDIRECT_TO";

    private ProjectsCallback callback;


    /**
     * Opaque reference chosen by the caller of newInstance; this class only passes it through to
     * the activity on selection.
     */
    private int redirectTo;

    /**
     * @param redirectTo ref of the fragment to redirect to
     */
    public static ProjectsFragment newInstance(int redirectTo) {
        ProjectsFragment fragment = new ProjectsFragment();
        Bundle args = new Bundle();

        args.putInt(ARGUMENTS_REDIRECT_TO, redirectTo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_projects;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the value stored by newInstance; creating the fragment without arguments would
        // make getArguments() return null.
        redirectTo = getArguments().getInt(ARGUMENTS_REDIRECT_TO);

        // The host activity must implement ProjectsCallback. Failing early here keeps the later
        // calls in onRefreshContent and onProjectSelect from failing on a bad cast.
        if (!(getLifecycleActivity() instanceof ProjectsCallback))
            throw new IllegalStateException("Activity must implements " + ProjectsCallback.class.getSimpleName());

        callback = ((ProjectsCallback) getLifecycleActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        // The divider takes its orientation from a default LinearLayoutManager, which is vertical,
        // matching the manager installed on the list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(),
                linearLayoutManager.getOrientation());

        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // The fragment passes itself as the adapter's ProjectListCallback, so row taps arrive in
        // onProjectSelect.
        dataBinding.recyclerView.setAdapter(new ProjectListAdapter(this));

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadProjects();
    }

    @Override
    public void onRefresh() {
        loadProjects();
    }

    private void loadProjects() {
        // Turns the spinner on at once, before the first emission, so a swipe or broadcast gives
        // immediate feedback.
        dataBinding.swipeRefreshView.setRefreshing(true);

        // Scoped to the view lifecycle owner, so the observer's use of dataBinding is tied to the
        // view's lifetime, not the fragment's.
        observeLatest(viewModel.getProjects(), getViewLifecycleOwner(), new Observer<Resource<List<ProjectEntity>>>() {
            @Override
            public void onChanged(Resource<List<ProjectEntity>> resource) {

                dataBinding.setResource(resource);

                // Any status other than LOADING hides the spinner, so both success and error end
                // the refresh indicator.
                dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        /* Reload the projects whenever a data fetch finishes */
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(broadcastReceiver, new IntentFilter("com.ralrimex.gtacv3.FETCHDATA_FINISHED"));
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the action case-insensitively against the same string used in the filter,
            // which guards against any other intent reaching this receiver.
            if ("com.ralrimex.gtacv3.FETCHDATA_FINISHED".equalsIgnoreCase(intent.getAction())) {
                loadProjects();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.prompt_projects);
    }

    @Override
    public void onRefreshContent() {
        // Only when online does the activity get asked to refresh; the actual fetch happens there,
        // and its completion broadcast then triggers loadProjects.
        if (ConnectivityUtils.isOnline(getLifecycleActivity().getApplicationContext())) {
            callback.onRefreshProjects();
        } else {
            // The dismiss action is empty, so closing the alert does nothing more.
            DialogueUtils.showAlertDialogue(getLifecycleActivity(),
                    "No Internet connection",
                    "Please connect to internet and try again",
                    () -> {

                    });
        }
    }

    @Override
    public void onProjectSelect(ProjectEntity projectEntity, View sharedView) {
        callback.onProjectSelect(projectEntity, sharedView, redirectTo);
    }
}

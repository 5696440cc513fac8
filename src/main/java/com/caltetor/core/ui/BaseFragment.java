package com.caltetor.core.ui;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltetor.core.services.RealtimeService;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * Base of every content fragment. The fragment is injected on attach, viewModel is taken from
 * the host activity's store (so fragments of one activity share it) in onCreate, and
 * onCreateView inflates getLayoutRes() into dataBinding; subclasses call super and return
 * dataBinding.getRoot().
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    protected B dataBinding;

    protected VM viewModel;

    /**
     * The data the latest load observes; observeLatest detaches its observers before the next load.
     */
    private LiveData<?> latestData;

    public abstract Class<VM> getViewModel();

    public abstract int getLayoutRes();

    /**
     * Title for the host's action bar; null keeps the current one.
     */
    public String getTitle() {
        return null;
    }

    /**
     * Observes the data of a new load and drops the owner's observers on the previous load's data,
     * so an answer to an earlier load never updates the screen.
     */
    protected <T> void observeLatest(LiveData<T> data, LifecycleOwner owner, Observer<? super T> observer) {
        if (latestData != null) {
            latestData.removeObservers(owner);
        }
        latestData = data;
        data.observe(owner, observer);
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(getViewModel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        return dataBinding.getRoot();
    }

    /**
     * Tells a ContentAttachListener host that this fragment is now the content.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getLifecycleActivity() instanceof ContentAttachListener) {
            ((ContentAttachListener) getLifecycleActivity()).onContentAttached(this);
        }
    }

    protected int getIntValue(JSONObject jsonObject, String key) {
        return jsonObject.optInt(key, 0);
    }

    protected String getStringValue(JSONObject jsonObject, String key) {
        return jsonObject.isNull(key) ? null : jsonObject.optString(key);
    }

    /**
     * Realtime events (RealtimeService) reach the fragment while it is resumed, that is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(realtimeReceiver, new IntentFilter(RealtimeService.ACTION_EVENT));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(realtimeReceiver);
    }

    /**
     * Hands each realtime event to the hook of its name.
     */
    private final BroadcastReceiver realtimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject event;
            try {
                event = new JSONObject(intent.getStringExtra(RealtimeService.EXTRA_EVENT));
            } catch (JSONException e) {
                return;
            }
            switch (event.optString("event")) {
                case "new_ticket":
                    onNewTicket(event);
                    break;
                case "ticket_team_added":
                    onTicketTeamAdded(event);
                    break;
                case "ticket_team_removed":
                    onTicketTeamRemoved(event);
                    break;
                case "ticket_department":
                    onTicketDepartment(event);
                    break;
                case "ticket_workflow_assign":
                    onTicketWorkflowAssign(event);
                    break;
                case "ticket_workflow_department":
                    onTicketWorkflowDepartment(event);
                    break;
                case "workflow_item_updated":
                    onWorkflowItemUpdated(event);
                    break;
                case "workflow_comment_added":
                    onWorkflowCommentAdded(event);
                    break;
            }
        }
    };

    // Realtime events for the screens that show tickets and workflows; the screens override them.
    // Nothing calls the Intent ones.

    public void onNewTicket(Intent data) {
    }

    public void onNewTicket(JSONObject jsonObject) {
    }

    public void onTicketEvent(Intent data) {
    }

    public void onTicketTeam(Intent data) {
    }

    public void onTicketDepartmentAdded(Intent data) {
    }

    public void onTicketDepartment(JSONObject jsonObject) {
    }

    public void onTicketTeamAdded(JSONObject jsonObject) {
    }

    public void onTicketTeamRemoved(JSONObject jsonObject) {
    }

    public void onTicketWorkflowAssign(JSONObject jsonObject) {
    }

    public void onTicketWorkflowDepartment(JSONObject jsonObject) {
    }

    public void onWorkflowItemUpdated(Intent intent) {
    }

    public void onWorkflowItemUpdated(JSONObject jsonObject) {
    }

    public void onWorkflowTeamAdded(Intent intent) {
    }

    public void onWorkflowTeamRemoved(Intent intent) {
    }

    public void onWorkflowCommentAdded(Intent intent) {
    }

    public void onWorkflowCommentAdded(JSONObject jsonObject) {
    }
}

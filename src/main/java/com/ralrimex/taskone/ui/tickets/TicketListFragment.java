/*
 * Creating the view sets binding flags from the session, labels the two tabs and picks a default
 * sort, then resets the list to "my tickets" and loads. load() sends the tab flag and search text
 * to TicketService and turns the "tickets" array of the answer into TicketEntity objects. Those go
 * into the binding as a success Resource. Swipe refresh, tab changes, search submit and clearing a
 * submitted search all call load() again. Only one request is live at a time through the loading
 * field.
 */
package com.ralrimex.taskone.ui.tickets;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.local.entity.taskone.TicketEntity;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.FragmentTicketListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The online ticket list, where the user picks the tickets to keep offline. The sort applies to
 * the offline list. Next starts their
 * download and hands over to the offline list (redirect 11) with the number picked.
 */
public class TicketListFragment extends BaseFragment<MainViewModel, FragmentTicketListBinding> implements TicketListCallback, TicketListPresenter,
        SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener, SearchView.OnQueryTextListener {
    public static final String TAG = TicketListFragment.class.getName();
    /**
     * Written by newInstance and read back by getTitle.
     */
    private static final String ARG_TITLE = "title";

    @Inject
    TicketService ticketService;

    private TicketListAdapter adapter;
    private TicketFragmentCallback ticketFragmentCallback;
    /**
     * Starts empty and changes only on search submit or when a submitted search is cleared. It is
     * sent with every request.
     */
    private String search = "";
    /**
     * The request in flight, kept so the next load can cancel it. It is replaced by each load and
     * never reset to null.
     */
    private Call<JsonObject> loading;

    public static TicketListFragment newInstance(Uri uri, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        TicketListFragment fragment = new TicketListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ticket_list;
    }

    @Override
    public String getTitle() {
        // Null when the fragment was created without arguments.
        return getArguments() == null ? null : getArguments().getString(ARG_TITLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sort list is built here so it exists before onCreateView takes its first entry as
        // the default.
        viewModel.generateTicketSortList();
        // The host is kept only if it implements TicketFragmentCallback. Otherwise add and next
        // have nobody to hand over to, and ticket access shows as off.
        if (getLifecycleActivity() instanceof TicketFragmentCallback) {
            ticketFragmentCallback = (TicketFragmentCallback) getLifecycleActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Ticket access needs both the session value 1 and a host callback, because adding a
        // ticket goes through that callback.
        dataBinding.setTicketAccess(SessionManager.getInstance().getTicketAccess() == 1 && ticketFragmentCallback != null);
        dataBinding.setImsEnabled(SessionManager.getInstance().isImsEnabled());
        dataBinding.setImsTicketShowAll(SessionManager.getInstance().isImsTicketShowAll());
        dataBinding.setCallback(this);
        dataBinding.setShowSelection(true);
        // The progress bar stays hidden; loading is shown by the swipe-refresh spinner instead.
        dataBinding.progressBar.setVisibility(View.GONE);
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        // Assumes the layout declares at least two tabs: index 0 for my tickets and index 1 for
        // all tickets.
        dataBinding.tabLayout.getTabAt(0).setText(TranslationUtils.translate(getResources().getString(R.string.label_my_tickets)));
        dataBinding.tabLayout.getTabAt(1).setText(TranslationUtils.translate(getResources().getString(R.string.label_all_tickets)));
        // Setting tab texts does not select a tab, so the first load comes from the explicit
        // load() below, not from this listener.
        dataBinding.tabLayout.addOnTabSelectedListener(this);
        // The sort lives in the view model's page state, so a choice survives the view being
        // recreated. The first entry is used only when none has been chosen.
        if (viewModel.getTicketListPageState().getSort() == null) {
            viewModel.getTicketListPageState().setSort(viewModel.getSortList().get(0));
        }
        dataBinding.setSortField(viewModel.getTicketListPageState().getSort().getLabel());
        // Each new view starts on "my tickets", matching the first tab that a fresh TabLayout has
        // selected.
        viewModel.getTicketListPageState().setMyTickets("1");

        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        adapter = new TicketListAdapter(this);
        adapter.setShowSelection(true);
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.search.setOnQueryTextListener(this);
        // A new view always issues its own request; nothing is reused from an earlier view.
        load();
        return dataBinding.getRoot();
    }

    /**
     * Asks the server for the tickets of the current tab ("1" mine) and search; a request still
     * running for the previous tab or search is cancelled, so its answer cannot replace this one.
     */
    private void load() {
        // The spinner is turned on here. onResponse turns it off in both branches; onFailure turns
        // it off only for calls that were not cancelled.
        dataBinding.swipeRefreshView.setRefreshing(true);
        // "1" from the first tab maps to 1, and "%" from the second tab maps to 0.
        int mine = "1".equals(viewModel.getTicketListPageState().getMyTickets()) ? 1 : 0;
        if (loading != null) {
            loading.cancel();
        }
        // On the all tab with search "pump" this sends getTickets(0, "pump").
        loading = ticketService.getTickets(mine, search);
        loading.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dataBinding.swipeRefreshView.setRefreshing(false);
                // Needs a successful status, a body and a "tickets" key; anything else shows the
                // failed-loading message.
                if (response.isSuccessful() && response.body() != null && response.body().has("tickets")) {
                    // Gson maps each array element to a TicketEntity. Arrays.asList then wraps the
                    // array in a fixed-size list for the binding.
                    TicketEntity[] tickets = new Gson().fromJson(response.body().get("tickets"), TicketEntity[].class);
                    dataBinding.setResource(Resource.success(Arrays.asList(tickets)));
                } else if (getLifecycleActivity() != null) {
                    ((BaseActivity) getLifecycleActivity()).showMessage(getString(R.string.failed_loading));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retrofit reports cancelled calls through onFailure. Returning leaves the spinner
                // to the newer load that cancelled this call.
                if (call.isCanceled()) {
                    return;
                }
                dataBinding.swipeRefreshView.setRefreshing(false);
                // The fragment may be detached by the time the answer arrives, and then
                // getLifecycleActivity is null.
                if (getLifecycleActivity() != null) {
                    ((BaseActivity) getLifecycleActivity()).showMessage(getString(R.string.failed_loading));
                }
            }
        });
    }

    /**
     * Taps select tickets in this list, so opening one does not happen here.
     */
    @Override
    public void onTicketClicked(TicketEntity ticketEntity, View sharedView) {
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 stores "1", and any other tab stores "%", which load turns into 0.
        viewModel.getTicketListPageState().setMyTickets(tab.getPosition() == 0 ? "1" : "%");
        load();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        search = query;
        load();
        // Returning false lets SearchView perform its default submit action as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Reloads only when the box becomes empty after a submitted search; typing alone sends
        // nothing. Submitting "pump" and then clearing the box reloads with "", while clearing an
        // already empty search does nothing.
        if (newText.isEmpty() && !search.isEmpty()) {
            search = "";
            load();
        }
        return false;
    }

    @Override
    public void onClickSortBy() {
        // Labels keep the sort list's order, so the index the dialog returns maps straight back to
        // a sort entry.
        String[] labels = new String[viewModel.getSortList().size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = viewModel.getSortList().get(i).getLabel();
        }
        // The current sort is preselected. Picking one updates only the page state and the label;
        // no request is made.
        DialogueUtils.showSelectDialogue(getContext(), labels, viewModel.getTicketListPageState().getSort().getIndex(), index -> {
            viewModel.getTicketListPageState().setSort(viewModel.getSortList().get(index));
            dataBinding.setSortField(viewModel.getTicketListPageState().getSort().getLabel());
        });
    }

    @Override
    public void onClickAddTicket() {
        // Without a host callback the tap does nothing.
        if (ticketFragmentCallback != null) {
            ticketFragmentCallback.onAddTicket();
        }
    }

    /**
     * The ids are copied, so later taps do not change the list handed to the download.
     */
    @Override
    public void onNext() {
        List<Integer> selected = new ArrayList<>(adapter.getSelectedList());
        // With nothing selected an error alert is shown and no work starts; the alert's callback
        // does nothing.
        if (selected.isEmpty()) {
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), TranslationUtils.translate(getResources().getString(R.string.error)),
                    TranslationUtils.translate(getResources().getString(R.string.none_selected)), () -> {
                    });
            return;
        }
        // The download work starts before the hand-off, so it runs even when no host callback is
        // set.
        viewModel.startOfflineTicketLoadWork(getLifecycleActivity(), selected, true);
        if (ticketFragmentCallback != null) {
            // MainActivity takes the redirect code first and the number of tickets second.
            ticketFragmentCallback.onTicketsSelected(11, selected.size());
        }
    }
}

/*
 * Shows tickets read from offline storage through the shared MainViewModel, with a "my tickets" /
 * "all tickets" tab pair, a sort picker and a search box. Most triggers, including resume, swipe
 * refresh, tab change, sort choice, search edits and the realtime ticket callbacks, reset local
 * state and reload, either at once or through a debounced post on a main-thread Handler.
 * loadTickets swaps its LiveData observer so only the newest query feeds the binding. A progress
 * bar tracks how many tickets have arrived against an expected total from the arguments. onNext
 * starts background work for the selected ticket ids and keeps the refresh spinner on until all of
 * that work reports a finished state.
 */
package com.ralrimex.taskone.ui.tickets;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;

import com.google.android.material.tabs.TabLayout;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.FragmentTicketListBinding;
import com.ralrimex.taskone.ui.details.TicketDetailsActivity;
import com.ralrimex.taskone.utils.IMSStringUtils;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.taskone.TicketListPageState;
import com.caltetor.data.local.entity.taskone.TicketEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TicketListOfflineFragment extends BaseFragment<MainViewModel, FragmentTicketListBinding> implements TicketListCallback, SwipeRefreshLayout.OnRefreshListener,
        TabLayout.OnTabSelectedListener, TicketListPresenter, SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ID_INCIDENT = "id_incident";
    public static final String ARG_TOTAL = "total";
    public static final String ARG_TITLE = "title";
    public static final String ARG_URI = "uri";
    public final static String TAG = TicketListOfflineFragment.class.getName();
    /**
     * Debounce used for ticket events; search, team and department changes use the 1000 ms default
     * of delayLoad().
     */
    private static final long TICKET_LOAD_DELAY = 500L;

    private TicketListAdapter adapter;
    private String search = "";
    /**
     * Replaced by each observed result and emptied by clearState.
     */
    private List<TicketEntity> items = new ArrayList<>();
    /**
     * Kept so the next loadTickets call can detach the previous query's observers before
     * subscribing to a new one.
     */
    private androidx.lifecycle.LiveData<Resource<List<TicketEntity>>> shownTickets;
    private int pageNum = 0;
    private int pageSize = 50;
    private boolean allLoaded = false;
    /**
     * Stays 0 when the fragment is built through the three-argument newInstance.
     */
    private int idIncident = 0;
    /**
     * Expected ticket count from the arguments; 0 turns progress tracking off and hides the bar.
     */
    private int totalSelected = 0;
    private TicketFragmentCallback ticketFragmentCallback;
    private String title;
    private Uri uri;
    /**
     * Created in onCreate on the main looper, so delayed loads touch the views on the UI thread.
     */
    private Handler handler;
    /**
     * Passed to both the adapter and the binding, so row selection is shown only when this is
     * true.
     */
    private static final boolean SHOW_TICKET_SELECTION = false;

    public TicketListOfflineFragment() {
        super();
    }

    public static TicketListOfflineFragment newInstance(Uri uri, String title, final int total) {
        // Delegates with an incident id of 0.
        return newInstance(uri, title, 0, total);
    }

    public static TicketListOfflineFragment newInstance(Uri uri, String title, final int idIncident, final int total) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID_INCIDENT, idIncident);
        args.putInt(ARG_TOTAL, total);
        args.putParcelable(ARG_URI, uri);
        args.putString(ARG_TITLE, title);
        TicketListOfflineFragment fragment = new TicketListOfflineFragment();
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before any delayLoad call or onDestroyView runs.
        handler = new Handler(Looper.getMainLooper());

        if (getArguments() != null) {
            idIncident = getArguments().getInt(ARG_ID_INCIDENT);
            totalSelected = getArguments().getInt(ARG_TOTAL);
            title = getArguments().getString(ARG_TITLE);
            uri = getArguments().getParcelable(ARG_URI);
        }

        // Builds the sort list before onCreateView reads its first entry as the default label.
        viewModel.generateTicketSortList();

        // The activity callback is optional; when it is absent, ticket access is off in the
        // binding and onClickAddTicket does nothing.
        if (getLifecycleActivity() instanceof TicketFragmentCallback) {
            ticketFragmentCallback = (TicketFragmentCallback) getLifecycleActivity();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation());

        // True only when the session's ticket access equals 1 and the host activity implements the
        // callback.
        dataBinding.setTicketAccess(SessionManager.getInstance().getTicketAccess() == 1 && ticketFragmentCallback != null);
        dataBinding.setImsEnabled(SessionManager.getInstance().isImsEnabled());
        dataBinding.setImsTicketShowAll(SessionManager.getInstance().isImsTicketShowAll());
        dataBinding.setCallback(this);
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        // Assumes the layout defines at least two tabs, at positions 0 and 1.
        dataBinding.tabLayout.getTabAt(0).setText(TranslationUtils.translate(getResources().getString(R.string.label_my_tickets)));
        dataBinding.tabLayout.getTabAt(1).setText(TranslationUtils.translate(getResources().getString(R.string.label_all_tickets)));
        dataBinding.tabLayout.addOnTabSelectedListener(this);

        // A sort already stored in the view model's page state survives recreation; otherwise the
        // first sort entry's label is shown.
        if (viewModel.getTicketListPageState().getSort() != null) {
            dataBinding.setSortField(viewModel.getTicketListPageState().getSort().getLabel());
        } else {
            dataBinding.setSortField(viewModel.getSortList().get(0).getLabel());
        }

        // Called by hand because adding the listener does not fire for the tab that is already
        // selected, so tab 0's filter is set and a load starts here.
        onTabSelected(dataBinding.tabLayout.getTabAt(0));

        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        initScrollListener();
        adapter = new TicketListAdapter(this);
        adapter.setShowSelection(SHOW_TICKET_SELECTION);
        dataBinding.setShowSelection(SHOW_TICKET_SELECTION);
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.search.setOnCloseListener(this);
        dataBinding.search.setOnQueryTextListener(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground resets state and reloads, so the list reflects changes
        // made in the offline store while the fragment was paused.
        clearState();
        loadTickets();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending delayed load so it cannot call getViewLifecycleOwner after the view is
        // gone, which would throw.
        handler.removeCallbacks(delayLoadRunnable);
        super.onDestroyView();
    }

    /**
     * Each call replaces the observer with one for the current tab and search text. When a total was passed in,
     * the bar shows how many offline tickets have arrived so far and is hidden once the count
     * equals that total.
     */
    private void loadTickets() {
        Log.e(TAG, "loadTickets: pageNum: " + pageNum + "---- search: " + search + "---- My Tickets: " + viewModel.getTicketListPageState().getMyTickets() + " --- Sorting: field: " + viewModel.getTicketListPageState().getSort().getField() + " --- Sorting: Order: " + viewModel.getTicketListPageState().getSort().getOrder());
        if (totalSelected == 0) {
            dataBinding.progressBar.setVisibility(View.GONE);
        }
        // Without this, emissions from an older search or tab would keep overwriting the current
        // list.
        if (shownTickets != null) {
            shownTickets.removeObservers(getViewLifecycleOwner());
        }
        // Only the search text is passed here; the tab filter and sort live in the view model's
        // page state, as the log line above shows.
        shownTickets = viewModel.getTicketsOffline(search);
        shownTickets.observe(getViewLifecycleOwner(), resource -> {
                    if (resource.data != null) {
                        items = resource.data;
                        if (totalSelected > 0) {
                            // Example: with a total of 40, 10 items give 25% and a visible bar, 40
                            // items hide it, and an empty list makes it indeterminate; integer
                            // division turns 1 of 3 into 33.
                            dataBinding.progressBar.setVisibility(View.INVISIBLE);
                            dataBinding.progressBar.setIndeterminate(items.isEmpty());
                            dataBinding.progressBar.setVisibility(items.size() == totalSelected ? View.GONE : View.VISIBLE);
                            dataBinding.progressBar.setProgress((items.size() * 100) / totalSelected);
                        }
                        // Wraps the list in a success Resource for the layout binding.
                        dataBinding.setResource(Resource.success(items));
                    }
                });
    }

    private String lowerCase(String info) {
        // Maps null to an empty string so the contains checks below cannot throw.
        return info == null ? "" : info.toLowerCase();
    }

    private boolean matchSearch(TicketEntity ticketEntity, String search) {
        // An empty search matches every ticket. Fields are lowercased but search is used as given,
        // so the caller must lowercase it for case-insensitive matching.
        if (TextUtils.isEmpty(search)) {
            return true;
        }
        return lowerCase(String.valueOf(IMSStringUtils.formatTicketTitle(ticketEntity))).contains(search)
                || lowerCase(ticketEntity.getTicketSubject()).contains(search)
                || lowerCase(ticketEntity.getTicketStatusName()).contains(search)
                || lowerCase(ticketEntity.getTicketPriorityName()).contains(search)
                || lowerCase(ticketEntity.getTicketTypeName()).contains(search)
                || lowerCase(ticketEntity.getTicketCategoryName()).contains(search)
                || lowerCase(ticketEntity.getTicketSubcategoryName()).contains(search);
    }

    @Override
    public void onTicketClicked(TicketEntity ticketEntity, View sharedView) {
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(
                TicketDetailsActivity.newIntent(getLifecycleActivity(), ((BaseActivity) getLifecycleActivity()).getSupportActionBar().getTitle().toString(), ticketEntity.getIdTicket())
                , true);
    }

    private void initScrollListener() {
    }

    @Override
    public void onRefresh() {
        clearState();
        loadTickets();
    }

    @Override
    public void onNewTicket(JSONObject object) {
        super.onNewTicket(object);
        Log.e(TAG, "onNewTicket: realtime: ");
        clearState();
        // Realtime JSON event: reloads after the shorter TICKET_LOAD_DELAY.
        delayLoad(TICKET_LOAD_DELAY);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 stores "1" in the page state and any other tab stores "%"; the view model
        // consumes the value.
        if (tab.getPosition() == 0) {
            viewModel.getTicketListPageState().setMyTickets("1");
        } else {
            viewModel.getTicketListPageState().setMyTickets("%");
        }
        clearState();
        loadTickets();
    }

    private String[] getSortListTitle() {
        // Labels are kept in sort list order, so the index picked in the dialog maps straight back
        // through getSortList().get(index).
        String[] pp = new String[viewModel.getSortList().size()];
        for (int i = 0; i < viewModel.getSortList().size(); i++) {
            pp[i] = viewModel.getSortList().get(i).getLabel();
        }
        return pp;
    }

    @Override
    public void onClickSortBy() {
        // Preselects the stored sort's index, or 0 when none has been chosen.
        int selected = viewModel.getTicketListPageState().getSort() != null ? viewModel.getTicketListPageState().getSort().getIndex() : 0;
        DialogueUtils.showSelectDialogue(getContext(), getSortListTitle(), selected, index -> {
            viewModel.getTicketListPageState().setSort(viewModel.getSortList().get(index));
            dataBinding.setSortField(viewModel.getTicketListPageState().getSort().getLabel());
            clearState();
            loadTickets();
        });
    }

    @Override
    public void onClickAddTicket() {
        if (ticketFragmentCallback != null) {
            ticketFragmentCallback.onAddTicket();
        }
    }

    @Override
    public void onNext() {
        // With nothing selected, shows an alert whose dismissal does nothing and returns without
        // starting work.
        if (adapter.getSelectedList().size() <= 0) {
            DialogueUtils.showAlertDialogue(getLifecycleActivity(), TranslationUtils.translate(getResources().getString(R.string.error)), TranslationUtils.translate(getResources().getString(R.string.none_selected)), () -> {
            });
            return;
        }
        // A copy, so later changes to the adapter's selection do not alter the ids handed to the
        // work.
        List<Integer> list = new ArrayList<>(adapter.getSelectedList());
        dataBinding.swipeRefreshView.setRefreshing(true);
        viewModel.startOfflineTicketLoadWork(getLifecycleActivity(), list, true).observe(getViewLifecycleOwner(), workInfos -> {
            boolean isFinished = true;
            // A null or empty WorkInfo list counts as finished and turns the spinner off.
            if (workInfos != null && workInfos.size() > 0) {
                for (WorkInfo workInfo : workInfos) {
                    Log.e(TAG, "WOrkInfoState:  " + workInfo.getState().name());
                    if (!workInfo.getState().isFinished()) {
                        isFinished = false;
                    }
                }
            }
            // Example: one job RUNNING and one SUCCEEDED leaves isFinished false, so the spinner
            // stays on until both are done.
            dataBinding.swipeRefreshView.setRefreshing(!isFinished);
        });
    }

    private void clearState() {
        // Resets the paging fields and empties the current list before each reload.
        pageNum = 0;
        allLoaded = false;
        items.clear();
        Log.e(TAG, "clearState: ");
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean onClose() {
        // With no search text there is nothing to reload; otherwise the filter is dropped and a
        // debounced reload follows.
        if (TextUtils.isEmpty(search)) {
            search = "";
        } else {
            search = "";
            clearState();
            delayLoad();
        }
        // Returning false lets SearchView apply its default close behaviour of clearing and
        // collapsing.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.e(TAG, "onQueryTextSubmit: ");
        // The comparison ignores case, so changing only the letter case of the query does not
        // trigger a reload.
        if (!query.equalsIgnoreCase(search)) {
            this.search = query;
            clearState();
            delayLoad();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke restarts the 1000 ms timer; typing "abc" quickly leads to a single load.
        if (!newText.equalsIgnoreCase(search)) {
            this.search = newText;
            clearState();
            delayLoad();
        }
        return false;
    }

    /**
     * A single Runnable instance, so removeCallbacks can cancel whatever load is pending.
     */
    private Runnable delayLoadRunnable = () -> loadTickets();

    @Override
    public void onTicketTeam(Intent data) {
        super.onTicketTeam(data);
        Log.e(TAG, "onTicketTeam: ");
        // Team changes reload after the 1000 ms default.
        clearState();
        delayLoad();
    }

    @Override
    public void onTicketDepartmentAdded(Intent data) {
        super.onTicketDepartmentAdded(data);
        Log.e(TAG, "onTicketDepartmentAdded: ");
        // Department additions reload after the 1000 ms default.
        clearState();
        delayLoad();
    }

    private void delayLoad() {
        // Default debounce of one second.
        delayLoad(1000L);
    }

    private void delayLoad(long delay) {
        NXOLogger.e(TAG, "delayLoad");
        // Removing before posting makes this a debounce: only the last call within the delay
        // window runs loadTickets.
        handler.removeCallbacks(delayLoadRunnable);
        handler.postDelayed(delayLoadRunnable, delay);
    }

    @Override
    public void onNewTicket(Intent data) {
        super.onNewTicket(data);
        Log.e(TAG, "onNewTicket: ");
        // Intent-based variant of the realtime new-ticket callback, with the same reset and short
        // delay.
        clearState();
        delayLoad(TICKET_LOAD_DELAY);
    }

    @Override
    public void onTicketEvent(Intent data) {
        super.onTicketEvent(data);
        Log.e(TAG, "onTicketEvent: ");
        // Any ticket event resets state and reloads after TICKET_LOAD_DELAY.
        clearState();
        delayLoad(TICKET_LOAD_DELAY);
    }
}

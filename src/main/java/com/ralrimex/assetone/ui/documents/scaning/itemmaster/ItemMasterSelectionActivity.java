/*
 * Shows a list of JSON objects loaded from the asset document repository and hands the tapped one
 * back to the caller as a JSON string. onCreate sets up the toolbar, search view, swipe refresh
 * and recycler, then starts the first loadSites. Search changes, closing the search and swipe
 * refresh each reset the paging state and reload, with search going through a one-second debounce
 * on a main-thread handler. Scrolling to the last row while online and not fully loaded also
 * reloads. The shared sites list and paging fields tie these paths together; callers build the
 * start intent with newIntent and read NXO_EXTRA_VALUE on RESULT_OK.
 */
package com.ralrimex.assetone.ui.documents.scaning.itemmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.ActivityItemMasterSelectionBinding;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.repository.assetone.AssetDocumentRepository;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ItemMasterSelectionActivity extends BaseProtectedActivity<ActivityItemMasterSelectionBinding>
        implements ItemMasterSelectionListCallback, SearchView.OnCloseListener, SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Private key, so newIntent is the only way to set the toolbar title.
     */
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    /**
     * Public key under which onItemSelected stores the chosen object as JSON, for the caller to
     * read after RESULT_OK.
     */
    public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";
    public static final String TAG = "ItemMasterSelectionActivity";
    /**
     * Last query seen, starting empty; the query callbacks compare against it ignoring case, so a
     * change in letter case alone schedules no reload.
     */
    private String searchText = "";
    /**
     * One list object for the activity's life: clearState and loadSites mutate it in place, and
     * loadSites publishes it through Resource.success.
     */
    private List<JsonObject> sites = new ArrayList<>();
    @Inject
    AssetDocumentRepository repository;
    MainViewModel viewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onCreate on the main looper, so the debounced siteLoader runs on the UI thread
     * where observe may be called.
     */
    private Handler handler;
    /**
     * pageNum starts at 0, is reset by clearState and is raised by one each time the scroll
     * listener asks for more.
     */
    private int pageNum = 0, pageSize = 50;
    private int idProject;
    /**
     * Set by a successful load and reset by clearState; while true the scroll listener logs the
     * total instead of loading.
     */
    private boolean allLoaded = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_item_master_selection;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    private Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModel());
        this.handler = new Handler(Looper.getMainLooper());
        this.idProject = SessionManager.getInstance().getProject().getIdProject();

        // A missing or empty title extra falls back to the translated SELECT text.
        if(TextUtils.isEmpty(getIntent().getStringExtra(NXO_EXTRA_TITLE))) {
            getSupportActionBar().setTitle(TranslationUtils.translate("SELECT"));
        }else {
            getSupportActionBar().setTitle(getIntent().getStringExtra(NXO_EXTRA_TITLE));
        }
        LinearLayoutManager layoutManagerVertical = new LinearLayoutManager(getActivityContext());
        layoutManagerVertical.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(), layoutManagerVertical.getOrientation());
        dataBinding.search.setOnCloseListener(this);
        dataBinding.search.setOnQueryTextListener(this);
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(layoutManagerVertical);
        // The adapter gets this activity as its callback, so row taps reach onItemSelected.
        dataBinding.recyclerView.setAdapter(new ItemMasterSelectionListAdapter(this));
        initScrollListener();
        loadSites();
    }


    private void clearState() {
        pageNum = 0;
        allLoaded = false;
        sites.clear();
        Log.e(TAG, "clearState: ");
    }

    @Override
    public void onRefresh() {
        // Refresh reloads at once, without the debounce used for search.
        clearState();
        loadSites();
    }

    private void delayLoad() {
        Log.e(TAG, "delayLoad: ");
        // Removing any pending run before posting collapses bursts: changes to "a", "ab", "abc"
        // 300 ms apart give one load about 1000 ms after "abc".
        handler.removeCallbacks(siteLoader);
        handler.postDelayed(siteLoader, 1000L);
    }

    /**
     * Kept as a field so removeCallbacks in delayLoad matches the same Runnable instance posted
     * earlier; a fresh lambda per call would never be removed.
     */
    private Runnable siteLoader = () -> loadSites();

    /**
     * Empties the list, then registers another observer on what getLocationAssets returns. Each
     * SUCCESS with data appends every element and republishes the list. Other statuses or null
     * data leave the binding unchanged. Data must be a JsonArray of objects, or getAsJsonObject
     * throws.
     */
    private void loadSites() {
        sites.clear();
        repository.getLocationAssets().observe(ItemMasterSelectionActivity.this, resource -> {
            if (resource.status == Status.SUCCESS) {
                if (resource.data != null) {
                    JsonArray sitesArray = resource.data;
                    for (JsonElement e : sitesArray) {
                        sites.add(e.getAsJsonObject());
                    }
                    // The load returns the whole list at once, so there is no further page.
                    allLoaded = true;
                    dataBinding.setResource(Resource.success(sites));
                }
            }
        });
    }

    @Override
    public boolean onClose() {
        Log.e(TAG, "onClose: ");
        // With no query there is nothing to reset, so no reload; returning false lets SearchView
        // run its default close handling.
        if (TextUtils.isEmpty(searchText)) {
            searchText = "";
        } else {
            searchText = "";
            clearState();
            delayLoad();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        Log.e(TAG, "onQueryTextSubmit: ");
        // A submit usually follows a change that already stored the same text, so it reloads only
        // when the text differs; false lets SearchView perform its default action.
        if (!newText.equalsIgnoreCase(searchText)) {
            searchText = newText;
            clearState();
            delayLoad();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.e(TAG, "onQueryTextChange: ");
        if (!newText.equalsIgnoreCase(searchText)) {
            searchText = newText;
            clearState();
            delayLoad();
        }
        return false;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public void onItemSelected(JsonObject site) {
        Intent data = new Intent();
        // The row object is serialized with the shared Gson helper; finish then returns the result
        // to the caller.
        data.putExtra(NXO_EXTRA_VALUE, NXOGsonUtils.getInstance().toJson(site));
        setResult(RESULT_OK, data);
        finish();
    }


    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, ItemMasterSelectionActivity.class);
        intent.putExtra(NXO_EXTRA_TITLE, title);
        return intent;
    }

    private void initScrollListener() {
        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires when the last fully visible position is the final index: with 50 rows,
                // position 49 equals 50 - 1. With no rows the position is -1 and the count 0, so
                // this matches too.
                if (!dataBinding.swipeRefreshView.isRefreshing() && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == dataBinding.recyclerView.getAdapter().getItemCount() - 1) {
                    Log.e(TAG, "onScrolled:");
                    // Offline, reaching the end does nothing and no reload is queued.
                    if (ConnectivityUtils.isOnline(getActivityContext())) {
                        if (!allLoaded) {
                            Log.e(TAG, "load more");
                            // The page number is raised before the reload, and loadSites empties
                            // sites before its observer appends again.
                            pageNum += 1;
                            loadSites();
                        } else {
                            Log.e(TAG, "onScrolled: all loaded total: " + sites.size());
                        }
                    }
                }
            }
        });
    }
}

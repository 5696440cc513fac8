/*
 * Loads system locations from AssetDocumentRepository, filtered by the search text, and returns
 * the tapped one as JSON. Every load goes through loadLocations, which reads the shared searchText
 * field and the assigned-only extra. Typing, submitting and closing the search only change
 * searchText and schedule the loader on a main-thread Handler, while the first load and
 * pull-to-refresh run it at once. Results go to the layout binding, and row taps in the inner
 * adapter end in onLocationSelected, which sets the result and finishes.
 */
package com.caltetor.core.ui.common.select.locations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.R;
import com.caltetor.core.databinding.ActivityLocationSelectionBinding;
import com.caltetor.core.databinding.ItemLocationSelectionListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.SysLocation;
import com.caltetor.data.repository.assetone.AssetDocumentRepository;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Searches the system locations on the server and returns the chosen one, as JSON, in
 * NXO_EXTRA_VALUE.
 */
public class LocationSelectionActivity extends BaseProtectedActivity<ActivityLocationSelectionBinding>
        implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    public static final String TAG = "LocationSelectionActivity";
    public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    private static final String NXO_EXTRA_ASSIGNED_ONLY = "NXO_EXTRA_ASSIGNED_ONLY";
    /**
     * Passed to every repository call as the limit argument, along with the search text and the
     * assigned-only flag.
     */
    private static final int LIMIT = 50;

    @Inject
    AssetDocumentRepository repository;

    /**
     * Uses the main looper, so the delayed loader runs on the UI thread, where views and the
     * binding are touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String searchText = "";
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the load still pending
     * from the previous keystroke.
     */
    private final Runnable loader = this::loadLocations;

    public static Intent newIntent(Context context, String title) {
        return newIntent(context, title, false);
    }

    /**
     * With assignedOnly the list holds only the locations of the user's projects.
     */
    public static Intent newIntent(Context context, String title, boolean assignedOnly) {
        return new Intent(context, LocationSelectionActivity.class)
                .putExtra(NXO_EXTRA_TITLE, title)
                .putExtra(NXO_EXTRA_ASSIGNED_ONLY, assignedOnly);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_location_selection;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(getIntent().getStringExtra(NXO_EXTRA_TITLE));
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.setAdapter(new LocationAdapter());
        dataBinding.search.setOnQueryTextListener(this);
        dataBinding.search.setOnCloseListener(this);
        // A pull to refresh reloads at once with the current searchText and skips the delay.
        dataBinding.swipeRefreshView.setOnRefreshListener(this::loadLocations);
        loadLocations();
    }

    private void loadLocations() {
        // The assigned-only flag is read from the intent on each load and is false for intents
        // from the short newIntent.
        observeLatest(repository.getLocations(searchText, LIMIT, getIntent().getBooleanExtra(NXO_EXTRA_ASSIGNED_ONLY, false)),
                resource -> {
                    // The spinner shows only while the status is LOADING and turns off on success
                    // or error.
                    dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);
                    if (resource.status == Status.SUCCESS && resource.data != null) {
                        // A success with no list is shown as empty rather than passed on as null.
                        dataBinding.setResource(Resource.success(resource.data.getResponse() == null
                                ? new ArrayList<>() : resource.data.getResponse()));
                    } else if (resource.status == Status.ERROR) {
                        // On error only a message appears; the rows from the last successful load
                        // stay on screen.
                        showMessage(TranslationUtils.translate("Failed to load locations"));
                    }
                });
    }

    /**
     * Typing reloads one second after the last key.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Stored before scheduling so the delayed load uses the latest text. Keys at 0, 300 and
        // 700 ms cancel twice and leave one load at 1700 ms with the last text.
        searchText = newText;
        handler.removeCallbacks(loader);
        handler.postDelayed(loader, 1000);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onClose() {
        // Closing the search clears the text and reloads the unfiltered list after the same
        // one-second delay.
        return onQueryTextChange("");
    }

    private void onLocationSelected(SysLocation location) {
        // The whole SysLocation is sent as a JSON string built by NXOGsonUtils, which the caller
        // parses back.
        setResult(Activity.RESULT_OK, new Intent().putExtra(NXO_EXTRA_VALUE, NXOGsonUtils.getInstance().toJson(location)));
        finish();
    }

    private class LocationAdapter extends BaseAdapter<LocationViewHolder, SysLocation> {
        private List<SysLocation> items = new ArrayList<>();

        @Override
        public void setData(List<SysLocation> data) {
            items = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemLocationSelectionListBinding binding = ItemLocationSelectionListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Reads the bound location at tap time, so a recycled row reports the location it
            // shows now.
            binding.getRoot().setOnClickListener(v -> onLocationSelected(binding.getItem()));
            return new LocationViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            holder.binding.setItem(items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        final ItemLocationSelectionListBinding binding;

        LocationViewHolder(ItemLocationSelectionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

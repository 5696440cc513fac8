/*
 * Searches one lookup's values on the server through FormService and returns the tapped value
 * serialized as a string. loadValues builds a NetworkResource whose createCall chooses the plain
 * or the advanced lookup call from the intent's advance flag, passing the id and the shared
 * searchText field. Typing, submitting and closing the search reschedule that load on a
 * main-thread Handler one second later, while the first load and pull-to-refresh run it at once.
 * Rows come from ItemSelectionAdapter, which calls onItemSelected with this activity as its
 * listener.
 */
package com.caltetor.core.ui.common.select.lookup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltetor.core.R;
import com.caltetor.core.databinding.ActivityLookupSelectionBinding;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.select.ItemSelectionAdapter;
import com.caltetor.core.ui.common.select.OnItemSelectListener;
import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.Status;
import com.caltetor.data.remote.model.projectone.LookupResponse;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.translation.TranslationUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Searches the values of one general-detail lookup on the server and returns the chosen one,
 * serialized (SelectableItem.toString()), in NXO_EXTRA_VALUE.
 */
public class LookupSelectionActivity extends BaseProtectedActivity<ActivityLookupSelectionBinding>
        implements OnItemSelectListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    public static final String TAG = "LookupSelectionActivity";
    public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    private static final String NXO_EXTRA_ID_GENERAL_DETAIL = "NXO_EXTRA_ID_GENERAL_DETAIL";
    private static final String NXO_EXTRA_ADVANCE = "NXO_EXTRA_ADVANCE";

    @Inject
    FormService formService;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String searchText = "";
    /**
     * One Runnable instance, so removeCallbacks can cancel the load pending from the previous
     * keystroke.
     */
    private final Runnable loader = this::loadValues;

    public static Intent newIntent(Context context, String title, long idGeneralDetail) {
        return new Intent(context, LookupSelectionActivity.class)
                .putExtra(NXO_EXTRA_TITLE, title)
                .putExtra(NXO_EXTRA_ID_GENERAL_DETAIL, idGeneralDetail);
    }

    /**
     * With advance, the id is an advanced lookup's field and the options come from its search.
     */
    public static Intent newIntent(Context context, String title, long id, boolean advance) {
        // Builds on the three-argument form, so the title and id are set the same way and only the
        // advance flag is added.
        return newIntent(context, title, id).putExtra(NXO_EXTRA_ADVANCE, advance);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lookup_selection;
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
        getSupportActionBar().setTitle(TranslationUtils.translate(getIntent().getStringExtra(NXO_EXTRA_TITLE)));
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.setAdapter(new ItemSelectionAdapter(this));
        dataBinding.search.setOnQueryTextListener(this);
        dataBinding.search.setOnCloseListener(this);
        dataBinding.swipeRefreshView.setOnRefreshListener(this::loadValues);
        loadValues();
    }

    private void loadValues() {
        // Read with a default of 0, which is the id the service calls receive when the extra is
        // missing.
        long idGeneralDetail = getIntent().getLongExtra(NXO_EXTRA_ID_GENERAL_DETAIL, 0);
        observeLatest(new NetworkResource<LookupResponse>() {
            @Override
            protected Call<LookupResponse> createCall() {
                // Read inside createCall, so each load checks the flag; without the extra it is
                // false and the plain form-lookup call is used.
                return getIntent().getBooleanExtra(NXO_EXTRA_ADVANCE, false)
                        ? formService.searchLookupAdvanceData(idGeneralDetail, searchText)
                        : formService.getFormDetailLookup(idGeneralDetail, searchText);
            }
        }.getAsLiveData(), resource -> {
            // The spinner shows only while the status is LOADING.
            dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);
            if (resource.status == Status.SUCCESS && resource.data != null) {
                // A success with no data list shows as empty; on error the previous rows stay and
                // only a message appears.
                dataBinding.setResource(Resource.success(resource.data.getData() == null
                        ? new ArrayList<>() : resource.data.getData()));
            } else if (resource.status == Status.ERROR) {
                showMessage(TranslationUtils.translate("Failed to load values"));
            }
        });
    }

    /**
     * Typing reloads one second after the last key.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Saved before rescheduling so the delayed load sees the newest text; a burst of keys ends
        // in one call a second after the last key.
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
        // Clearing the search reloads the unfiltered values after the usual one-second delay.
        return onQueryTextChange("");
    }

    @Override
    public void onItemSelected(SelectableItem item) {
        // Serialized with SelectableItem.toString, the same form ItemSelectionActivity returns, so
        // callers can read both screens' results the same way.
        setResult(Activity.RESULT_OK, new Intent().putExtra(NXO_EXTRA_VALUE, item.toString()));
        finish();
    }

    @Override
    public void onClickDetails(SelectableItem item) {
        // no details on this screen
    }
}

/*
 * Lets the user pick one asset from a location's on-hand report and returns it to the calling
 * activity as a JSON string. newIntent carries an optional title and location id. onCreate reads
 * them, sets the toolbar title, wires the list, search box and refresh gesture, and starts load.
 * load observes the repository report and copies its rows into items. filterItems publishes either
 * all items or only those whose asset_part_number contains the search text. Choosing a row ends
 * the activity with RESULT_OK and the asset under NXO_EXTRA_VALUE.
 */
package com.ralrimex.assetone.ui.common.asset;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.ActivitySearchAndSelectBinding;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.SysLocation;
import com.caltetor.data.remote.model.assetone.AssetsResponse;
import com.caltetor.data.repository.assetone.AssetRepository;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

public class AssetSelectionActivity extends BaseProtectedActivity<ActivitySearchAndSelectBinding>
  implements AssetListCallback, SearchView.OnCloseListener, SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {

  public static final String TAG = AssetSelectionActivity.class.getSimpleName();

  /**
   * Public so other screens can use the same key; newIntent only adds it when a location is given.
   */
  public static final String NXO_EXTRA_ID_LOCATION = "NXO_EXTRA_ID_LOCATION";
  private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";

  /**
   * Result extra holding the selected asset serialized by NXOGsonUtils.
   */
  public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";

  @Inject
  AssetRepository repository;

  private long idLocation;

  private String searchText = "";
  /**
   * Rows of the latest report; filterItems reads from this list and never changes it.
   */
  private List<JsonObject> items = new ArrayList<>();

  @Override
  public int getLayoutRes() {
    return R.layout.activity_search_and_select;
  }

  @Override
  protected String getClassTag() {
    return TAG;
  }

  @Override
  public View getContainer() {
    return dataBinding.container;
  }

  public static Intent newIntent(Context context, String title, SysLocation location) {

    Intent intent = new Intent(context, AssetSelectionActivity.class);

    intent.putExtra(NXO_EXTRA_TITLE, title);

    if(location != null) {
      intent.putExtra(NXO_EXTRA_ID_LOCATION, location.getIdLocation());
    }

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupActionBar(dataBinding.toolbar, true);

    if(getIntent() != null) {
      // Without a location extra the id stays 0L, the getLongExtra default, and that value goes to
      // the repository as is.
      idLocation = getIntent().getLongExtra(NXO_EXTRA_ID_LOCATION, 0L);
    }

    // An empty or missing title falls back to Select Asset; either text goes through
    // TranslationUtils.
    if(TextUtils.isEmpty(getIntent().getStringExtra(NXO_EXTRA_TITLE))) {
      getSupportActionBar().setTitle(TranslationUtils.translate("Select Asset"));
    }
    else {
      getSupportActionBar().setTitle(TranslationUtils.translate(getIntent().getStringExtra(NXO_EXTRA_TITLE)));
    }


    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation());

    dataBinding.search.setOnCloseListener(this);
    dataBinding.search.setOnQueryTextListener(this);
    dataBinding.swipeRefreshView.setOnRefreshListener(this);
    dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
    dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
    dataBinding.recyclerView.setAdapter(new AssetSelectionListAdapter(this));

    load();
  }

  @Override
  protected Activity getActivityContext() {
    return AssetSelectionActivity.this;
  }

  @Override
  public void onRefresh() {
    load();
  }

  private void load() {
    // Observed with the activity as lifecycle owner; the spinner shows only while the status is
    // LOADING.
    repository.getOnHandReportForLocation(idLocation).observe(AssetSelectionActivity.this, listResource -> {
      dataBinding.swipeRefreshView.setRefreshing(listResource.status == Status.LOADING);
      // On success the report rows replace items. On any other status that is not LOADING, items
      // is emptied, so the list shows nothing.
      if(listResource.status == Status.SUCCESS && listResource.data != null) {
        items.clear();
        if(listResource.data.getResponse() != null) {
          items.addAll(listResource.data.getResponse());
          filterItems();
        }

      }
      else if(listResource.status != Status.LOADING) {
        items.clear();
        filterItems();
      }
    });
  }

  private void filterItems() {
    List<JsonObject> filteredItems = new ArrayList<>();

    if(TextUtils.isEmpty(searchText)) {
      filteredItems.addAll(items);
    }
    else {
      // Works on a copy because CollectionUtils.filter removes elements in place.
      filteredItems.addAll(items);
      CollectionUtils.filter(filteredItems, object -> {
        String assetPartNumber = NXOGsonUtils.getStringValue(object, "asset_part_number");
        // Matching ignores case and spaces around the query, so the query " ab1 " matches the part
        // number XAB12.
        return assetPartNumber.toLowerCase().contains(searchText.toLowerCase().trim());
      });
    }
    dataBinding.setResource(Resource.success(filteredItems));
  }

  @Override
  public boolean onClose() {
    Log.e(TAG, "onClose: ");
    if(TextUtils.isEmpty(searchText)) {
      searchText = "";
      filterItems();
    }
    else {
      searchText = "";
      filterItems();
    }

    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    Log.e(TAG, "onQueryTextSubmit: ");
    // Matching ignores case, so a query that differs only in case would give the same list; the
    // filter is skipped then.
    if(!query.equalsIgnoreCase(searchText)) {
      searchText = query;
      filterItems();
    }

    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    Log.e(TAG, "onQueryTextChange: ");
    if(!newText.equalsIgnoreCase(searchText)) {
      searchText = newText;
      filterItems();
    }
    return false;
  }

  @Override
  public void onAssetSelected(JsonObject asset) {

    Intent result = new Intent();
    // The caller receives the asset as a JSON string, not as a JsonObject, and has to parse it
    // back.
    result.putExtra(NXO_EXTRA_VALUE, NXOGsonUtils.getInstance().toJson(asset));

    setResult(RESULT_OK, result);
    finish();
  }
}

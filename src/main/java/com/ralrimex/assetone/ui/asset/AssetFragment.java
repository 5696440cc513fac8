/*
 * Shows a project's sites in a swipe-to-refresh list with a search box, and hands the chosen site
 * on to the asset scan screen. The project id travels through the fragment arguments. After the
 * view exists, loadSites observes the view model's site list and stores it in sites. Any change to
 * that list or to searchText runs filterSites, which publishes the full list or a filtered copy to
 * the binding. Selecting a row puts the site in the session and starts AssetScanActivity.
 */
package com.ralrimex.assetone.ui.asset;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.FragmentAssetBinding;
import com.ralrimex.assetone.ui.AssetScanActivity;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

public class AssetFragment
  extends BaseFragment<MainViewModel, FragmentAssetBinding>
  implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener, AssetSiteListCallback {

  /**
   * Key under which newInstance stores the project id and onCreate reads it back.
   */
  public static final String ARG_ID_PROJECT = "ARG_ID_PROJECT";

  public static final String TAG = AssetFragment.class.getSimpleName();

  private int idProject;

  private AssetSitesListAdapter adapter;

  private List<SiteEntity> sites;

  private String searchText;

  @Inject
  QMSService qmsService;


  /**
   * Passes the project id through the arguments bundle, from which onCreate reads it.
   */
  public static AssetFragment newInstance(int idProject) {
    AssetFragment fragment = new AssetFragment();

    Bundle arguments = new Bundle();
    arguments.putInt(ARG_ID_PROJECT, idProject);

    fragment.setArguments(arguments);

    return fragment;

  }

  @Override
  public Class<MainViewModel> getViewModel() {
    return MainViewModel.class;
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_asset;
  }

  @Override
  public String getTitle() {
    return getResources().getString(R.string.prompt_select_site);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    idProject = getArguments().getInt(ARG_ID_PROJECT);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation());

    dataBinding.swipeRefreshView.setOnRefreshListener(this);
    dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
    dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

    adapter = new AssetSitesListAdapter(this);
    dataBinding.recyclerView.setAdapter(adapter);
    dataBinding.search.setOnCloseListener(this);
    dataBinding.search.setOnQueryTextListener(this);
    return dataBinding.getRoot();
  }

  /**
   * Shows the spinner at once and stops it on the first result that is not LOADING. The data is
   * stored even then, so sites may become null and filterSites then publishes a null list.
   */
  private void loadSites() {
    dataBinding.swipeRefreshView.setRefreshing(true);
    viewModel.getQMSSites().observe(getViewLifecycleOwner(), listResource -> {
      if(listResource.status != Status.LOADING) {
        dataBinding.swipeRefreshView.setRefreshing(false);
      }
      sites = listResource.data;
      filterSites();
    });
  }
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    loadSites();
  }

  @Override
  public void onRefresh() {
    loadSites();
  }

  /**
   * A null or empty search text publishes the whole list unchanged.
   */
  private void filterSites() {
    if(sites != null && !TextUtils.isEmpty(searchText)) {
      List<SiteEntity> filteredSites = new ArrayList<>();
      // Filters a copy because CollectionUtils.filter removes non-matching elements in place, and
      // sites must stay whole for the next query.
      filteredSites.addAll(sites);

      CollectionUtils.filter(filteredSites, site -> {
        String nrl = site.getProjectLocationName();
        String l2d = site.getNominalL2Division();
        String r = site.getRolloutRegion();

        // Null or empty fields become empty strings so the contains checks below never see null.
        nrl = TextUtils.isEmpty(nrl) ? "" : nrl;
        l2d = TextUtils.isEmpty(l2d) ? "" : l2d;
        r = TextUtils.isEmpty(r) ? "" : r;

        String filter = searchText.toLowerCase();

        // A site matches when the lower-cased query is part of any of the three fields; for
        // example, the query North matches a rollout region of north-east.
        return nrl.toLowerCase().contains(filter) || l2d.toLowerCase().contains(filter) || r.toLowerCase().contains(filter);
      });

      dataBinding.setResource(Resource.success(filteredSites));
    } else {
      dataBinding.setResource(Resource.success(sites));
    }
  }

  @Override
  public boolean onClose() {
    // Clearing searchText brings back the full list; returning false keeps the SearchView's
    // default close handling.
    searchText = "";
    filterSites();
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    searchText = query;
    filterSites();
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    searchText = newText;
    filterSites();
    return false;
  }

  @Override
  public void onSiteSelected(SiteEntity site) {

    // The chosen site is kept in the session singleton, and then the scan screen is started.
    SessionManager.getInstance().setSelectedAssetSite(site);

    ((BaseActivity)getLifecycleActivity()).navigateToActivity(AssetScanActivity.newIntent(getLifecycleActivity()), true);
  }
}

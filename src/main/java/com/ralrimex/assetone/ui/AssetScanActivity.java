/*
 * onCreate titles the bar with the selected site, sets up the scan list, loads it, and makes the
 * button start the barcode scanner. The scanner's answer comes back through onActivityResult under
 * REQUEST_SCAN. A non-empty value is wrapped as JSON and queued as a WorkManager job, and a
 * successful job reloads the list. List data comes from AssetRepository as LiveData observed with
 * this activity as owner, so delivery follows the activity's lifecycle.
 */
package com.ralrimex.assetone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;

import com.fendenor.mlkit.ui.BarcodeScannerActivity;
import com.google.gson.JsonObject;
import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.ActivityAssetScanBinding;
import com.ralrimex.assetone.databinding.FragmentAssetListBinding;
import com.ralrimex.assetone.ui.common.ItemListAdapter;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.workers.assetone.ScanAssetWorker;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.repository.assetone.AssetRepository;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;

import javax.inject.Inject;

/**
 * Scans assets at the site chosen on the asset screen (SessionManager's selected asset site). Each
 * scanned serial number is saved by ScanAssetWorker; the list shows the scans made at the site.
 */
public class AssetScanActivity extends BaseProtectedActivity<ActivityAssetScanBinding> {

    public static final String TAG = AssetScanActivity.class.getSimpleName();

    /**
     * Request code that marks the scanner's result in onActivityResult; results under any other
     * code are ignored there.
     */
    private static final int REQUEST_SCAN = 250;

    @Inject
    AssetRepository repository;

    /**
     * Read once in onCreate; loadAssets and saveAsset both use it, so neither may run before
     * onCreate.
     */
    private SiteEntity site;

    /**
     * Inflated into assetsContainer in onCreate; loadAssets hands it each successful list.
     */
    private FragmentAssetListBinding assetsBinding;

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, AssetScanActivity.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_asset_scan;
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
        // A site must be selected before this activity starts, because the next line calls a
        // method on it.
        site = SessionManager.getInstance().getSelectedAssetSite();
        getSupportActionBar().setTitle(site.getProjectLocationName());

        // attachToRoot is true, so the list layout is added to assetsContainer here and nothing
        // else adds it.
        assetsBinding = FragmentAssetListBinding.inflate(getLayoutInflater(), dataBinding.assetsContainer, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        assetsBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
        assetsBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // Rows bind each transaction JSON to the transaction variable, and the empty lambda makes
        // row taps do nothing.
        assetsBinding.recyclerView.setAdapter(new ItemListAdapter<JsonObject>(R.layout.item_asset_transaction_list, BR.transaction, transaction -> {
        }));

        dataBinding.fab.setOnClickListener(v -> startActivityForResult(BarcodeScannerActivity.newIntent(this), REQUEST_SCAN));
        // First load; later loads come only after a save succeeds.
        loadAssets();
    }

    /**
     * The scans of this customer whose data mention the site id, i.e. the ones made here.
     */
    private void loadAssets() {
        // Each call observes a new LiveData. LOADING, or success without transactions, leaves the
        // shown list as it was, and only ERROR shows a message.
        repository.getAsset(SessionManager.getInstance().getIdCustomer(), site.getSiteId()).observe(this, resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null && resource.data.getTransactions() != null) {
                assetsBinding.setResource(Resource.success(resource.data.getTransactions()));
            } else if (resource.status == Status.ERROR) {
                showMessage(resource.message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK and a non-empty value, so a cancelled scan or an empty code saves
        // nothing.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && !TextUtils.isEmpty(BarcodeScannerActivity.getValue(data))) {
            saveAsset(BarcodeScannerActivity.getValue(data));
        }
    }

    private void saveAsset(String serialNumber) {
        JsonObject asset = new JsonObject();
        // Gson escapes the value, so the worker gets valid JSON such as
        // {"asset_serial_number":"A1"} for a scan of A1.
        asset.addProperty("asset_serial_number", serialNumber);
        OneTimeWorkRequest request = ScanAssetWorker.getRequest(site.getIdProjectLocation(), asset.toString());
        workManager.enqueue(request);
        // Only SUCCEEDED and FAILED are acted on; ENQUEUED, RUNNING and other states wait for the
        // next update. Success shows a message and reloads the list.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, workInfo -> {
            if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                showMessage(TranslationUtils.translate("Asset saved"));
                loadAssets();
            } else if (workInfo != null && workInfo.getState() == WorkInfo.State.FAILED) {
                showMessage(TranslationUtils.translate("The asset could not be saved"));
            }
        });
    }
}

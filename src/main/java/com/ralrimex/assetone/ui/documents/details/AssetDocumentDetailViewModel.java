/*
 * Holds the state of an asset document screen as separate LiveData values: the document, its
 * location details, its assets and their sub-items, detail rows, permissions, a fault report and a
 * loading status. Every setter uses postValue, so it may be called from a background thread, and
 * observers receive the value later on the main thread. The getters return the mutable LiveData
 * objects themselves. updateAsset and addDocumentDetails build on the current value and do nothing
 * until a first list has been set.
 */
package com.ralrimex.assetone.ui.documents.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.NameValuePair;
import com.caltetor.data.local.entity.projectone.QMSPermissionEntity;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Transformer;

public class AssetDocumentDetailViewModel extends ViewModel {

    /**
     * The mixed list of parent and sub-item assets. AssetDocumentItemListFragment splits it when
     * showing it.
     */
    private MutableLiveData<List<JsonObject>> assetsLiveData = new MutableLiveData<>();
    /**
     * Shown unchanged by AssetDocumentSubItemListFragment.
     */
    private MutableLiveData<List<JsonObject>> assetsSubItemsLiveData = new MutableLiveData<>();
    /**
     * The name/value rows that AssetDocumentDetailFragment lists.
     */
    private MutableLiveData<List<NameValuePair>> documentDetailsLiveData = new MutableLiveData<>();
    private MutableLiveData<Status> loadingStatus = new MutableLiveData<>();

    private MutableLiveData<JsonObject> documentLiveData = new MutableLiveData<>();
    private MutableLiveData<JsonObject> documentLocationDetailsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<QMSPermissionEntity>> permissionsLiveData = new MutableLiveData<>();

    private MutableLiveData<JsonObject> faultReport = new MutableLiveData<>();

    @Inject
    AssetDocumentDetailViewModel() {
        // default constructor for dependency injection
    }

    public void setAssets(List<JsonObject> items) {
        assetsLiveData.postValue(items);
    }

    public MutableLiveData<List<JsonObject>> getAssetsLiveData() {
        return assetsLiveData;
    }

    public MutableLiveData<List<NameValuePair>> getDocumentDetailsLiveData() {
        return documentDetailsLiveData;
    }

    public void setDocumentDetails(List<NameValuePair> items) {
        documentDetailsLiveData.postValue(items);
    }

    public MutableLiveData<Status> getLoadingStatus() {
        return loadingStatus;
    }

    public void setLoadingStatus(Status loadingStatus) {
        this.loadingStatus.postValue(loadingStatus);
    }

    /**
     * Replaces every asset whose id_asset equals the item's id and keeps the order and size of the
     * list. For example, with ids [5, 7, 9] and an item with id 7, the result is [5, item, 9]. If
     * nothing matches, an unchanged copy is posted. An item without id_asset is looked up as -1.
     */
    public void updateAsset(JsonObject item) {
        // getValue returns the value last applied on the main thread, not one still pending from
        // postValue. When no list is set, or the list is empty, the update is dropped.
        if(assetsLiveData.getValue()!=null&&assetsLiveData.getValue().size()>0) {
            // The replacement works on a copy, so the list currently held by the LiveData is not
            // altered before the new one is posted.
            List<JsonObject> assets = new ArrayList<>();
            assets.addAll(assetsLiveData.getValue());
            long id_asset = NXOGsonUtils.getLongValue(item, "id_asset", -1L);

            // replace the asset with the same id by the updated item
            Collection collection = CollectionUtils.collect(assets, new Transformer() {
                @Override
                public Object transform(Object asset) {
                    if (NXOGsonUtils.getLongValue((JsonObject) asset, "id_asset") == id_asset) {
                        return item;
                    }
                    return asset;
                }
            });
            // The list is posted as a new ArrayList, so observers receive a different list object
            // from the one they held before.
            assetsLiveData.postValue(new ArrayList<>(collection));
        }
    }

    public MutableLiveData<JsonObject> getDocumentLiveData() {
        return documentLiveData;
    }

    public void setDocument(JsonObject document) {
        documentLiveData.postValue(document);
    }

    public MutableLiveData<List<QMSPermissionEntity>> getPermissionsLiveData() {
        return permissionsLiveData;
    }

    public void setPermissions(List<QMSPermissionEntity> permissions) {
        permissionsLiveData.postValue(permissions);
    }

    /**
     * Appends to the list object already held and reposts that same object. For example, 3
     * existing rows plus 2 new ones gives 5 rows in the same list. When no list has been set yet,
     * the new rows are discarded. A null argument makes addAll throw.
     */
    public void addDocumentDetails(List<NameValuePair> gcDetailsArray) {
        if(documentDetailsLiveData.getValue()!=null){
            List<NameValuePair> details = documentDetailsLiveData.getValue();
            details.addAll(gcDetailsArray);
            documentDetailsLiveData.postValue(details);
        }
    }

    public MutableLiveData<List<JsonObject>> getAssetsSubItemsLiveData() {
        return assetsSubItemsLiveData;
    }

    public void setAssetsSubItemsLiveData(List<JsonObject> assetsSubItemsLiveData) {
        this.assetsSubItemsLiveData.postValue(assetsSubItemsLiveData);
    }

    public MutableLiveData<JsonObject> getFaultReport() {
        return faultReport;
    }

    public void setFaultReport(JsonObject faultReport) {
        this.faultReport.postValue(faultReport);
    }


    public MutableLiveData<JsonObject> getDocumentLocationDetailsLiveData() {
        return documentLocationDetailsLiveData;
    }

    public void setDocumentLocationDetails(JsonObject documentLocationDetails) {
        this.documentLocationDetailsLiveData.postValue(documentLocationDetails);
    }
}

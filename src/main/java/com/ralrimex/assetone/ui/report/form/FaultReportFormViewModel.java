/*
 * Holds the user's in-progress fault report choices: locations, category and subcategory, note,
 * shipment type, and the return and replacement assets with their quantities. They live on the
 * ViewModel rather than the screen, so they are kept while it is retained. The constructor asks
 * the repository for the active categories and exposes that LiveData for the screen to observe.
 * The screen fills the fields through the setters, then calls generateFormData, which also reads
 * the customer and user identifiers from the session. generateFormData dereferences shipFrom,
 * shipTo and the session user directly, so those must be present before it is called.
 */
package com.ralrimex.assetone.ui.report.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.ui.documents.AssetDocumentUtils;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.SysLocation;
import com.caltetor.data.remote.model.assetone.FaultReportCategoriesResponse;
import com.caltetor.data.repository.assetone.FaultReportsRepository;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.List;

import javax.inject.Inject;

public class FaultReportFormViewModel extends ViewModel {
    /**
     * Assigned once in the constructor; the setter replaces only the field, so anything observing
     * the earlier LiveData keeps observing that one.
     */
    private LiveData<Resource<FaultReportCategoriesResponse>> categoriesLiveData;
    private SysLocation shipFrom;
    private SysLocation shipTo;
    private JsonObject category;
    private JsonObject subCategory;
    /**
     * The text fields start as empty strings rather than null, so generateFormData writes "" into
     * the JSON when the user never typed anything.
     */
    private String reportNote = "";
    private String shipmentType = "";
    private JsonObject returnAsset;
    private String returnAssetQuantity = "";
    private JsonObject replacementAsset;
    private String replacementAssetQuantity = "";
    /**
     * Kept with the rest of the form state, and paired with isSubCategorySelection, which records
     * whether the list being offered is at the subcategory level.
     */
    private List<JsonObject> categoriesForSelection;
    private boolean isSubCategorySelection = false;
    private final FaultReportsRepository repository;

    @Inject
    FaultReportFormViewModel(FaultReportsRepository repository) {
        this.repository = repository;
        // Runs once per ViewModel instance, so recreating the screen while the ViewModel is
        // retained does not request the categories again.
        categoriesLiveData = repository.getActiveCategories();
    }

    public LiveData<Resource<FaultReportCategoriesResponse>> getCategoriesLiveData() {
        return categoriesLiveData;
    }

    public void setCategoriesLiveData(LiveData<Resource<FaultReportCategoriesResponse>> categoriesLiveData) {
        this.categoriesLiveData = categoriesLiveData;
    }

    public SysLocation getShipFrom() {
        return shipFrom;
    }

    public void setShipFrom(SysLocation shipFrom) {
        this.shipFrom = shipFrom;
    }

    public SysLocation getShipTo() {
        return shipTo;
    }

    public void setShipTo(SysLocation shipTo) {
        this.shipTo = shipTo;
    }

    public JsonObject getCategory() {
        return category;
    }

    public void setCategory(JsonObject category) {
        this.category = category;
    }

    public JsonObject getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(JsonObject subCategory) {
        this.subCategory = subCategory;
    }

    public String getReportNote() {
        return reportNote;
    }

    public void setReportNote(String reportNote) {
        this.reportNote = reportNote;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public void setShipmentType(String shipmentType) {
        this.shipmentType = shipmentType;
    }

    public JsonObject getReturnAsset() {
        return returnAsset;
    }

    public void setReturnAsset(JsonObject returnAsset) {
        this.returnAsset = returnAsset;
    }

    public String getReturnAssetQuantity() {
        return returnAssetQuantity;
    }

    public void setReturnAssetQuantity(String returnAssetQuantity) {
        this.returnAssetQuantity = returnAssetQuantity;
    }

    public JsonObject getReplacementAsset() {
        return replacementAsset;
    }

    public void setReplacementAsset(JsonObject replacementAsset) {
        this.replacementAsset = replacementAsset;
    }

    public String getReplacementAssetQuantity() {
        return replacementAssetQuantity;
    }

    public void setReplacementAssetQuantity(String replacementAssetQuantity) {
        this.replacementAssetQuantity = replacementAssetQuantity;
    }

    public List<JsonObject> getCategoriesForSelection() {
        return categoriesForSelection;
    }

    public void setCategoriesForSelection(List<JsonObject> categoriesForSelection) {
        this.categoriesForSelection = categoriesForSelection;
    }

    public boolean isSubCategorySelection() {
        return isSubCategorySelection;
    }

    public void setSubCategorySelection(boolean subCategorySelection) {
        isSubCategorySelection = subCategorySelection;
    }

    /**
     * Builds a new JsonObject on every call from the current field values, so nothing is cached
     * and a setter called before it is reflected. type_of_request and reason_for_request read the
     * same key, id_fault_report_category, the first from category and the second from subCategory.
     */
    public JsonObject generateFormData() {
        JsonObject formDataJson = new JsonObject();

        // Configure the customer_id and PTID for the request.
        formDataJson.addProperty("customer_id", SessionManager.getInstance().getIdCustomer());
        // Requires a logged-in session user, because getUser() is dereferenced without a check.
        formDataJson.addProperty("PTID", SessionManager.getInstance().getUser().getPTID());
        // Define the type of request.
        formDataJson.addProperty("type_of_request",
                NXOGsonUtils.getIntValue(category, "id_fault_report_category"));
        // Define the reason for the fault report request.
        formDataJson.addProperty("reason_for_request",
                NXOGsonUtils.getIntValue(subCategory, "id_fault_report_category"));
        // Define shipment addresses.
        formDataJson.addProperty("source_id", shipFrom.getIdLocation());
        // Only the location ids are sent, not the SysLocation objects themselves.
        formDataJson.addProperty("destination_id", shipTo.getIdLocation());
        // The report note.
        formDataJson.addProperty("report_note", reportNote);
        // And the shipment type.
        formDataJson.addProperty("shipment_type", shipmentType);
        // The return asset. If it's a serialized asset, it requires the serial number. Otherwise it
        // requires the asset tag and the quantity.
        boolean isReturnAssetSerialized = AssetDocumentUtils.isSerialized(returnAsset);
        // The two branches are exclusive. A serialized asset yields only
        // return_asset_serial_number, while a non-serialized one yields return_asset_tag and
        // return_asset_quantity and no serial number.
        if (isReturnAssetSerialized) {
            formDataJson.addProperty("return_asset_serial_number",
                    NXOGsonUtils.getStringValue(returnAsset, "asset_serial_number"));
        } else {
            formDataJson.addProperty("return_asset_tag",
                    NXOGsonUtils.getStringValue(returnAsset, "asset_tag_number"));
            // The quantity is sent as the raw string the user entered; nothing here parses or
            // checks it.
            formDataJson.addProperty("return_asset_quantity", returnAssetQuantity);
        }
        // The replacement asset is optional. If not null, the part number of the return asset must be included.
        if (replacementAsset != null) {
            formDataJson.addProperty("replacement_asset_part_number",
                    NXOGsonUtils.getStringValue(returnAsset, "asset_part_number"));
            // If the asset is not serialized, then the quantity must be included.
            boolean isReplacementAssetSerialized = AssetDocumentUtils.isSerialized(replacementAsset);
            // A serialized replacement leaves out replacement_asset_quantity entirely rather than
            // sending an empty string.
            if (!isReplacementAssetSerialized) {
                formDataJson.addProperty("replacement_asset_quantity", replacementAssetQuantity);
            }
        }

        return formDataJson;
    }
}

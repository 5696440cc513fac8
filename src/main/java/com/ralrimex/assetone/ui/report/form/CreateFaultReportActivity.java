/*
 * Collects a fault report form (ship-from and ship-to locations, request type and reason, note,
 * shipment type, return and replacement assets with quantities) and submits it. Each input writes
 * into a FaultReportFormViewModel: locations and assets come back from picker screens matched by
 * request codes 237–240, text fields push each edit, and request type and reason come from a
 * category fragment shown in popupContent. The showPopupContent binding flag ties the popup to
 * Back handling, the toolbar title and whether Save is visible. Save checks the required fields in
 * a fixed order, asks for confirmation, then sends the view model's form data through the
 * repository and finishes with RESULT_OK on success.
 */
package com.ralrimex.assetone.ui.report.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.ActivityCreateFaultReportBinding;
import com.ralrimex.assetone.ui.common.asset.AssetSelectionActivity;
import com.ralrimex.assetone.ui.common.categories.CategoryListCallback;
import com.ralrimex.assetone.ui.common.categories.CategorySelectionFragment;
import com.ralrimex.assetone.ui.documents.AssetDocumentUtils;
import com.ralrimex.assetone.utils.ReportUtils;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.ui.common.select.locations.LocationSelectionActivity;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.SysLocation;
import com.caltetor.data.remote.model.assetone.FaultReportCategoriesResponse;
import com.caltetor.data.repository.assetone.FaultReportsRepository;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import javax.inject.Inject;

/**
 * Implements CategoryListCallback so the popup category list can hand its pick back through
 * onCategorySelected.
 */
public class CreateFaultReportActivity extends BaseProtectedActivity<ActivityCreateFaultReportBinding> implements CategoryListCallback {

    private static final String TAG = CreateFaultReportActivity.class.getSimpleName();

    /**
     * Intent extra keys read in onCreate and written in newIntent; the location travels as a Gson
     * JSON string, not as a parcelable.
     */
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    private static final String NXO_EXTRA_LOCATION = "NXO_EXTRA_LOCATION";


    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds all form state; it is assigned in onCreate before attachListener, because every
     * listener writes into it.
     */
    FaultReportFormViewModel viewModel;

    @Inject
    FaultReportsRepository repository;

    /**
     * Kept so closeCategorySelection can put the screen title back after the popup has replaced
     * it.
     */
    private String title;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_fault_report;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    /**
     * Class handed to ViewModelProviders; the factory must be able to build this type.
     */
    private Class<FaultReportFormViewModel> getViewModel() {
        return FaultReportFormViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before the extras are read, since the location prefill is
        // stored in it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModel());

        setupActionBar(dataBinding.toolbar, true);

        if (getIntent() != null) {
            title = getIntent().getStringExtra(NXO_EXTRA_TITLE);
            getSupportActionBar().setTitle(TranslationUtils.translate(title));
            String locationJSONString = getIntent().getStringExtra(NXO_EXTRA_LOCATION);
            // newIntent adds the location extra only for a non-null location, so when it is absent
            // the ship-from field just starts blank.
            if (!TextUtils.isEmpty(locationJSONString)) {
                SysLocation location = NXOGsonUtils
                        .getInstance()
                        .fromJson(locationJSONString, SysLocation.class);
                viewModel.setShipFrom(location);
                // Reads the value back from the view model rather than the parsed local, so a null
                // parse result leaves the field empty instead of failing.
                if (viewModel.getShipFrom() != null) {
                    dataBinding.shipFromGroup.field.setText(
                            viewModel.getShipFrom().getLocationName()
                    );
                }
            }
        }

        // Listeners are attached after the prefill; ship-from uses a click listener, not a text
        // watcher, so the prefill setText triggers nothing.
        attachListener();
    }

    private void attachListener() {
        // Location, asset and category fields work as tap-to-pick buttons, while note, shipment
        // type and quantities are typed and mirrored live.
        dataBinding.shipFromGroup.field.setOnClickListener((v) -> openShipFromLocationSelection());

        dataBinding.shipToGroup.field.setOnClickListener((v) -> openShipToLocationSelection());

        dataBinding.requestTypeGroup.field.setOnClickListener((v) -> openCategories());

        dataBinding.reasonFormRequestGroup.field.setOnClickListener((v) -> openSubCategories());

        dataBinding.reportNoteGroup.field.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes the whole current text on every change, so typing "ab" stores "a" and
                // then "ab"; the view model always matches the field.
                viewModel.setReportNote(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dataBinding.shipmentTypeGroup.field.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setShipmentType(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dataBinding.returnPartNumberGroup.field.setOnClickListener((v) -> openAssetSelection());

        dataBinding.returnAssetQuantityGroup.field.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Quantity is kept as a string; validation only checks that it is non-empty. This
                // watcher also fires when onActivityResult sets the field in code.
                viewModel.setReturnAssetQuantity(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The replacement picker is given the ship-to location, while the return picker gets
        // ship-from; either may still be null if not chosen yet.
        dataBinding.replacementPartNumberGroup.field.setOnClickListener((v) -> openReplacementAssetSelection());

        dataBinding.replacementAssetQuantityGroup.field.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setReplacementAssetQuantity(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Save is hidden while the category popup is open, so a submit can't start in the middle
        // of a selection; invalidateOptionsMenu calls re-run this.
        if (dataBinding.getShowPopupContent()) {
            menu.findItem(R.id.action_save).setVisible(false);
        } else {
            menu.findItem(R.id.action_save).setVisible(true);
        }
        return true;
    }

    private void openAssetSelection() {
        // Request code 239 is matched in onActivityResult to fill the return asset fields.
        startActivityForResult(
                AssetSelectionActivity.newIntent(
                        getActivityContext(),
                        TranslationUtils.translate(
                                getResources().getString(R.string.return_part_number)),viewModel.getShipFrom()),
                239
        );
    }

    private void openReplacementAssetSelection() {
        // Request code 240 leads to the replacement asset branch of onActivityResult.
        startActivityForResult(
                AssetSelectionActivity.newIntent(
                        getActivityContext(),
                        TranslationUtils.translate(
                                getResources().getString(R.string.replacement_part_number)), viewModel.getShipTo()),
                240
        );
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses an open category popup and leaves the screen only when no popup is
        // showing.
        if (dataBinding.getShowPopupContent()) {
            closeCategorySelection();
        } else {
            super.onBackPressed();
        }
    }

    private void openSubCategories() {
        // Reason selection needs a chosen request type; before that, tapping the field does
        // nothing. The choices are derived from the selected category by ReportUtils.
        if (viewModel.getCategory() != null) {
            viewModel.setSubCategorySelection(true);
            viewModel.setCategoriesForSelection(
                    ReportUtils.getSubCategories(viewModel.getCategory()));
            openCategorySelection();
        }
    }

    private void openCategories() {
        // Tapping request type is ignored until the categories LiveData holds a resource with data
        // and a non-null response.
        if (viewModel.getCategoriesLiveData().getValue() != null
                && viewModel.getCategoriesLiveData().getValue().data != null
                && viewModel.getCategoriesLiveData().getValue().data.getResponse() != null) {
            // This flag is read later by openCategorySelection for the title and by
            // onCategorySelected to decide which field the pick fills.
            viewModel.setSubCategorySelection(false);
            viewModel.setCategoriesForSelection(
                    viewModel.getCategoriesLiveData().getValue().data.getResponse());
            openCategorySelection();
        }
    }

    private void openCategorySelection() {
        // The flag is set first so the invalidateOptionsMenu at the end re-runs
        // onPrepareOptionsMenu with the popup state and hides Save.
        dataBinding.setShowPopupContent(true);
        FragmentTransaction ft =
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_up,R.anim.slide_down);
        CategorySelectionFragment fragment = CategorySelectionFragment.newInstance();
        // replace keeps a single picker in popupContent even if the popup is opened again.
        ft.replace(R.id.popupContent, fragment);
        ft.commit();
        if (!viewModel.isSubCategorySelection()) {
            getSupportActionBar().setTitle(getResources().getString(R.string.request_type));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.reason_for_request));
        }
        invalidateOptionsMenu();
    }

    private void closeCategorySelection() {
        FragmentManager fm = getSupportFragmentManager();
        // The cast relies on popupContent only ever receiving a CategorySelectionFragment, as
        // openCategorySelection does.
        CategorySelectionFragment fragment = (CategorySelectionFragment) fm.
                findFragmentById(R.id.popupContent);

        if (fragment != null) {
            fm.beginTransaction()
                    .remove(fragment)
                    .commit();
        }
        dataBinding.setShowPopupContent(false);
        // Restores the title that came in the intent, replacing the request type or reason title
        // set while the popup was open.
        getSupportActionBar().setTitle(TranslationUtils.translate(title));

        invalidateOptionsMenu();
    }

    private void openShipFromLocationSelection() {
        // Request code 237 leads to the ship-from branch of onActivityResult.
        startActivityForResult(
                LocationSelectionActivity.newIntent(
                        getActivityContext(),
                        TranslationUtils.translate(getResources().getString(R.string.ship_from)),
                        true),
                237
        );
    }

    private void openShipToLocationSelection() {
        // Request code 238 leads to the ship-to branch of onActivityResult.
        startActivityForResult(
                LocationSelectionActivity.newIntent(
                        getActivityContext(),
                        TranslationUtils.translate(getResources().getString(R.string.ship_to))),
                238
        );
    }

    /**
     * Builds the launch intent. The location is serialized with the same NXOGsonUtils instance
     * that onCreate uses to parse it; a null location adds no extra.
     */
    public static Intent newIntent(Context context, String title, SysLocation location) {
        Intent intent = new Intent(context, CreateFaultReportActivity.class);
        intent.putExtra(NXO_EXTRA_TITLE, title);
        if (location != null) {
            intent.putExtra(NXO_EXTRA_LOCATION, NXOGsonUtils.getInstance().toJson(location));
        }
        return intent;
    }

    @Override
    public void onCategorySelected(JsonObject item) {
            // Both branches store the raw item, show its category_name in the matching field, and
            // close the popup, which restores the title and Save.
            if (viewModel.isSubCategorySelection()) {
                viewModel.setSubCategory(item);
                dataBinding.reasonFormRequestGroup.field.setText(
                        NXOGsonUtils.getStringValue(item, "category_name")
                );
                closeCategorySelection();
            } else {
                viewModel.setCategory(item);
                dataBinding.requestTypeGroup.field.setText(
                        NXOGsonUtils.getStringValue(item, "category_name")
                );
                closeCategorySelection();
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so a cancelled picker leaves the earlier value in
        // place. Pickers return their choice as JSON under NXO_EXTRA_VALUE.
        if (requestCode == 237) {
            if (resultCode == Activity.RESULT_OK) {
                String locationJSONString = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: " + locationJSONString);
                if (!TextUtils.isEmpty(locationJSONString)) {
                    SysLocation location = NXOGsonUtils
                            .getInstance()
                            .fromJson(locationJSONString, SysLocation.class);
                    if (location != null) {
                        // Only a successfully parsed location replaces the stored one; an empty or
                        // unparsable result keeps the previous choice.
                        viewModel.setShipFrom(location);
                        dataBinding.shipFromGroup.field.setText(
                                location.getLocationName()
                        );
                    }
                }
            }
        }  else if (requestCode == 238) {
            if (resultCode == Activity.RESULT_OK) {
                String locationJSONString = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: " + locationJSONString);
                if (!TextUtils.isEmpty(locationJSONString)) {
                    SysLocation location = NXOGsonUtils
                            .getInstance()
                            .fromJson(locationJSONString, SysLocation.class);
                    if (location != null) {
                        viewModel.setShipTo(location);
                        dataBinding.shipToGroup.field.setText(
                                location.getLocationName()
                        );
                    }
                }
            }
        }  else if (requestCode == 239) {
            if (resultCode == Activity.RESULT_OK) {
                String assetJSONString = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: " + assetJSONString);
                if (!TextUtils.isEmpty(assetJSONString)) {
                    // Assets stay raw JsonObjects; their fields are read by key both here and,
                    // presumably, when the form data is built.
                    JsonObject assetObject = NXOGsonUtils
                            .getInstance()
                            .fromJson(assetJSONString, JsonObject.class);
                        if (assetObject != null) {
                                viewModel.setReturnAsset(assetObject);
                                dataBinding.returnPartNumberGroup.field.setText(
                                        NXOGsonUtils.getStringValue(
                                                assetObject,
                                                "asset_part_number"
                                        )
                                );
                                dataBinding.returnSerialNumberGroup.field.setText(
                                        NXOGsonUtils.getStringValue(
                                                assetObject,
                                                "asset_serial_number"
                                        )
                                );
                                dataBinding.returnAssetTagGroup.field.setText(
                                        NXOGsonUtils.getStringValue(
                                                assetObject,
                                                "asset_tag_number"
                                        )
                                );
                                // A serialized asset always counts as one unit, so quantity is
                                // fixed to "1", made read-only and not required. Otherwise the
                                // field is cleared and made required, and the watcher then stores
                                // "" in the view model, forcing the user to enter a quantity.
                                if (AssetDocumentUtils.isSerialized(assetObject)) {
                                    dataBinding.returnAssetQuantityGroup.setIsRequired(false);
                                    dataBinding.returnAssetQuantityGroup.setIsReadOnly(true);
                                    dataBinding.returnAssetQuantityGroup.field.setText("1");
                                    // The watcher already stores "1" when setText runs; this call
                                    // sets the same value directly as well.
                                    viewModel.setReturnAssetQuantity("1");
                                } else {
                                    dataBinding.returnAssetQuantityGroup.setIsRequired(true);
                                    dataBinding.returnAssetQuantityGroup.setIsReadOnly(false);
                                    dataBinding.returnAssetQuantityGroup.field.setText("");
                                }
                        }
                }
            }
        } else if (requestCode == 240) {
            if (resultCode == Activity.RESULT_OK) {
                String assetJSONString = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: " + assetJSONString);
                if (!TextUtils.isEmpty(assetJSONString)) {
                    JsonObject assetObject = NXOGsonUtils
                            .getInstance()
                            .fromJson(assetJSONString, JsonObject.class);
                    if (assetObject != null) {
                        // Unlike the return branch, the replacement quantity field is not changed
                        // here, whatever kind of asset is picked.
                        viewModel.setReplacementAsset(assetObject);
                        dataBinding.replacementPartNumberGroup.field.setText(
                                NXOGsonUtils.getStringValue(
                                        assetObject,
                                        "asset_part_number"
                                )
                        );
                        dataBinding.replacementSerialNumberGroup.field.setText(
                                NXOGsonUtils.getStringValue(
                                        assetObject,
                                        "asset_serial_number"
                                )
                        );
                        dataBinding.replacementAssetTagGroup.field.setText(
                                NXOGsonUtils.getStringValue(
                                        assetObject,
                                        "asset_tag_number"
                                )
                        );
                    }
                }
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_fault_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored; the method always reports the item as handled.
        super.onOptionsItemSelected(item);

        if (item.getItemId() == R.id.action_save) {
            validateFormDataAndSubmit();
        }
        return true;
    }

    private void showValidationError(String message) {
        // The field label is translated and followed by the translated "required" word, giving a
        // message like "<label> required".
        DialogueUtils.showAlertDialogue(
                getActivityContext(),
                TranslationUtils.translate(getResources().getString(R.string.error)),
                TranslationUtils.translate(message) + " " +
                        TranslationUtils.translate(getResources().getString(R.string.required)),
                () -> {
                }
        );
    }

    private void showError(String message) {
        // The message is shown untranslated because it may be text taken straight from the
        // server's error response.
        DialogueUtils.showAlertDialogue(
                getActivityContext(),
                TranslationUtils.translate(getResources().getString(R.string.error)),
                message,
                () -> {
                }
        );
    }

    private void validateFormDataAndSubmit() {
        // Checks stop at the first missing field, so at most one dialog appears. Each check
        // applies only when its group's isRequired flag is set, which the return quantity group
        // changes at runtime.
        if (dataBinding.shipFromGroup.getIsRequired() && viewModel.getShipFrom() == null) {
            showValidationError(getResources().getString(R.string.ship_from));
            return;
        }

        if (dataBinding.shipToGroup.getIsRequired() && viewModel.getShipTo() == null) {
            showValidationError(getResources().getString(R.string.ship_to));
            return;
        }

        if (dataBinding.requestTypeGroup.getIsRequired() && viewModel.getCategory() == null) {
            showValidationError(getResources().getString(R.string.request_type));
            return;
        }

        if (dataBinding.reasonFormRequestGroup.getIsRequired() && viewModel.getSubCategory() == null) {
            showValidationError(getResources().getString(R.string.reason_for_request));
            return;
        }

        if (dataBinding.reportNoteGroup.getIsRequired() && TextUtils.isEmpty(viewModel.getReportNote())) {
            showValidationError(getResources().getString(R.string.report_note));
            return;
        }

        if (dataBinding.shipmentTypeGroup.getIsRequired() && TextUtils.isEmpty(viewModel.getShipmentType())) {
            showValidationError(getResources().getString(R.string.shipment_type));
            return;
        }

        if (dataBinding.returnPartNumberGroup.getIsRequired() && viewModel.getReturnAsset() == null) {
            showValidationError(getResources().getString(R.string.return_part_number));
            return;
        }

        // A serialized return asset turns this group's required flag off, and its quantity is
        // already "1" in any case.
        if (dataBinding.returnAssetQuantityGroup.getIsRequired() && TextUtils.isEmpty(viewModel.getReturnAssetQuantity())) {
            showValidationError(getResources().getString(R.string.return_asset_quantity));
            return;
        }

        // Submission only starts from the callback given to the confirmation dialog, never
        // straight from the Save tap.
        DialogueUtils.showAlertDialogue(
                getActivityContext(),
                TranslationUtils.translate(getResources().getString(R.string.confirm)),
                TranslationUtils.translate(getResources().getString(R.string.submit_confirm)),
                () -> {
                    submit();
                }
        );
    }

    private void submit() {
        // The payload is built entirely from the view model, not from the visible fields.
        JsonObject formData = viewModel.generateFormData();
        // Observed with this activity's lifecycle; statuses other than SUCCESS and ERROR are
        // ignored, so nothing happens until one of those two arrives.
        repository.createFaultReport(formData).observe(this, res -> {
            if (res.status == Status.SUCCESS) {
                onSuccess();
            } else if (res.status == Status.ERROR) {
                if (res.data != null) {
                    // A non-empty "error" string in the response data is shown as it is; otherwise
                    // the generic fallback message below is used.
                    String errorText = NXOGsonUtils.getStringValue(res.data, "error");
                    if (!TextUtils.isEmpty(errorText)) {
                        showError(errorText);
                        return;
                    }
                }
                showError(getResources().getString(R.string.something_wrong));
            }
        });
    }

    private void onSuccess() {
        Intent intent = new Intent();
        // An empty result intent with RESULT_OK tells the launching screen a report was created
        // before this screen closes.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}

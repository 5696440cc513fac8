/*
 * Shows one fault report as translated label and value rows and lets the user record a decision on
 * it from the menu. onCreate sets up the list and calls load, which asks the repository for the
 * report by numeric id or unique identifier. Every report received, whether loaded or returned by
 * a decision, goes through showReport. showReport stores it, rebuilds the rows and asks for the
 * menu to be rebuilt. The menu and its handlers take the status and id from that stored report.
 */
package com.ralrimex.assetone.ui.report.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.ActivityFaultReportDetailListBinding;
import com.ralrimex.assetone.ui.documents.details.AssetDocumentDetailListAdapter;
import com.ralrimex.assetone.ui.documents.details.AssetDocumentDetailListCallBack;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.NameValuePair;
import com.caltetor.data.repository.assetone.FaultReportsRepository;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The details of one fault report, found by its id or else its unique identifier. A pending
 * report is approved or rejected from the menu, an approved one gets the CM decision the same way.
 */
public class FaultReportDetailListActivity extends BaseProtectedActivity<ActivityFaultReportDetailListBinding>
        implements AssetDocumentDetailListCallBack {

    public static final String TAG = FaultReportDetailListActivity.class.getSimpleName();

    private static final String NXO_EXTRA_ID_FAULT_REPORT = "NXO_EXTRA_ID_FAULT_REPORT";
    private static final String NXO_EXTRA_UNIQUE_IDENTIFIER = "NXO_EXTRA_UNIQUE_IDENTIFIER";

    @Inject
    FaultReportsRepository repository;

    /**
     * The report last shown. Only showReport sets it, and the menu and its handlers read the
     * status and id from it.
     */
    private JsonObject report;

    /**
     * The id travels as a string, and load turns it into a number.
     */
    public static Intent newIntent(Activity activity, String idFaultReport, String uniqueIdentifier) {
        return new Intent(activity, FaultReportDetailListActivity.class)
                .putExtra(NXO_EXTRA_ID_FAULT_REPORT, idFaultReport)
                .putExtra(NXO_EXTRA_UNIQUE_IDENTIFIER, uniqueIdentifier);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fault_report_detail_list;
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
        getSupportActionBar().setTitle(TranslationUtils.translate("Fault Report"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // The activity is its own row callback, and its onDocumentDetailSelected is empty, so taps
        // do nothing.
        dataBinding.recyclerView.setAdapter(new AssetDocumentDetailListAdapter(this));
        // Loading happens only here. After a decision, the shown report comes from the decision's
        // response, not from a new load.
        load();
    }

    /**
     * A value that is not a number is taken as the unique identifier alone.
     */
    private void load() {
        String id = getIntent().getStringExtra(NXO_EXTRA_ID_FAULT_REPORT);
        // "42" gives 42, while null, "", "-5" and "A7" all give 0, since a minus sign or letters
        // fail isDigitsOnly.
        long idFaultReport = !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id) ? Long.parseLong(id) : 0L;
        // The observer lives as long as the activity, so any later value this LiveData emits also
        // redraws the report.
        repository.getReportByIdOrUniqueIdentifier(idFaultReport, getIntent().getStringExtra(NXO_EXTRA_UNIQUE_IDENTIFIER)).observe(this, resource -> {
            // Only a success whose body has a response key is shown; LOADING and other successes
            // change nothing.
            if (resource.status == Status.SUCCESS && resource.data != null && resource.data.has("response")) {
                showReport(resource.data.getAsJsonObject("response"));
            } else if (resource.status == Status.ERROR) {
                showMessage(resource.message);
            }
        });
    }

    private void showReport(JsonObject report) {
        this.report = report;
        getSupportActionBar().setTitle(NXOGsonUtils.getStringValue(report, "unique_identifier"));
        List<NameValuePair> details = new ArrayList<>();
        // Each pair is a JSON key and an English label, and the table's order is the rows' order.
        for (String[] field : new String[][]{{"unique_identifier", "Report"}, {"fault_report_status", "Status"},
                {"type_of_request_name", "Request Type"}, {"reason_for_request_name", "Reason For Request"},
                {"source_name", "Ship From"}, {"destination_name", "Ship To"}, {"shipment_type", "Shipment Type"},
                {"return_asset_serial_number", "Return Serial Number"}, {"return_asset_tag", "Return Asset Tag"},
                {"return_asset_quantity", "Return Asset Quantity"}, {"replacement_asset_part_number", "Replacement Part Number"},
                {"replacement_asset_quantity", "Replacement Asset Quantity"}, {"report_note", "Report Note"},
                {"created_by_name", "Created By"}, {"created", "Created"}, {"decision_note", "Decision Note"}}) {
            // Keys whose string value is null or empty get no row, so a report without a decision
            // note shows no Decision Note row.
            if (!TextUtils.isEmpty(NXOGsonUtils.getStringValue(report, field[0]))) {
                NameValuePair pair = new NameValuePair();
                pair.setFieldName(field[0]);
                pair.setName(TranslationUtils.translate(field[1]));
                pair.setValue(NXOGsonUtils.getStringValue(report, field[0]));
                details.add(pair);
            }
        }
        // The new list replaces all earlier rows at once.
        dataBinding.setResource(Resource.success(details));
        // Makes onCreateOptionsMenu run again, so the items follow the status just shown.
        invalidateOptionsMenu();
    }

    @Override
    public void onDocumentDetailSelected(NameValuePair item) {
    }

    private String getReportStatus() {
        return NXOGsonUtils.getStringValue(report, "fault_report_status");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both stages get the same items, with ids 1 and 2, which onOptionsItemSelected matches.
        // Any other status, such as REJECTED, gets no items.
        if ("PENDING".equals(getReportStatus()) || "APPROVED".equals(getReportStatus())) {
            menu.add(Menu.NONE, 1, Menu.NONE, TranslationUtils.translate("Approve"));
            menu.add(Menu.NONE, 2, Menu.NONE, TranslationUtils.translate("Reject"));
        }
        return true;
    }

    /**
     * An approved report is decided again at the CM stage.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Worked out on each tap from the stored report: PENDING gives false and APPROVED gives
        // true. Both repository calls receive this flag.
        boolean isCM = "APPROVED".equals(getReportStatus());
        JsonObject body = new JsonObject();
        body.addProperty("id_fault_report", NXOGsonUtils.getLongValue(report, "id_fault_report"));
        if (item.getItemId() == 1) {
            // The approval request is made only inside the lambda handed to the confirmation
            // dialogue, not here.
            DialogueUtils.showAlertDialogue(this, TranslationUtils.translate("Confirm"), TranslationUtils.translate("Approve this fault report?"),
                    TranslationUtils.translate("Yes"), TranslationUtils.translate("No"),
                    () -> observeDecision(repository.approveFaultReport(body, isCM)));
            return true;
        } else if (item.getItemId() == 2) {
            DialogueUtils.showInputDialogue(this, TranslationUtils.translate("Reject"), TranslationUtils.translate("Reason"),
                    TranslationUtils.translate("Reject"), reason -> {
                        // The typed reason goes into the same body that already holds the id.
                        body.addProperty("reason", reason);
                        observeDecision(repository.rejectFaultReport(body, isCM));
                    }, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void observeDecision(LiveData<Resource<JsonObject>> decision) {
        decision.observe(this, resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null) {
                showMessage(NXOGsonUtils.getStringValue(resource.data, "message"));
                // The returned report replaces the stored one and, through showReport, the rows
                // and menu. For example, a response with status APPROVED next offers the CM-stage
                // decision.
                showReport(resource.data.getAsJsonObject("response"));
            } else if (resource.status == Status.ERROR) {
                // On error only the message shows, and the stored report stays as it was.
                showMessage(resource.message);
            }
        });
    }
}

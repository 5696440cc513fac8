/*
 * Robolectric tests that drive the asset module end to end, as a user would. Each test logs in
 * through the shared driver and opens one module screen on the main activity. It then moves
 * between list rows and the activities they start, handing each child's result back to its parent
 * and running the main looper while server calls finish on other threads. The checks read either
 * the screen's own state (view model live data, binding resources, the action bar title) or the
 * rows the stub server stored. The receipt helpers chain, so later tests start from a receipt that
 * already has one item received.
 */
package com.ralrimex.assetone;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
import static com.ralrimex.gtacv3.AppDriver.binding;
import static com.ralrimex.gtacv3.AppDriver.confirm;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.returnResult;
import static com.ralrimex.gtacv3.AppDriver.scan;
import static com.ralrimex.gtacv3.AppDriver.shown;
import static com.ralrimex.gtacv3.AppDriver.tapRow;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;


import com.caltetor.core.databinding.FragmentSiteSelectionBinding;
import com.caltetor.data.local.entity.ModuleMenu;
import com.google.gson.JsonObject;
import com.ralrimex.assetone.databinding.ActivityAssetScanBinding;
import com.ralrimex.assetone.databinding.ActivityCreateFaultReportBinding;
import com.ralrimex.assetone.ui.AssetScanActivity;
import com.ralrimex.assetone.ui.cyclecount.CycleCountDetailActivity;
import com.ralrimex.assetone.ui.documents.details.AssetDocumentDetailActivity;
import com.ralrimex.assetone.ui.report.detail.FaultReportDetailListActivity;
import com.ralrimex.assetone.ui.report.form.CreateFaultReportActivity;
import com.ralrimex.gtacv3.AppDriver;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.stubserver.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The asset jobs from the assets menu items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class AssetJobsTest {

    /** Home → menu item → project 11 → (location picker row) → the module's screen on the main activity. */
    private static MainActivity open(String url, int locationRow) {
        // loginToHome takes customer row 0 if the customer gate appears, and returns only once the
        // home fragment and drawer menu exist.
        MainActivity main = loginToHome("tech1", 0);
        // A bare ModuleMenu with only its url and name set is enough for onModuleMenuSelect; the
        // url alone decides which module screen opens.
        ModuleMenu menu = new ModuleMenu();
        menu.setSysModuleMenuUrl(url);
        menu.setSysModuleMenuName("Assets");
        main.onModuleMenuSelect(menu);
        tapRow(main, 0); // Harbour 5G Rollout
        // A negative locationRow skips the location picker, for modules that show a site selection
        // fragment on the main activity instead of starting a picker activity.
        if (locationRow >= 0) {
            Activity picker = awaitNext(main);
            tapRow(picker, locationRow);
            // Delivers the picker's result code and intent to the main activity as its activity
            // result, then idles the looper.
            returnResult(main, picker);
            // A second of virtual time lets delayed main-thread work posted after the pick run
            // before callers wait on the shown fragment.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return main;
    }

    @Test
    public void receiptIsScannedAndApproved() {
        AssetDocumentDetailActivity doc = receiptWithOneScanned();
        // Selects the menu item with id 1, and confirm then taps the positive button of the alert
        // dialog that follows.
        doc.onOptionsItemSelected(new RoboMenuItem(1));
        confirm();
        // The document is read again on every poll, so the status change arrives after the server
        // round trip; if it never does, waitFor fails after 20 seconds.
        waitFor("the receipt approved", () -> "APPROVED".equals(document(doc).get("document_status").getAsString()));
    }

    /** Central Warehouse's pending receipt RCV-0001, opened from the documents list. */
    private static AssetDocumentDetailActivity receipt() {
        MainActivity main = open("assetone/document", 0); // Central Warehouse
        // Waits until the main activity's content container holds the documents list fragment.
        waitFor("the documents", () -> shown(main) instanceof com.ralrimex.assetone.ui.documents.AssetDocumentsFragment);
        tapRow(main, 1); // RCV-0001 (newest first: TRF-0002, which left here, is row 0)
        AssetDocumentDetailActivity doc = (AssetDocumentDetailActivity) awaitNext(main);
        // The binding's scanning flag becoming true is used as the sign that the document has
        // loaded; the scan and barcode buttons are used only after this.
        waitFor("the document", () -> ((com.ralrimex.assetone.databinding.ActivityAssetDocumentDetailBinding) binding(doc)).getIsScanningEnabled());
        return doc;
    }

    /** RCV-0001 with RRU-SN-0003 scanned in, one of its items. */
    private static AssetDocumentDetailActivity receiptWithOneScanned() {
        AssetDocumentDetailActivity doc = receipt();
        ((com.ralrimex.assetone.databinding.ActivityAssetDocumentDetailBinding) binding(doc)).btnScan.performClick();
        // scan follows the scanner activity that the scan button started, types the serial, taps
        // Done and returns its result to the document screen.
        scan(doc, "RRU-SN-0003");
        // A received quantity of 1 shows that the scanned serial matched an item of the receipt.
        waitFor("the item received", () -> document(doc).get("received_quantity").getAsLong() == 1);
        return doc;
    }

    /** The document as the screen has it. */
    private static JsonObject document(AssetDocumentDetailActivity doc) {
        // A ViewModelProvider on the same activity returns the view model instance that the
        // activity already holds, so this reads the screen's current document without observing
        // it.
        return new androidx.lifecycle.ViewModelProvider(doc).get(com.ralrimex.assetone.ui.documents.details.AssetDocumentDetailViewModel.class).getDocumentLiveData().getValue();
    }

    @Test
    public void cycleCountIsCountedAndApproved() {
        MainActivity main = open("assetone/cyclecount", 0);
        waitFor("the cycle counts", () -> shown(main) instanceof com.ralrimex.assetone.ui.cyclecount.AssetCycleCountFragment);
        tapRow(main, 0); // CC-0001
        CycleCountDetailActivity cc = (CycleCountDetailActivity) awaitNext(main);
        // A non-null binding resource means the item list has loaded; the fab click below opens
        // the scanner.
        waitFor("the items", () -> ((com.ralrimex.assetone.databinding.ActivityCycleCountDetailBinding) binding(cc)).getResource() != null);
        ((com.ralrimex.assetone.databinding.ActivityCycleCountDetailBinding) binding(cc)).fab.performClick();
        scan(cc, "RRU-SN-0001");
        tapRow(cc, 2); // SFP-10G: type the counted quantity
        // Tapping the row raises a quantity dialog; ShadowDialog tracks the most recent dialog
        // shown.
        waitFor("the quantity dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // find returns the first visible EditText in the dialog's view tree.
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("38");
        confirm();
        // Row 0 gets its count of 1 from the scanned serial and row 2 gets the 38 typed in; both
        // must appear before approving.
        waitFor("the counts", () -> counted(cc, 0) == 1 && counted(cc, 2) == 38);
        cc.onOptionsItemSelected(new RoboMenuItem(1));
        confirm();
        // Approval is observed through the fab being hidden, since counting is no longer offered.
        waitFor("approved: no more counting", () -> cc.findViewById(com.ralrimex.assetone.R.id.fab).getVisibility() != android.view.View.VISIBLE);
    }

    private static long counted(CycleCountDetailActivity cc, int row) {
        // The binding resource's data is cast unchecked to the row objects; the row index follows
        // the list's order.
        @SuppressWarnings("unchecked") List<JsonObject> rows = (List<JsonObject>) ((com.ralrimex.assetone.databinding.ActivityCycleCountDetailBinding) binding(cc)).getResource().data;
        // getAsLong throws if counted_quantity is missing from the row.
        return rows.get(row).get("counted_quantity").getAsLong();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void faultReportIsApproved() {
        // Location row 1 is picked here rather than row 0.
        MainActivity main = open("assetone/faultreport", 1); // Harbour Point site store
        waitFor("the reports", () -> shown(main) instanceof com.ralrimex.assetone.ui.report.FaultReportsFragment);
        tapRow(main, 0); // FR-000001
        FaultReportDetailListActivity fr = (FaultReportDetailListActivity) awaitNext(main);
        // The action bar title switching to the report number is the sign that the report has
        // loaded.
        waitFor("the report", () -> "FR-000001".equals(String.valueOf(fr.getSupportActionBar().getTitle())));
        fr.onOptionsItemSelected(new RoboMenuItem(1));
        confirm();
        // Approval passes once any name/value pair shown for the report has the value APPROVED.
        waitFor("the report approved", () -> ((List<com.caltetor.data.local.computed.NameValuePair>) ((com.ralrimex.assetone.databinding.ActivityFaultReportDetailListBinding)
                binding(fr)).getResource().data).stream().anyMatch(p -> "APPROVED".equals(p.getValue())));
    }

    @Test
    public void siteIsPickedAndAnAssetScanned() {
        MainActivity main = open("assetone/asset", -1);
        // Waits for both the site fragment and a visible checkbox, so the list rows are bound
        // before the first one is checked.
        waitFor("the sites", () -> shown(main) instanceof com.caltetor.core.ui.common.select.sites.SiteSelectionFragment
                && AppDriver.find(shown(main).getView(), android.widget.CheckBox.class) != null);
        FragmentSiteSelectionBinding sites = androidx.databinding.DataBindingUtil.getBinding(shown(main).getView());
        ((android.widget.CheckBox) sites.recyclerView.getChildAt(0).findViewById(com.caltetor.core.R.id.checkbox)).setChecked(true);
        // Next, with the first site checked, moves on to the asset site list.
        sites.btnNext.performClick();
        waitFor("the asset sites", () -> shown(main) instanceof com.ralrimex.assetone.ui.asset.AssetFragment);
        tapRow(shown(main).getView(), 0); // Harbour Point
        AssetScanActivity scanner = (AssetScanActivity) awaitNext(main);
        ((ActivityAssetScanBinding) binding(scanner)).fab.performClick();
        scan(scanner, "RRU-SN-0001");
        waitFor("the scan listed", () -> ((androidx.recyclerview.widget.RecyclerView) scanner.findViewById(com.ralrimex.assetone.R.id.recyclerView)).getAdapter().getItemCount() == 1);
        // The server's first asset transaction for the scanned serial must carry the site that was
        // tapped.
        assertEquals("NW-HBR-001", ServerState.where(TestRalrimex.server(), "asset_transactions", "asset_serial_number", "RRU-SN-0001").get(0).get("site_id").getAsString());
    }

    @Test
    public void faultReportIsCreatedOnlyWithEveryRequiredField() {
        MainActivity main = open("assetone/faultreport", 1); // Harbour Point site store
        waitFor("the reports", () -> shown(main) instanceof com.ralrimex.assetone.ui.report.FaultReportsFragment);
        // The list's fab starts the create form.
        main.findViewById(com.ralrimex.assetone.R.id.fab).performClick();
        CreateFaultReportActivity form = (CreateFaultReportActivity) awaitNext(main);
        ActivityCreateFaultReportBinding f = binding(form);
        f.shipToGroup.field.performClick();
        Activity to = awaitNext(form);
        tapRow(to, 2); // Repair Depot
        // Returns the ship-to pick to the form; the request type and reason fields open in-screen
        // popups, tapped through the binding's popupContent list.
        returnResult(form, to);
        f.requestTypeGroup.field.performClick();
        tapRow(f.popupContent, 0); // Return
        f.reasonFormRequestGroup.field.performClick();
        tapRow(f.popupContent, 1); // Damaged in field
        // The shipment type is typed straight into its field rather than picked.
        f.shipmentTypeGroup.field.setText("COURIER");
        f.returnPartNumberGroup.field.performClick();
        Activity asset = awaitNext(form);
        tapRow(asset, 0); // RRU-SN-0002, serialized: quantity 1
        returnResult(form, asset);
        // The same save item is reused for both attempts.
        RoboMenuItem save = new RoboMenuItem(com.ralrimex.assetone.R.id.action_save);
        form.onOptionsItemSelected(save);
        waitFor("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // With every field filled except the report note, saving shows an error dialog instead of
        // sending.
        assertEquals("Report Note is required", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Dismissing the error dialog keeps confirm, which checks the latest dialog, from tapping
        // it instead of the save confirmation.
        ShadowDialog.getLatestDialog().dismiss();
        f.reportNoteGroup.field.setText("Cracked housing");
        form.onOptionsItemSelected(save);
        confirm();
        // The form finishing is the sign that the save succeeded.
        waitFor("the report created", form::isFinishing);
        JsonObject r = ServerState.where(TestRalrimex.server(), "fault_reports", "report_note", "Cracked housing").get(0);
        // The six stored fields, in order, are compared as one list string, so a mismatch shows
        // them all in a single failure message.
        assertEquals("[1, 12, 2, 3, RRU-SN-0002, 1]", List.of(r.get("type_of_request").getAsInt(), r.get("reason_for_request").getAsInt(), r.get("source_id").getAsInt(),
                r.get("destination_id").getAsInt(), r.get("return_asset_serial_number").getAsString(), r.get("customer_id").getAsInt()).toString());
    }

    @Test
    public void itemMasterPickReceivesThePart() {
        AssetDocumentDetailActivity doc = receipt();
        ((com.ralrimex.assetone.databinding.ActivityAssetDocumentDetailBinding) binding(doc)).btnEnterBarcode.performClick();
        // The enter-barcode button starts a part picker instead of the scanner.
        Activity picker = awaitNext(doc);
        tapRow(picker, 2); // SFP-10G
        returnResult(doc, picker);
        // On a fresh receipt the picked part alone brings the received quantity to 1.
        waitFor("the part received", () -> document(doc).get("received_quantity").getAsLong() == 1);
    }

    @Test
    public void partlyReceivedReceiptIsSplitAndAnItemReset() {
        AssetDocumentDetailActivity doc = receiptWithOneScanned();
        // The RoboMenu is filled by the activity's own onCreateOptionsMenu so that the Split item
        // can be found by its title.
        RoboMenu menu = new RoboMenu(doc);
        doc.onCreateOptionsMenu(menu);
        doc.onOptionsItemSelected(menu.findMenuItem("Split"));
        confirm();
        // A one-element array lets the lambda keep the snackbar view it found, for the assertion
        // after the wait.
        android.widget.TextView[] message = new android.widget.TextView[1];
        // After the split the document keeps only the received item, and a snackbar announces the
        // new document.
        waitFor("the split shown", () -> document(doc).get("items_quantity").getAsLong() == 1
                && (message[0] = doc.findViewById(com.google.android.material.R.id.snackbar_text)) != null && message[0].getText().toString().startsWith("Document split"));
        // The new document is found on the server through its split_from reference.
        JsonObject split = ServerState.where(TestRalrimex.server(), "documents", "split_from", 1).get(0);
        assertEquals("Document split: " + split.get("document_number").getAsString(), message[0].getText().toString());
        JsonObject rest = split.getAsJsonArray("items").get(0).getAsJsonObject(); // what was not received yet
        // quantity is joined as a JsonElement, so a number prints as plain digits, for example 10.
        assertEquals("SFP-10G 10", rest.get("asset_part_number").getAsString() + " " + rest.get("quantity"));
        ((com.ralrimex.assetone.databinding.ActivityAssetDocumentDetailBinding) binding(doc)).tabLayout.getTabAt(1).select();
        // Idling lets the item list fragment of the newly selected tab attach before its rows are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first item in the item list fragment raises a reset prompt, which confirm
        // then accepts.
        tapRow(doc.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.ralrimex.assetone.ui.documents.details.AssetDocumentItemListFragment).findFirst().get().getView(), 0);
        confirm();
        // A received quantity back at 0 shows that the reset reached the remaining document.
        waitFor("the count reset", () -> document(doc).get("received_quantity").getAsLong() == 0);
    }
}

/*
 * Drives the QMS screens end to end against the test application's server state, checking both the
 * UI and the records held in ServerState. The helpers chain: audits() logs in, opens project row 0
 * and ticks site rows to reach the audit list; checklists() opens site row 0; sections() opens
 * checklist row 0; item() opens the first template and one of its items' update forms. Every test
 * starts such a chain, and audits() reassigns the shared static main before the other helpers use
 * it. Tests change server records directly before navigating when they need a different start,
 * then wait until the app's actions write back to those records.
 */
package com.caltetor.qms;

import static com.ralrimex.gtacv3.AppDriver.binding;
import static com.ralrimex.gtacv3.AppDriver.confirm;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.openMenu;
import static com.ralrimex.gtacv3.AppDriver.shown;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.databinding.FragmentSiteSelectionBinding;
import com.caltetor.core.ui.common.select.sites.SiteSelectionFragment;
import com.caltetor.core.ui.projects.ProjectsFragment;
import com.caltetor.qms.databinding.ActivityChecklistSubmittionFormBinding;
import com.caltetor.qms.databinding.ActivityPhotoViewerBinding;
import com.caltetor.qms.databinding.ActivityQmsApprovalBinding;
import com.caltetor.qms.databinding.FragmentQmsBinding;
import com.caltetor.qms.databinding.FragmentQmsSubmitBinding;
import com.caltetor.qms.databinding.ItemAsbuiltPhotoBinding;
import com.caltetor.qms.databinding.ItemQmsChecklistBinding;
import com.caltetor.qms.databinding.ItemQmsItemListBinding;
import com.caltetor.qms.ui.approval.QmsApprovalActivity;
import com.caltetor.qms.ui.asbuilt.AsbuiltDrawingActivity;
import com.caltetor.qms.ui.asbuilt.AsbuiltFragment;
import com.caltetor.qms.ui.audit.QMSFragment;
import com.caltetor.qms.ui.checklist.ChecklistFragment;
import com.caltetor.qms.ui.checklist.submission.ChecklistSubmissionFormActivity;
import com.caltetor.qms.ui.gallery.PhotoGalleryActivity;
import com.caltetor.qms.ui.gallery.PhotoViewerActivity;
import com.caltetor.qms.ui.gallery.SamplePhotoGalleryActivity;
import com.caltetor.qms.ui.qmsitem.QMSItemFragment;
import com.caltetor.qms.ui.qmssection.QMSSectionFragment;
import com.caltetor.qms.ui.qmssubmit.QMSSubmitFragment;
import com.google.gson.JsonObject;
import com.ralrimex.gtacv3.AppDriver;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.stubserver.ServerState;
import com.shaon2016.propicker.util.ProPickerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/** The QMS jobs from the QMS menu item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class QmsJobsTest {

    /**
     * Set by audits() at the start of each chain; at(), menu() and picked() read it, so they work
     * only after audits() has run.
     */
    private static MainActivity main;

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F at(Class<F> type) {
        // Waits until the shown fragment has the wanted type and is resumed, so its view and
        // bindings exist before the cast.
        waitFor(type.getSimpleName(), () -> type.isInstance(shown(main)) && shown(main).isResumed());
        return (F) shown(main);
    }

    private static RecyclerView rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Waits for at least one row, so an empty list never satisfies this wait.
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Robolectric does no real layout, so the list is measured and laid out by hand in a 1080
        // by 4000 area; without that, no view holders exist and findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Idling runs the work that the layout pass posted, such as row bindings.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        // The row must be laid out by rows() first, or findViewHolderForAdapterPosition gives
        // null.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Login, QMS menu, project 11, the site rows ticked, Next: the audit site list. */
    private static QMSFragment audits(int... siteRows) {
        main = loginToHome("tech1", 0);
        waitFor("the home grid", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown(main) instanceof com.ralrimex.gtacv3.ui.home.HomeFragment;
        });
        openMenu(main, "projectone/qms");
        tap(rows(at(ProjectsFragment.class).requireView(), R.id.recyclerView), 0);
        SiteSelectionFragment sites = at(SiteSelectionFragment.class);
        RecyclerView list = rows(sites.requireView(), R.id.recyclerView);
        // Each given row's checkbox is ticked, so audits(0, 1) ticks the first two sites.
        for (int r : siteRows) {
            ((android.widget.CheckBox) list.findViewHolderForAdapterPosition(r).itemView.findViewById(R.id.checkbox)).setChecked(true);
        }
        ((FragmentSiteSelectionBinding) DataBindingUtil.getBinding(sites.requireView())).btnNext.performClick();
        return at(QMSFragment.class);
    }

    /** The checklists of site 101 (Harbour Point). */
    private static RecyclerView checklists() {
        tap(rows(audits(0).requireView(), R.id.recyclerView), 0);
        return rows(at(ChecklistFragment.class).requireView(), R.id.recyclerView);
    }

    /** Checklist 501: its templates (Civil Works, Electrical), or its punchlist once submitted. */
    private static QMSSectionFragment sections() {
        tap(checklists(), 0);
        return at(QMSSectionFragment.class);
    }

    /** The update screen of the item at the row of the first template (C1 = 5001, C2 = 5002). */
    private static QMSSubmitFragment item(int itemRow) {
        tap(rows(sections().requireView(), R.id.recyclerView), 0);
        tap(rows(at(QMSItemFragment.class).requireView(), R.id.recyclerView), itemRow);
        return at(QMSSubmitFragment.class);
    }

    /** The screen of the type the activity started (other starts, e.g. permission requests, pass by). */
    private static <A extends Activity> A opened(Activity from, Class<A> type) {
        // A one-element array lets the lambda store the match, since a captured local must be
        // effectively final.
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // Each poll drains every started intent and keeps the last one aimed at the wanted
            // class, so other starts are dropped.
            for (android.content.Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        // Started intents are only recorded, so the activity is built from the matched intent and
        // brought to the resumed state by setup().
        return org.robolectric.Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static void menu(int id) {
        // Sends the item id straight to the main activity's handler, as a toolbar tap would, with
        // no menu shown.
        main.onOptionsItemSelected(new RoboMenuItem(id));
    }

    private static void pick(int index) {
        // Waits for a showing AlertDialog, then clicks the list item at index, passing index as
        // the id too.
        waitFor("a choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    /** A picture on the device that the picker stand-in hands back next. */
    private static void picked(String name) throws Exception {
        // The file lives in the app's private files directory.
        File photo = new File(main.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 16 by 16 image compressed to JPEG at quality 90 gives a real, decodable photo
            // file.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The next camera or upload button press receives this one path.
        ProPickerWrapper.setPickedPaths(Collections.singletonList(photo.getPath()));
    }

    private static void takePhoto(QMSSubmitFragment submit) throws Exception {
        picked("taken.jpg");
        submit.requireView().findViewById(R.id.btnCamera).performClick();
        RecyclerView photos = submit.requireView().findViewById(R.id.recyclerView);
        waitFor("the photo in the list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The wait ends once the form's photo list shows exactly one photo.
            return photos.getAdapter().getItemCount() == 1;
        });
    }

    private static JsonObject server(String collection, String key, Object id) {
        // First record of the collection whose key equals id; fails if nothing matches.
        return ServerState.where(TestRalrimex.server(), collection, key, id).get(0);
    }

    private static String val(JsonObject o, String key) {
        // A missing or JSON-null field reads as an empty string, so callers compare with equals or
        // isEmpty without null checks; for example, an absent qms_checklist_submitted gives "".
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    @Test
    public void auditSitesListTheChosenActiveSitesAndSearch() {
        FragmentQmsBinding list = DataBindingUtil.getBinding(audits(0, 1).requireView());
        // Site rows 0 and 1 were ticked, so both sites are listed.
        waitFor("both sites", () -> list.recyclerView.getAdapter().getItemCount() == 2);
        list.search.setQuery("quay", false);
        // Only one of the two sites matches "quay".
        waitFor("the search result", () -> list.recyclerView.getAdapter().getItemCount() == 1);
    }

    /** A user the server gives no QMS permissions still gets the site's checklists listed. */
    @Test
    public void siteChecklistsShowWithoutPermissions() {
        // Moving every permission of PT1001 to another PTID leaves the logged-in user with none.
        for (JsonObject permission : ServerState.where(TestRalrimex.server(), "qms_permissions", "PTID", "PT1001")) {
            permission.addProperty("PTID", "PT9999");
        }
        assertEquals(501, ((ItemQmsChecklistBinding) row(checklists(), 0)).getItem().getIdQmsChecklist());
    }

    @Test
    public void siteChecklistsShowAndCheckInReachesTheServer() {
        RecyclerView list = checklists();
        assertEquals(501, ((ItemQmsChecklistBinding) row(list, 0)).getItem().getIdQmsChecklist());
        Location here = new Location("gps"); // the device at the site
        here.setLatitude(-33.8569);
        here.setLongitude(151.2153);
        here.setTime(System.currentTimeMillis());
        // The location manager is given a fix at the site before check-in is tapped.
        org.robolectric.Shadows.shadowOf(list.getContext().getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        at(ChecklistFragment.class).requireView().findViewById(R.id.btnCheckInOut).performClick();
        confirm();
        // Done once the server's record for the user gains a current_check_in field.
        waitFor("the check-in", () -> server("users", "PTID", "PT1001").has("current_check_in"));
    }

    @Test
    public void checklistOpensItsTemplates() {
        assertEquals(2, rows(sections().requireView(), R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void tickingAnItemAcknowledgesItOnTheServer() {
        tap(rows(sections().requireView(), R.id.recyclerView), 0);
        // Row 1 of the first template's items is item 5002.
        ItemQmsItemListBinding fence = row(rows(at(QMSItemFragment.class).requireView(), R.id.recyclerView), 1);
        assertEquals(5002, fence.getItem().getIdQmsChecklistData());
        fence.checkbox.setChecked(true);
        // The server keeps the flag as "1" in qms_item_acknowleged, which val() reads as text.
        waitFor("the acknowledgement", () -> "1".equals(val(server("qms_details", "id_qms_checklist_data", 5002), "qms_item_acknowleged")));
    }

    @Test
    public void itemUpdateWithResultCommentAndPhotoIsSyncedToTheServer() throws Exception {
        QMSSubmitFragment submit = item(0);
        FragmentQmsSubmitBinding form = DataBindingUtil.getBinding(submit.requireView());
        submit.requireView().findViewById(R.id.result).performClick();
        // Choice index 1 is stored as result 2, which the waits below look for both locally and on
        // the server.
        pick(1); // Fail
        form.response.setText("Level off by 5 mm");
        takePhoto(submit);
        // The submit menu item followed by confirm returns to the item list.
        menu(R.id.action_submit);
        confirm();
        RecyclerView items = rows(at(QMSItemFragment.class).requireView(), R.id.recyclerView);
        waitFor("the stored result", () -> ((ItemQmsItemListBinding) row(items, 0)).getItem().getQmsItemDataResult() == 2);
        waitFor("the synced update", () -> {
            JsonObject d = server("qms_details", "id_qms_checklist_data", 5001);
            // The update counts as synced only when the result, the text and a photo count of 2
            // for item 5001 all agree on the server.
            return "2".equals(val(d, "qms_item_data_result")) && "Level off by 5 mm".equals(val(d, "qms_item_data_description"))
                    && ServerState.where(TestRalrimex.server(), "qms_photos", "id_qms_checklist_data", 5001L).size() == 2;
        });
    }

    @Test
    public void punchlistItemIsClearedWithRemedyAndPhoto() throws Exception {
        // A submitted date on checklist 501 makes sections() lead to its punchlist rather than its
        // templates.
        server("qms_checklists", "id_qms_checklist", 501).addProperty("qms_checklist_submitted", "2024-05-03 10:00:00");
        // The first punchlist row, which is record 7001.
        tap(rows(sections().requireView(), R.id.recyclerViewPunchlist), 0);
        QMSSubmitFragment submit = at(QMSSubmitFragment.class);
        ((FragmentQmsSubmitBinding) DataBindingUtil.getBinding(submit.requireView())).response.setText("Hinge fitted");
        takePhoto(submit);
        menu(R.id.action_submit);
        confirm();
        waitFor("the cleared punchlist", () -> {
            JsonObject p = server("qms_punchlist", "id_qms_punchlist", 7001);
            // Status 1 together with the typed remedy is what the test treats as cleared.
            return "1".equals(val(p, "qms_punchlist_status")) && "Hinge fitted".equals(val(p, "qms_punchlist_proposed_remedy"));
        });
    }

    @Test
    public void itemPhotosPageInTheViewerAndSamplesShow() {
        QMSSubmitFragment submit = item(0);
        menu(R.id.action_photo_gallery);
        PhotoGalleryActivity gallery = opened(main, PhotoGalleryActivity.class);
        rows(gallery.getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo).performClick();
        ActivityPhotoViewerBinding viewer = binding(opened(gallery, PhotoViewerActivity.class));
        // The viewer pages exactly one photo for this item.
        assertEquals(1, viewer.mViewPager.getAdapter().getCount());
        // The sample button is pressed only after the form's binding holds a sample image.
        waitFor("the sample button", () -> ((FragmentQmsSubmitBinding) DataBindingUtil.getBinding(submit.requireView())).getSampleImage() != null);
        submit.requireView().findViewById(R.id.btnSamplePhoto).performClick();
        // rows() waiting for a row shows the sample gallery lists at least one photo.
        rows(opened(main, SamplePhotoGalleryActivity.class).getWindow().getDecorView(), R.id.recyclerView);
    }

    @Test
    public void checklistIsSubmittedWithTheResponsiblePerson() {
        server("qms_details", "id_qms_checklist_data", 5003).addProperty("qms_item_data_result", 3); // E1 N/A: no photo due
        RecyclerView list = checklists();
        ((ItemQmsChecklistBinding) row(list, 0)).checkbox.setChecked(true);
        menu(R.id.action_submit);
        confirm();
        Activity form = opened(main, ChecklistSubmissionFormActivity.class);
        ActivityChecklistSubmittionFormBinding who = binding(form);
        waitFor("the people", () -> {
            // The click is repeated on each poll until it opens a showing dialog.
            who.responsible.performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        pick(0);
        who.btnSubmit.performClick();
        // The form was built on its own rather than by main, so its result is handed back to main
        // explicitly.
        AppDriver.returnResult(main, form);
        // Done when the checklist's submitted field is no longer empty.
        waitFor("the submitted checklist", () -> !val(server("qms_checklists", "id_qms_checklist", 501), "qms_checklist_submitted").isEmpty());
    }

    @Test
    public void approverApprovesTheChecklist() {
        ((ItemQmsChecklistBinding) row(checklists(), 0)).btnApproval.performClick();
        QmsApprovalActivity approval = opened(main, QmsApprovalActivity.class);
        ((ActivityQmsApprovalBinding) binding(approval)).btnApprove.performClick();
        confirm();
        // Approval sets qms_checklist_approved_1 to "1" on the server.
        waitFor("the approval", () -> "1".equals(val(server("qms_checklists", "id_qms_checklist", 501), "qms_checklist_approved_1")));
    }

    @Test
    public void asbuiltPhotoOpensForDrawingAndAnUploadReachesTheServer() throws Exception {
        // Only the navigation matters here: the as-built menu item is used from the sections
        // screen.
        sections();
        menu(R.id.action_asbuilt);
        AsbuiltFragment asbuilt = at(AsbuiltFragment.class);
        RecyclerView list = rows(asbuilt.requireView(), R.id.recyclerView);
        // The first tap starts a download; the wait ends once the file is local and no longer
        // downloading.
        tap(list, 0);
        waitFor("the download", () -> ((ItemAsbuiltPhotoBinding) row(list, 0)).getItem().isHasLocalFile(main) && !((ItemAsbuiltPhotoBinding) row(list, 0)).getItem().isDownloading());
        // A second tap, with the file present, opens the drawing screen.
        tap(list, 0);
        opened(main, AsbuiltDrawingActivity.class);
        picked("plan.jpg");
        asbuilt.requireView().findViewById(R.id.btnUpload).performClick();
        // The upload brings checklist 501 to two as-built photos on the server.
        waitFor("the uploaded photo", () -> ServerState.where(TestRalrimex.server(), "asbuilt_photos", "id_qms_checklist", 501L).size() == 2);
    }
}

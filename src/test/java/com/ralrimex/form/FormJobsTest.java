/*
 * Robolectric tests for the forms module, run from login to the server's stored submission. The
 * helpers reach the form list, open a form by name, find its field rows by field name, and work
 * the pickers that the form starts for a result: they take the queued intent, build that activity,
 * act on it and hand its result back. Most tests call the form fragment's callbacks directly with
 * a field's row object instead of tapping views, then check either the field's value or the
 * server's form_submissions rows. Photos are written into the cache and handed to the picker
 * wrapper before any step that picks files.
 */
package com.ralrimex.form;

import static com.ralrimex.gtacv3.AppDriver.find;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.openMenu;
import static com.ralrimex.gtacv3.AppDriver.shown;
import static com.ralrimex.gtacv3.AppDriver.tapRow;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.databinding.FragmentSiteSelectionBinding;
import com.caltetor.core.ui.common.select.sites.SiteSelectionFragment;
import com.caltetor.data.local.entity.projectone.FormDetail;
import com.google.gson.JsonObject;
import com.ralrimex.form.databinding.ItemFormListBinding;
import com.ralrimex.form.ui.FormFieldListAdapter;
import com.ralrimex.form.ui.FormFieldSiteDocsActivity;
import com.ralrimex.form.ui.FormFragment;
import com.ralrimex.form.ui.FormListFragment;
import com.ralrimex.form.ui.grouping.FormGroupFragment;
import com.ralrimex.form.ui.lookuptable.LookupTableDataFragment;
import com.ralrimex.form.ui.lookuptable.LookupTableFieldActivity;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewModel;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.stubserver.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Forms jobs from the Forms menu item of the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class FormJobsTest {

    /**
     * Finds the first visible RecyclerView in the fragment. It measures and lays it out on a 1080
     * by 8000 area so that its child rows exist for getChildAt and clicks, and it returns null
     * while the fragment has no view.
     */
    static RecyclerView rows(Fragment f) {
        RecyclerView l = f.getView() == null ? null : find(f.getView(), RecyclerView.class);
        if (l != null && l.getAdapter() != null) {
            l.measure(0, 0);
            l.layout(0, 0, 1080, 8000);
        }
        return l;
    }

    /** Home, Forms menu, project 11, first site, Next: the form list. */
    static MainActivity formList() {
        MainActivity main = loginToHome("tech1", 0);
        // Waits until the drawer menu has items before opening a module through it.
        waitFor("the nav menu", () -> main.<com.google.android.material.navigation.NavigationView>findViewById(R.id.navView).getMenu().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // home opens once more
        // openMenu routes by url, as the home grid and drawer do.
        openMenu(main, "projectone/form");
        waitFor("the projects", () -> shown(main) != null && shown(main).getView() != null);
        // The first row of the project list leads to the site selection fragment.
        tapRow(shown(main).getView(), 0);
        // rows also lays the list out on each poll, so the item count seen here matches bound
        // rows.
        waitFor("the sites", () -> shown(main) instanceof SiteSelectionFragment && rows(shown(main)).getAdapter().getItemCount() > 0);
        FragmentSiteSelectionBinding sites = androidx.databinding.DataBindingUtil.getBinding(shown(main).getView());
        // Called again for its layout side effect, so that the first child row exists before its
        // checkbox is checked.
        rows(shown(main));
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.CheckBox) sites.recyclerView.getChildAt(0).findViewById(com.caltetor.core.R.id.checkbox)).setChecked(true);
        sites.btnNext.performClick();
        // The list must show exactly two forms before it is returned; with any other count the
        // wait times out.
        waitFor("the forms", () -> shown(main) instanceof FormListFragment && rows(shown(main)).getAdapter().getItemCount() == 2);
        return main;
    }

    /** Opens the form of that name from the form list. */
    static FormFragment openForm(String name) {
        MainActivity main = formList();
        RecyclerView forms = rows(shown(main));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the laid-out children are checked, and every row whose form name matches is
        // clicked; if none matches, form() times out.
        for (int i = 0; i < forms.getChildCount(); i++) {
            ItemFormListBinding row = androidx.databinding.DataBindingUtil.getBinding(forms.getChildAt(i));
            if (name.equals(row.getItem().getFormName())) forms.getChildAt(i).performClick();
        }
        return form(main);
    }

    static FormFragment form(MainActivity main) {
        // The form opens inside a group fragment, and its fields live in a child fragment found by
        // tag.
        waitFor("the form", () -> shown(main) instanceof FormGroupFragment);
        Fragment group = shown(main);
        Fragment[] form = new Fragment[1];
        // More than one field row is the sign that the form's fields have loaded.
        waitFor("the fields", () -> (form[0] = group.getChildFragmentManager().findFragmentByTag(FormFragment.TAG)) != null
                && rows(form[0]) != null && rows(form[0]).getAdapter().getItemCount() > 1);
        return (FormFragment) form[0];
    }

    static int rowsOf(Activity a) {
        RecyclerView l = find(a.getWindow().getDecorView(), RecyclerView.class);
        // Returns -1 when there is no visible list or adapter yet, so waits on a row count keep
        // polling.
        return l == null || l.getAdapter() == null ? -1 : l.getAdapter().getItemCount();
    }

    static FormDetail field(FormFragment form, String name) {
        // A linear search by field name over the adapter's items; a missing name fails the test
        // with an AssertionError.
        for (FormDetail d : ((FormFieldListAdapter) rows(form).getAdapter()).getItems()) {
            if (name.equals(d.getFormField().getFormFieldName())) return d;
        }
        throw new AssertionError("no field " + name);
    }

    /** The screen the form started for a result. */
    static Intent asked(Activity main) {
        Intent asked;
        // Each call consumes one queued for-result request, and any request without an explicit
        // component is skipped.
        do asked = shadowOf(main).getNextStartedActivityForResult().intent; while (asked.getComponent() == null);
        return asked;
    }

    /** Hands the result of the finished picker back to the form. */
    static void answer(Activity main, Intent asked, Activity picker) {
        // The picker finishing shows that it has set its result.
        waitFor("the pick", picker::isFinishing);
        // Passing the request intent that was taken from the queue lets Robolectric match the
        // result to that original request.
        shadowOf(main).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the picker the form started by tapping its row. */
    static void pickRow(Activity main, int row) throws Exception {
        Intent asked = asked(main);
        // The picker is built from the request intent itself, so it sees the same extras the form
        // sent.
        Activity picker = start(asked);
        tapRow(picker, row);
        answer(main, asked, picker);
    }

    static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, and setup runs the activity through create,
        // start and resume.
        return org.robolectric.Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static void press(String button) {
        AlertDialog[] d = new AlertDialog[1];
        // Idling one second first lets a dialog posted with a delay appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog must be an AlertDialog that is showing and whose positive button reads the
        // given label; contentEquals compares the label's CharSequence text.
        waitFor("a dialog with " + button, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && (d[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing()
                && button.contentEquals(d[0].getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        d[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A small JPEG in the app's cache, as the camera leaves one. */
    static File photo(Activity main, String name) throws java.io.IOException {
        File photo = new File(main.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap compressed as JPEG at quality 90; try-with-resources closes the
            // file stream.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    static List<JsonObject> submissions(int idForm) {
        // Reads the server's stored submissions for a form id on every call, so waits see new
        // rows.
        return ServerState.where(TestRalrimex.server(), "form_submissions", "id_form", idForm);
    }

    /** Fill the incident report (a general detail from the server's list), Browse and Submit with a photo; it arrives on the server. */
    @Test
    public void filledFormIsSubmittedWithItsPhoto() throws Exception {
        FormFragment form = openForm("Safety Incident Report");
        Activity main = form.requireActivity();
        // onClickSelect with a select field starts a picker for a result, answered here with its
        // row 1.
        form.onClickSelect(field(form, "incident_type"));
        pickRow(main, 1);
        form.onTextChanged(field(form, "description"), "Ladder slipped");
        form.onClickSelect(field(form, "weather"));
        // Peeking leaves the request queued for pickRow; String.valueOf turns an empty queue into
        // the text "null" instead of throwing.
        waitFor("the weather options", () -> String.valueOf(shadowOf(main).peekNextStartedActivityForResult()).contains("ItemSelectionActivity"));
        pickRow(main, 1); // Rain
        File photo = photo(main, "p.jpg");
        // The paths set here are what the picker wrapper hands back when the submit step browses
        // for files.
        com.shaon2016.propicker.util.ProPickerWrapper.setPickedPaths(List.of(photo.getPath()));
        shadowOf(main).clickMenuItem(R.id.action_submit);
        press("Browse and Submit");
        // Only one stored submission for form id 2 may appear.
        waitFor("the submission on the server", () -> submissions(2).size() == 1);
        JsonObject sent = submissions(2).get(0);
        assertEquals(1, sent.get("is_submitted").getAsInt());
        assertEquals("injury", sent.getAsJsonObject("values").get("incident_type").getAsString());
        assertEquals("Ladder slipped", sent.getAsJsonObject("values").get("description").getAsString());
        assertEquals("rain", sent.getAsJsonObject("values").get("weather").getAsString());
        // The attachment's stored value is the uploaded photo's path under forms/.
        assertTrue(sent.getAsJsonObject("values").get("attachment").getAsString().startsWith("forms/")); // the photo's upload
    }

    /** Save as Draft sends the filled form to the server as a draft and closes it. */
    @Test
    public void formSavedAsDraftReachesTheServerUnsubmitted() throws Exception {
        FormFragment form = openForm("Safety Incident Report");
        MainActivity main = (MainActivity) form.requireActivity();
        form.onTextChanged(field(form, "description"), "Loose railing");
        form.onClickSelect(field(form, "incident_type"));
        pickRow(main, 0);
        // Submitting opens a dialog whose negative button saves the form as a draft.
        shadowOf(main).clickMenuItem(R.id.action_submit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the submit dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Save as Draft
        waitFor("the draft on the server", () -> submissions(2).size() == 1);
        // is_submitted 0 marks the stored row as a draft.
        assertEquals(0, submissions(2).get(0).get("is_submitted").getAsInt());
        assertEquals("Loose railing", submissions(2).get(0).getAsJsonObject("values").get("description").getAsString());
        // After the draft is saved the form closes back to the form list.
        waitFor("back at the forms", () -> shown(main) instanceof FormListFragment);
    }

    /** The server's draft opens from the drafts list with its values, gets a row picked from the lookup table
     *  (row id and the form's column) and is submitted with it. */
    @Test
    public void draftIsContinuedWithALookupTableRowAndSubmitted() throws Exception {
        MainActivity main = formList();
        // The drafts menu item lists the drafts on the server; exactly one is expected.
        shadowOf(main).clickMenuItem(R.id.action_drafts);
        waitFor("the drafts", () -> shown(main) instanceof com.ralrimex.form.ui.DraftsFragment && rows(shown(main)).getAdapter().getItemCount() == 1);
        tapRow(shown(main).getView(), 0);
        FormFragment form = form(main);
        // The condition field containing good is the sign that the draft's stored values have been
        // loaded into the form.
        waitFor("the draft's values", () -> String.valueOf(field(form, "condition").getValue()).contains("good"));
        form.onLookupTableFieldClicked(field(form, "parts_used"));
        Intent asked = asked(main);
        LookupTableFieldActivity table = (LookupTableFieldActivity) start(asked);
        // Opens the lookup table inside the field activity; its rows load through the same
        // TableViewModel instance the activity holds.
        table.onOpenLookupTable();
        TableViewModel model = new androidx.lifecycle.ViewModelProvider(table).get(TableViewModel.class);
        waitFor("the lookup rows", () -> model.getLookupTableRows().size() == 5);
        ((LookupTableDataFragment) table.getSupportFragmentManager().findFragmentById(com.ralrimex.form.R.id.lookupTableContainer))
                .onRowHeaderClicked(null, 2); // Earth cable 16mm
        // Back closes the table view, and Done then returns the picked rows after confirmation.
        table.onBackPressed();
        table.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.ralrimex.form.R.id.action_done));
        com.ralrimex.gtacv3.AppDriver.confirm();
        answer(main, asked, table);
        // The value holds the picked row's id and the one column the form keeps.
        String picked = "[{\"id_lookup_data\":\"3\",\"unit\":\"m\"}]";
        assertEquals(picked, field(form, "parts_used").getValue());
        shadowOf(main).clickMenuItem(R.id.action_submit);
        press("Submit");
        // The draft is found by its form data id, and its stored row must turn submitted.
        waitFor("the draft submitted", () -> ServerState.where(TestRalrimex.server(), "form_submissions", "id_form_data", 3002)
                .get(0).get("is_submitted").getAsInt() == 1);
        assertEquals(picked, ServerState.where(TestRalrimex.server(), "form_submissions", "id_form_data", 3002)
                .get(0).getAsJsonObject("values").get("parts_used").getAsString());
    }

    /** Picking the site fills the values of its last submitted prequal form. */
    @Test
    public void pickedSitePrefillsItsPrequalValues() throws Exception {
        FormFragment form = openForm("Site Inspection");
        form.onClickSelect(field(form, "id_project_location"));
        pickRow(form.requireActivity(), 0);
        // The notes value comes from the site's last submitted prequal form, so it appears only
        // after the site pick completes.
        waitFor("the prefilled notes", () -> "Minor rust on cabinet".equals(field(form, "notes").getValue()));
    }

    /** A date picked into its field. */
    @Test
    public void dateIsPicked() throws Exception {
        FormFragment form = openForm("Site Inspection");
        form.onClickDateSelect(field(form, "inspection_date"));
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 5 shows as 06 in the field.
        date.updateDate(2024, 5, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date set listener's update reach the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03/06/2024", field(form, "inspection_date").getValue()); // the session's DD/MM/YYYY
    }

    /** A lookup value picked from the server's list fills its linked field; an autocomplete value found by search. */
    @Test
    public void lookupFillsItsLinkedFieldAndAutocompleteFinds() throws Exception {
        FormFragment form = openForm("Site Inspection");
        form.onClickSelect(field(form, "equipment"));
        pickRow(form.requireActivity(), 0);
        // The stored value is a serialized SelectableItem, and only its value part is compared.
        assertEquals("G-200", com.caltetor.data.SelectableItem.fromString(field(form, "equipment").getValue()).getValue());
        // The linked manufacturer field fills after the equipment pick, so this waits rather than
        // asserting at once.
        waitFor("the manufacturer", () -> "PowerGen".equals(field(form, "manufacturer").getValue()));
        form.onClickSelect(field(form, "site_name"));
        Intent asked = asked(form.requireActivity());
        Activity search = start(asked);
        ((android.widget.SearchView) search.findViewById(com.ralrimex.form.R.id.search)).setQuery("Quay", false);
        // A second of virtual time lets the search query's results come in before the suggestion
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("one suggestion", () -> rowsOf(search) == 1);
        tapRow(search, 0);
        answer(form.requireActivity(), asked, search);
        // The field's value is also the assertion message, so a failure shows what was stored.
        assertTrue(field(form, "site_name").getValue(), field(form, "site_name").getValue().contains("Quay Street"));
    }

    /** A scanned code lands in its field. */
    @Test
    public void scannedCodeFillsItsField() throws Exception {
        FormFragment form = openForm("Safety Incident Report");
        while (shadowOf(form.requireActivity()).getNextStartedActivity() != null) ; // the storage permission asked after Next
        // Starting the scanner for this field; scan then follows the last activity started, types
        // the code and returns it.
        form.onClickQrCode(field(form, "serial_number"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.ralrimex.gtacv3.AppDriver.scan(form.requireActivity(), "SN-778");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("SN-778", field(form, "serial_number").getValue());
    }

    /** An address picked with the address picker fills the address field. */
    @Test
    public void pickedAddressFillsItsField() throws Exception {
        FormFragment form = openForm("Safety Incident Report");
        Activity main = form.requireActivity();
        form.onClickSelect(field(form, "site_address"));
        Intent asked = asked(main);
        Activity picker = start(asked);
        ((android.widget.EditText) picker.findViewById(com.ralrimex.form.R.id.textField)).setText("1 Harbour St");
        // The address picker returns the typed address when its submit button is pressed.
        picker.findViewById(com.ralrimex.form.R.id.btnSubmit).performClick();
        answer(main, asked, picker);
        assertEquals("1 Harbour St", field(form, "site_address").getValue());
    }

    /** A photo added on the site-doc screen reaches the server's site docs when the form is submitted. */
    @Test
    public void siteDocIsUploadedWithTheForm() throws Exception {
        FormFragment form = openForm("Safety Incident Report");
        Activity main = form.requireActivity();
        form.onClickSelect(field(form, "incident_type"));
        pickRow(main, 0);
        form.onTextChanged(field(form, "description"), "Cable cut");
        File photo = photo(main, "d.jpg");
        // The site-doc field starts its own activity for a result.
        form.onClickAddSiteDoc(field(form, "site_docs"));
        Intent asked = asked(main);
        FormFieldSiteDocsActivity docs = (FormFieldSiteDocsActivity) start(asked);
        com.shaon2016.propicker.util.ProPickerWrapper.setPickedPaths(List.of(photo.getPath()));
        // Adding a doc opens a chooser dialog; its item 1 takes the paths set on the picker
        // wrapper.
        docs.onClickAddNew();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // Gallery
        // One row on the site-doc screen shows that the photo was added.
        waitFor("the doc", () -> rowsOf(docs) == 1);
        docs.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.ralrimex.form.R.id.action_done));
        answer(main, asked, docs);
        // The picked paths are set again for the Browse and Submit step that follows.
        com.shaon2016.propicker.util.ProPickerWrapper.setPickedPaths(List.of(photo.getPath()));
        shadowOf(main).clickMenuItem(R.id.action_submit);
        press("Browse and Submit");
        waitFor("the submission on the server", () -> submissions(2).size() == 1);
        // The site-doc value stored on the server is an upload path under sitedocs/.
        assertTrue(submissions(2).get(0).getAsJsonObject("values").get("site_docs").getAsString().startsWith("sitedocs/"));
    }
}

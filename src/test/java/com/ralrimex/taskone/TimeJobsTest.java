/*
 * Drives the app under Robolectric through the bundy clock and timesheet menu items, then checks
 * the results on the screens and in the test server's records. pick opens a selector dialog
 * repeatedly until its choice list is long enough, then picks a row. clockInAndOut uses pick to
 * choose the job and cost type, clocks in and then out, and reads the user's timesheet entries
 * back from the server. submitTheWeeksTimesheet calls clockInAndOut first so the week has an
 * entry. It then walks the project, site, timesheet and submit screens, and checks the text the
 * timesheet shows for the submit result.
 */
package com.ralrimex.taskone;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
import static com.ralrimex.gtacv3.AppDriver.binding;
import static com.ralrimex.gtacv3.AppDriver.confirm;
import static com.ralrimex.gtacv3.AppDriver.follow;
import static com.ralrimex.gtacv3.AppDriver.openMenu;
import static com.ralrimex.gtacv3.AppDriver.returnResult;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.shown;
import static com.ralrimex.gtacv3.AppDriver.tapRow;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.caltetor.core.databinding.FragmentSiteSelectionBinding;
import com.caltetor.core.ui.common.select.sites.SiteSelectionFragment;
import com.caltetor.core.ui.projects.ProjectsFragment;
import com.caltetor.data.Status;
import com.google.gson.JsonObject;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.stubserver.ServerState;
import com.ralrimex.taskone.databinding.ActivitySubmitTimeSheetBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The timesheet and the bundy clock, from their menu items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class TimeJobsTest {

    /** Taps the selector, waits for a choice list that has the row (closing it while the choices are still loading), picks the row. */
    private static void pick(Activity screen, int viewId, int row) {
        // A one-element array lets the polling lambda hand the dialog back out, since a lambda can
        // only capture effectively final locals.
        AlertDialog[] choices = new AlertDialog[1];
        // Each poll taps the selector again and takes the newest dialog. It dismisses that dialog
        // at once so it does not stay open, and succeeds only when the list has more than row
        // entries. For example, row 0 needs a count of at least 1.
        waitFor("the choices", () -> {
            screen.findViewById(viewId).performClick();
            choices[0] = (AlertDialog) ShadowDialog.getLatestDialog();
            choices[0].dismiss();
            return choices[0].getListView().getCount() > row;
        });
        // The dialog whose list was long enough was dismissed inside the poll, so it is shown
        // again before its row is clicked.
        choices[0].show();
        // Position and id are both passed as row.
        choices[0].getListView().performItemClick(null, row, row);
    }

    /** Bundy clock menu item: clocks in on job J-4501 as Labour, then out; returns the user's timesheet entries on the server. */
    private static List<JsonObject> clockInAndOut(MainActivity main) {
        openMenu(main, "staffone/mastec/timesheet/bundy_clock");
        // The bundy clock screen the menu item opens.
        Activity bundy = awaitNext(main);
        // Row 0 of each selector, job first and then cost type. The entry check expects ids 1 and
        // 1 from these picks.
        pick(bundy, R.id.jobEdit, 0);
        pick(bundy, R.id.costTypeEdit, 0);
        bundy.findViewById(R.id.clockInButton).performClick();
        // The clock-out button becoming visible marks the clock-in as done. The clock-out below
        // waits for the clock-in button in the same way.
        waitFor("clocked in", () -> bundy.findViewById(R.id.clockOutButton).getVisibility() == View.VISIBLE);
        bundy.findViewById(R.id.clockOutButton).performClick();
        waitFor("clocked out", () -> bundy.findViewById(R.id.clockInButton).getVisibility() == View.VISIBLE);
        // Reads the server records keyed by PTID PT1001, read here as the logged-in user's
        // entries.
        return ServerState.where(TestRalrimex.server(), "timesheet_entries", "PTID", "PT1001");
    }

    /** Clocking in and out makes today's timesheet entry for the job and cost type. */
    @Test
    public void clockInAndOutMakesATimesheetEntry() {
        // Each test logs in anew before clocking.
        List<JsonObject> entries = clockInAndOut(loginToHome("tech1", 0));
        // Exactly one entry is expected from one clock-in and clock-out.
        assertEquals(1, entries.size());
        // Joining job id, cost type id and note with slashes checks all three in one assert, as
        // "1/1/Bundy clock".
        assertEquals("1/1/Bundy clock", entries.get(0).get("id_job").getAsString() + "/"
                + entries.get(0).get("id_time_sheet_cost_type").getAsString() + "/" + entries.get(0).get("note").getAsString());
    }

    /** The week's entries are submitted; the timesheet shows the server's answer. */
    @Test
    public void submitTheWeeksTimesheet() {
        MainActivity main = loginToHome("tech1", 0);
        // Clocking in and out first gives the week one entry to submit.
        clockInAndOut(main);
        openMenu(main, "staffone/mastec/timesheet");
        waitFor("the projects", () -> shown(main) instanceof ProjectsFragment);
        tapRow(shown(main).getView(), 0); // Harbour 5G Rollout, then its first site and Next
        waitFor("the sites", () -> shown(main) instanceof SiteSelectionFragment);
        // The binding is taken from the fragment's root view to reach its list and Next button.
        FragmentSiteSelectionBinding sites = DataBindingUtil.getBinding(shown(main).requireView());
        waitFor("a site", () -> sites.recyclerView.getAdapter().getItemCount() > 0);
        // Measuring and laying out by hand makes the RecyclerView create its child rows, so row
        // 0's checkbox can be found.
        sites.recyclerView.measure(0, 0);
        sites.recyclerView.layout(0, 0, 1080, 4000);
        ((CheckBox) sites.recyclerView.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
        sites.btnNext.performClick();
        Activity timesheet = awaitNext(main);
        // Starts the submit step from the timesheet.
        timesheet.findViewById(R.id.button).performClick();
        Activity submit = follow(timesheet);
        // Waits for status SUCCESS, meaning the week's entries have loaded, before submitting.
        waitFor("the week", () -> ((ActivitySubmitTimeSheetBinding) binding(submit)).getStatus() == Status.SUCCESS);
        // The submit action is called directly with a menu item of that id rather than through an
        // inflated menu.
        submit.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        // Accepts the confirmation dialog the submit action shows.
        confirm();
        waitFor("the submission", submit::isFinishing);
        // Hands the finished submit screen's result back to the timesheet, which then shows the
        // server's answer.
        returnResult(timesheet, submit);
        // The one entry made by clockInAndOut shows up in the count.
        assertEquals("Timesheet saved: 1 entries, 0.01 hours", ((TextView) timesheet.findViewById(R.id.text)).getText().toString());
    }
}

/*
 * Drives a ticket's workflow screens under Robolectric and checks what they show and what reaches
 * the test server. openTicket goes from login through the tickets menu, the first project, the
 * online list and the offline list to the ticket's details. task and row find a workflow item's
 * row on the my-tasks list. allTasksRow finds it on the all-tasks expandable list, and rows reads
 * a plain list screen as text. item reads one field of a workflow item from the server's records.
 * The tests tap buttons on these rows, then wait for server fields, list contents or the screen
 * opened by the tap.
 */
package com.ralrimex.taskone;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltetor.core.ui.projects.ProjectsFragment;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.stubserver.ServerState;
import com.ralrimex.taskone.databinding.FragmentWorkflowBinding;
import com.ralrimex.taskone.databinding.ItemTicketListBinding;
import com.ralrimex.taskone.databinding.ItemWorkflowListBinding;
import com.ralrimex.taskone.ui.details.TicketDetailsActivity;
import com.ralrimex.taskone.ui.incident.IncidentListFragment;
import com.ralrimex.taskone.ui.ticketasbuilt.TicketAsbuiltFragment;
import com.ralrimex.taskone.ui.tickets.TicketListFragment;
import com.ralrimex.taskone.ui.tickets.TicketListOfflineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The parts of a ticket's workflow, from the tickets menu item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class WorkflowPartsTest {

    /** Tickets → Harbour 5G Rollout → the ticket picked on the online list's tab (0 mine, 1 all) → the same tab offline → its details. */
    private static TicketDetailsActivity openTicket(int tab, int idTicket) {
        MainActivity main = loginToHome("tech1", 0);
        openMenu(main, "taskone/ticket");
        waitFor("the projects", () -> shown(main) instanceof ProjectsFragment);
        tapRow(shown(main).getView(), 0);
        waitFor("the online list", () -> shown(main) instanceof TicketListFragment);
        // Tapping the ticket on the online list picks it; Next then keeps the picked ticket
        // offline.
        tapTicket(main, tab, idTicket);
        shown(main).getView().findViewById(R.id.btnNext).performClick();
        waitFor("the offline list", () -> shown(main) instanceof TicketListOfflineFragment);
        // On the offline list the same tab is selected and the same ticket tapped, which this time
        // opens its details.
        tapTicket(main, tab, idTicket);
        return (TicketDetailsActivity) awaitNext(main);
    }

    /**
     * Selects the tab, then polls until a row bound to idTicket is laid out and clicked.
     */
    private static void tapTicket(MainActivity main, int tab, int idTicket) {
        View root = shown(main).getView();
        ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        waitFor("ticket " + idTicket, () -> {
            RecyclerView list = root.findViewById(R.id.recyclerView);
            list.measure(0, 0);
            // A 30000 px tall layout lets the list bind all its rows at once; a ticket whose row
            // lies beyond that height would not be found.
            list.layout(0, 0, 1080, 30000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((ItemTicketListBinding) DataBindingUtil.getBinding(list.getChildAt(i))).getTicket().getIdTicket() == idTicket) {
                    // performClick returns true only when the row has a click listener, so the
                    // wait ends only once the tap was handled.
                    return list.getChildAt(i).performClick();
                }
            }
            return false;
        });
    }

    /** The row of the workflow item on the my-tasks tab the workflow opens with; null while it is not listed. */
    private static ItemWorkflowListBinding task(Activity details, long idItem) {
        // No waiting here, so a null result can also show that an item has left the list.
        RecyclerView list = details.findViewById(R.id.myTaskList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 30000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemWorkflowListBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
            if (b.getWorkflowItem().getIdTicketWorkflowItem() == idItem) {
                return b;
            }
        }
        return null;
    }

    /**
     * Waits until the item is listed, then looks it up again because the lambda keeps no result.
     */
    private static ItemWorkflowListBinding row(Activity details, long idItem) {
        waitFor("workflow item " + idItem, () -> task(details, idItem) != null);
        return task(details, idItem);
    }

    /** The row of the item on the all-tasks tab. */
    private static ItemWorkflowListBinding allTasksRow(Activity details, long idItem) {
        // Selecting tab 1 switches the workflow to all tasks. Each poll then scans every group and
        // child of the adapter for the item id; a missing adapter ends the scan and the poll
        // retries.
        ExpandableListView list = details.findViewById(R.id.workflowListView);
        ((FragmentWorkflowBinding) DataBindingUtil.findBinding(list)).tabLayout.getTabAt(1).select();
        View[] found = new View[1];
        waitFor("workflow item " + idItem, () -> {
            ExpandableListAdapter a = list.getExpandableListAdapter();
            for (int g = 0; a != null && g < a.getGroupCount(); g++) {
                for (int c = 0; c < a.getChildrenCount(g); c++) {
                    if (((WorkflowItemEntity) a.getChild(g, c)).getIdTicketWorkflowItem() == idItem) {
                        // Asks the adapter for the child's view, with no view to reuse, and keeps
                        // it for the binding lookup below.
                        return (found[0] = a.getChildView(g, c, false, null, list)) != null;
                    }
                }
            }
            return false;
        });
        return DataBindingUtil.getBinding(found[0]);
    }

    /** A value of the workflow item on the server ("" when it has none). */
    private static String item(long id, String key) {
        // get(0) needs at least one server record with that id; none would throw.
        JsonObject item = ServerState.where(TestRalrimex.server(), "workflow_items", "id_ticket_workflow_item", id).get(0);
        // Returning "" for a missing key lets callers use equals and contains without a null
        // check.
        return item.has(key) ? item.get(key).getAsString() : "";
    }

    /** The rows a plain list screen shows, as "title|subtitle". */
    private static String rows(Activity screen) {
        // The window's decor view lets one lookup cover the whole activity.
        return rows(screen.getWindow().getDecorView());
    }

    private static String rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits until the list has at least one item, so an empty list keeps the wait going.
        waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t1 = list.getChildAt(i).findViewById(android.R.id.text1), t2 = list.getChildAt(i).findViewById(android.R.id.text2);
            // Rows are joined with ";" and get "|" plus the subtitle only when text2 is visible.
            // For example, two rows without subtitles give "Field Operations;Network Operations
            // Centre".
            s.append(s.length() > 0 ? ";" : "").append(t1.getText()).append(t2.getVisibility() == View.VISIBLE ? "|" + t2.getText() : "");
        }
        return s.toString();
    }

    /** The customer signs item 4014; the item is closed with the uploaded signature and leaves my tasks. */
    @Test
    public void signAWorkflowItem() {
        TicketDetailsActivity details = openTicket(0, 401);
        row(details, 4014).btnSignature.performClick();
        Activity pad = follow(details);
        // The first child of the content view is the pad that takes the drawing.
        View signature = ((android.view.ViewGroup) pad.findViewById(R.id.content)).getChildAt(0);
        // One stroke of three touch events, at t, t+50 and t+100 ms, running from (10,10) to
        // (120,80), so the pad holds a drawing before it is saved.
        long t = SystemClock.uptimeMillis();
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 80, 0));
        pad.findViewById(R.id.button).performClick();
        // Status "2" with a value ending in ".png" shows the item was closed with the uploaded
        // signature file.
        waitFor("item 4014 closed with the signature", () -> item(4014, "ticket_workflow_item_status").equals("2")
                && item(4014, "ticket_workflow_item_status_value").endsWith(".png"));
        // The pad's result goes back to the details screen, which then drops the done item from my
        // tasks.
        returnResult(details, pad);
        waitFor("item 4014 done, off my tasks", () -> task(details, 4014) == null);
    }

    /** A search typed on the workflow stays applied while the list reloads. */
    @Test
    public void workflowSearchStaysAppliedThroughAReload() {
        TicketDetailsActivity details = openTicket(0, 401);
        // Waiting for item 4011 first makes sure the list has loaded before the search is typed.
        row(details, 4011);
        FragmentWorkflowBinding workflow = DataBindingUtil.findBinding(details.findViewById(R.id.workflowListView));
        // False sets the query text without submitting it.
        workflow.search.setQuery("sign-off", false);
        // The query keeps item 4014 and hides item 4011.
        waitFor("item 4014 alone", () -> task(details, 4011) == null && task(details, 4014) != null);
        details.findViewById(R.id.btnRefresh).performClick();
        // The refresh must be finished, and the filter still applied to the reloaded items.
        waitFor("the reloaded list, still searched", () -> !workflow.swipeRefreshView.isRefreshing()
                && task(details, 4011) == null && task(details, 4014) != null);
    }

    /** The departments and the teams of item 4011. */
    @Test
    public void departmentsAndTeamsOfAnItem() {
        TicketDetailsActivity details = openTicket(0, 401);
        row(details, 4011).departments.performClick();
        // follow returns the screen opened by the tap, read here as text.
        assertEquals("Field Operations;Network Operations Centre", rows(follow(details)));
        row(details, 4011).teams.performClick();
        assertEquals("Harbour crew|Tess Tech, Lee Lead", rows(follow(details)));
    }

    /** The drone survey downloads the flight's files (the step then leaves my tasks), starts the rust analysis and checks it, all on the server. */
    @Test
    public void droneStepsDownloadFilesAndAnalyseThem() {
        // Ticket 403 on the mine tab has the drone survey items.
        TicketDetailsActivity details = openTicket(0, 403);
        droneStep(details, 4033, 0); // Download files and stop
        confirm();
        // Status "10" is what the server records once the files are downloaded.
        waitFor("the files downloaded", () -> item(4033, "ticket_workflow_item_status").equals("10"));
        waitFor("item 4033 done, off my tasks", () -> task(details, 4033) == null);
        droneStep(details, 4034, 0); // Start rust analysis
        Activity analysis = awaitNext(details);
        analysis.findViewById(R.id.button).performClick();
        // The status value must hold the quoted string "processing", and the analysis screen must
        // be closing.
        waitFor("the analysis started on the server", () -> item(4034, "ticket_workflow_item_status_value").contains("\"processing\"") && analysis.isFinishing());
        // The refresh reloads the items, so the local row picks up the status value the server now
        // holds.
        details.findViewById(R.id.btnRefresh).performClick();
        // String.valueOf turns a still-missing value into "null" instead of throwing.
        waitFor("the started analysis listed", () -> String.valueOf(row(details, 4034).getWorkflowItem().getTicketWorkflowItemStatusValue()).contains("\"processing\""));
        droneStep(details, 4034, 1); // Check analysis
        waitFor("the analysis done", () -> item(4034, "ticket_workflow_item_status_value").contains("\"done\"") && task(details, 4034) == null);
    }

    /** A tap on the drone item's header, then the step at that row of the offered steps. */
    private static void droneStep(Activity details, long idItem, int step) {
        // Tapping the item header offers the drone steps as a list dialog; the step picks its row.
        row(details, idItem).itemHeader.performClick();
        waitFor("the steps", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, step, 0);
    }

    /** The questionnaire report of the closed item 4017. */
    @Test
    public void questionnaireReportOfAnItem() {
        TicketDetailsActivity details = openTicket(0, 401);
        // Item 4017 is closed, so it is looked up on the all-tasks tab rather than my tasks.
        allTasksRow(details, 4017).btnViewReport.performClick();
        assertEquals("PPE worn?|Yes;Hazards found?|Loose cable tray", rows(follow(details)));
    }

    /** The sites affected by an incident and the sub-tickets raised from the items of ticket 402. */
    @Test
    public void affectedSitesAndSubTicketsOfItems() {
        // Ticket 402 is picked from tab 1, the all-tickets list.
        TicketDetailsActivity details = openTicket(1, 402);
        allTasksRow(details, 4024).btnViewAffectedSites.performClick();
        assertEquals("Quay Street|NW-HBR-002;Ferry Wharf|NW-HBR-003", rows(follow(details)));
        allTasksRow(details, 4022).btnShowSubticket.performClick();
        assertEquals("Replace battery string|Open", rows(follow(details)));
    }

    /** The ticket's as-built photo opens full size. */
    @Test
    public void ticketAsbuiltPhotoOpens() {
        TicketDetailsActivity details = openTicket(0, 401);
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Waits until the as-built fragment on page 2 is resumed, so its view exists before its
        // first row is tapped.
        waitFor("the as-built tab", () -> details.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TicketAsbuiltFragment && f.isResumed()));
        tapRow(details.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TicketAsbuiltFragment).findFirst().get().getView(), 0);
        Activity drawing = follow(details);
        // A non-null drawable on the image view means the photo has loaded.
        waitFor("the photo", () -> ((ImageView) ((android.view.ViewGroup) drawing.findViewById(R.id.content)).getChildAt(0)).getDrawable() != null);
    }

    /** The incidents menu item lists the customer's incidents. */
    @Test
    public void incidentsAreListed() {
        MainActivity main = loginToHome("tech1", 0);
        openMenu(main, "taskone/incident");
        waitFor("the incidents", () -> shown(main) instanceof IncidentListFragment);
        // Both incidents are listed with their subtitles, joined by rows.
        assertEquals("Storm damage May 2024|Wind damage across harbour sites;Grid outage Quay Street|Mains failure affecting two sites", rows(shown(main).getView()));
    }
}

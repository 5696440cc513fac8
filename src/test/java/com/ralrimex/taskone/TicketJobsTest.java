package com.ralrimex.taskone;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
import static com.ralrimex.gtacv3.AppDriver.find;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.openMenu;
import static com.ralrimex.gtacv3.AppDriver.returnResult;
import static com.ralrimex.gtacv3.AppDriver.shown;
import static com.ralrimex.gtacv3.AppDriver.tapRow;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltetor.core.services.RealtimeService;
import com.caltetor.core.ui.projects.ProjectsFragment;
import com.caltetor.data.local.entity.taskone.CommentEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrimex.form.ui.grouping.StandaloneFormActivity;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.stubserver.ServerState;
import com.ralrimex.taskone.databinding.FragmentChatBinding;
import com.ralrimex.taskone.databinding.ItemWorkflowListBinding;
import com.ralrimex.taskone.ui.details.TicketDetailsActivity;
import com.ralrimex.taskone.ui.tickets.TicketListFragment;
import com.ralrimex.taskone.ui.tickets.TicketListOfflineFragment;
import com.ralrimex.taskone.ui.workflow.checklist.TicketChecklistActivity;
import com.shaon2016.propicker.util.ProPickerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Tickets, workflow and chat, from the tickets menu item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class TicketJobsTest {

    private static List<JsonObject> server(String collection, String key, Object value) {
        return ServerState.where(TestRalrimex.server(), collection, key, value);
    }

    /** Tickets menu → project 11 → online list (mine, newest first: 404, 403, 401): picks the rows, next, waits for the offline list to show them. */
    private static MainActivity pickOnline(int... rows) {
        MainActivity main = loginToHome("tech1", 0);
        openMenu(main, "taskone/ticket");
        waitFor("the projects", () -> shown(main) instanceof ProjectsFragment);
        tapRow(shown(main).getView(), 0); // Harbour 5G Rollout
        waitFor("the online list", () -> shown(main) instanceof TicketListFragment);
        for (int row : rows) {
            tapRow(shown(main).getView(), row);
        }
        main.findViewById(R.id.btnNext).performClick();
        waitFor("the offline list", () -> shown(main) instanceof TicketListOfflineFragment && rowCount(main) == rows.length);
        return main;
    }

    private static int rowCount(MainActivity main) {
        RecyclerView list = find(shown(main).getView(), RecyclerView.class);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Ticket 401 kept offline and opened from the offline list. */
    private static TicketDetailsActivity openTicket() {
        MainActivity main = pickOnline(2);
        tapRow(shown(main).getView(), 0);
        return (TicketDetailsActivity) awaitNext(main);
    }

    /** The row of the workflow item in the "my tasks" list the workflow tab opens with. */
    private static ItemWorkflowListBinding task(Activity details, long idItem) {
        RecyclerView list = details.findViewById(R.id.myTaskList);
        ItemWorkflowListBinding[] row = new ItemWorkflowListBinding[1];
        waitFor("task " + idItem, () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 40000);
            for (int i = 0; i < list.getChildCount(); i++) {
                ItemWorkflowListBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
                if (b.getWorkflowItem().getIdTicketWorkflowItem() == idItem) {
                    row[0] = b;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    private static JsonObject item(long idItem) {
        return server("workflow_items", "id_ticket_workflow_item", idItem).get(0);
    }

    private static void acknowledge(Activity details, long idItem) {
        task(details, idItem).btnAck.performClick();
        waitFor("the acknowledgement on the server", () -> item(idItem).has("ticket_workflow_item_acknowledged")
                && item(idItem).get("ticket_workflow_item_acknowledged").getAsInt() == 1);
    }

    /** Attachment → Camera at Harbour Point (site of ticket 401): the photo the camera stand-in hands back has no location, the upload has the device's. */
    private static void takePhoto(View attachment, long idItem) throws IOException {
        Activity details = (Activity) attachment.getContext();
        LocationManager lm = details.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.8569);
        here.setLongitude(151.2154);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        File photo = new File(details.getFilesDir(), "door.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ProPickerWrapper.setPickedPaths(Collections.singletonList(photo.getPath()));
        attachment.performClick();
        waitFor("the photo options", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // Camera
        waitFor("the photo on the server", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return server("comments", "id_ticket_workflow_item", idItem).stream().anyMatch(c -> c.get("ticket_comment_type").getAsInt() == 2
                    && c.get("ticket_comment_latitude").getAsString().startsWith("-33.85"));
        });
    }

    /** The realtime client the main screen bound, run as Android runs a bound service (Robolectric runs none by itself). */
    private static void runRealtime() {
        boolean bound = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            bound |= RealtimeService.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue("the realtime client bound", bound);
        Robolectric.buildService(RealtimeService.class).create();
    }

    /** A form post to the replacement server, as another user's client makes it. */
    private static JsonObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(TestRalrimex.server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Tickets picked in the online list are downloaded and listed offline. */
    @Test
    public void ticketsPickedOnlineAreKeptOffline() {
        pickOnline(0, 1);
    }

    /** With tickets kept, the menu opens the offline list, and its search narrows it. */
    @Test
    public void offlineListOpensFromTheMenuAndSearches() {
        MainActivity main = pickOnline(0, 1);
        Object picked = shown(main);
        openMenu(main, "taskone/ticket");
        waitFor("a new offline list", () -> shown(main) != picked && shown(main) instanceof TicketListOfflineFragment && rowCount(main) == 2);
        ((SearchView) shown(main).getView().findViewById(R.id.search)).setQuery("drone", true);
        waitFor("ticket 403 alone", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return rowCount(main) == 1;
        });
        // A search typed just before the list is left loads nothing once it is gone.
        Object searched = shown(main);
        ((SearchView) shown(main).getView().findViewById(R.id.search)).setQuery("", false);
        openMenu(main, "taskone/ticket");
        waitFor("the list opened again", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shown(main) != searched && shown(main) instanceof TicketListOfflineFragment && rowCount(main) == 2;
        });
    }

    /** A ticket another user creates shows in the open offline list (all tickets), told by a realtime event. */
    @Test
    public void ticketOfAnotherUserShowsOffline() throws IOException {
        MainActivity main = pickOnline(0, 1);
        runRealtime();
        ((TabLayout) shown(main).getView().findViewById(R.id.tabLayout)).getTabAt(1).select(); // all tickets
        String token = post("auth/helperLogin", "username=lead1&password=secret123").getAsJsonObject("session").get("token").getAsString();
        post("taskone/ticket/createTicket?id_customer=1&token=" + token, "id_project=11&firstname=Lee&lastname=Lead");
        waitFor("the new ticket in the list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return rowCount(main) == 3;
        });
    }

    /** Acknowledging a workflow item reaches the server. */
    @Test
    public void acknowledgeAWorkflowItem() {
        acknowledge(openTicket(), 4011);
    }

    /** A camera photo without location gets the device's and passes the item's 200 m geofence. */
    @Test
    public void photoTakenOnSiteIsAttached() throws IOException {
        TicketDetailsActivity details = openTicket();
        takePhoto(task(details, 4012).attachment, 4012);
    }

    /** A ticket chat comment reaches the server and, told by a realtime event, shows in the chat. */
    @Test
    public void postAChatComment() {
        TicketDetailsActivity details = openTicket();
        runRealtime();
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor("the chat", () -> details.findViewById(R.id.etComment) != null);
        ((EditText) details.findViewById(R.id.etComment)).setText("Door fixed");
        details.findViewById(R.id.btnSend).performClick();
        waitFor("the comment on the server", () -> server("comments", "ticket_comment", "Door fixed").size() == 1);

        FragmentChatBinding chat = DataBindingUtil.getBinding((View) details.findViewById(R.id.commentBar).getParent());
        waitFor("the comment in the chat", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return chat.getResource() != null && ((List<?>) chat.getResource().data).stream().anyMatch(c -> "Door fixed".equals(((CommentEntity) c).getTicketComment()));
        });
    }

    /** A camera photo in an item's chat gets the device location and passes the item's geofence. */
    @Test
    public void chatPhotoTakenOnSiteIsAttached() throws IOException {
        TicketDetailsActivity details = openTicket();
        task(details, 4012).comments.performClick();
        Activity chat = awaitNext(details);
        waitFor("the item's comments", () -> chat.findViewById(R.id.commentBar) != null
                && ((FragmentChatBinding) DataBindingUtil.getBinding((View) chat.findViewById(R.id.commentBar).getParent())).getResource() != null);
        takePhoto(chat.findViewById(R.id.btnAttachment), 4012);
    }

    /** An ongoing item with a photo opens its checklist; the ticked entries close it on the server. */
    @Test
    public void checklistClosesTheItem() throws IOException {
        TicketDetailsActivity details = openTicket();
        acknowledge(details, 4015);
        takePhoto(task(details, 4015).attachment, 4015);
        waitFor("the item ongoing", () -> task(details, 4015).getWorkflowItem().isOngoing());
        task(details, 4015).btnChecklist.performClick();
        TicketChecklistActivity checklist = (TicketChecklistActivity) awaitNext(details);
        tapRow(checklist, 1); // Hinge bolts torqued
        checklist.findViewById(R.id.button).performClick();
        waitFor("the item closed on the server", () -> "2".equals(String.valueOf(item(4015).get("ticket_workflow_item_status"))));
        assertEquals("Hinge bolts torqued", item(4015).get("ticket_workflow_item_status_value").getAsString());
    }

    /** A select-value item is closed with the value picked from the item's values. */
    @Test
    public void selectValueItemClosesWithThePickedValue() {
        TicketDetailsActivity details = openTicket();
        acknowledge(details, 4016);
        waitFor("the item ongoing", () -> task(details, 4016).getWorkflowItem().isOngoing());
        task(details, 4016).btnClose.performClick();
        Activity picker = awaitNext(details);
        tapRow(picker, 1); // Lock set LS-1
        returnResult(details, picker);
        waitFor("the item closed on the server", () -> "2".equals(String.valueOf(item(4016).get("ticket_workflow_item_status"))));
        assertEquals("Lock set LS-1", item(4016).get("ticket_workflow_item_status_value").getAsString());
    }

    /** The item's form opens as a draft linked to it. */
    @Test
    public void linkedFormOpensADraft() {
        TicketDetailsActivity details = openTicket();
        task(details, 4013).btnForm.performClick();
        assertEquals(StandaloneFormActivity.class, awaitNext(details).getClass());
    }
}

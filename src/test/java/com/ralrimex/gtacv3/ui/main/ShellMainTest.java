/*
 * Tests of the main screen after sign-in: the home grid, drawer header, settings, customer change,
 * alert tickets, the updates board editor, a QMS push on a cold start, the shoutbox and location
 * tracking. home() signs tech1 in and waits for the home fragment. content() reads the fragment
 * filling R.id.content, which is how each test tells which module Main shows. later() advances the
 * main looper's clock inside waitFor conditions, so that delayed work runs. next() builds
 * activities that Robolectric only records, texts() flattens a view tree into text, and results
 * are checked against the stub server's tables through ServerState.where.
 */
package com.ralrimex.gtacv3.ui.main;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
import static com.ralrimex.gtacv3.AppDriver.binding;
import static com.ralrimex.gtacv3.AppDriver.confirm;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.openMenu;
import static com.ralrimex.gtacv3.AppDriver.tapRow;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Status;
import com.caltetor.data.session.SessionManager;
import com.ralrimex.gtacv3.AppDriver;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.databinding.ActivityMainBinding;
import com.ralrimex.gtacv3.databinding.ActivityMsUpdateBoardEditBinding;
import com.ralrimex.gtacv3.databinding.ActivityProfileBinding;
import com.ralrimex.gtacv3.databinding.ActivityShoutboxBinding;
import com.ralrimex.gtacv3.databinding.ItemMenuListBinding;
import com.ralrimex.gtacv3.databinding.NavHeaderMainBinding;
import com.ralrimex.gtacv3.ui.home.HomeFragment;
import com.ralrimex.gtacv3.ui.msupdates.MsUpdateBoardEditActivity;
import com.ralrimex.gtacv3.ui.profile.ProfileActivity;
import com.ralrimex.gtacv3.ui.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


import static org.robolectric.Shadows.shadowOf;

/** The main screen's home grid, drawer header, push, alert and updates board. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class ShellMainTest {

    static Fragment content(MainActivity main) {
        // Null until a fragment has been added to the content container.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Logs tech1 in for customer 1 and waits until the home grid has replaced the start-up content. */
    static MainActivity home() {
        // Index 0 is the first customer row, customer 1.
        MainActivity main = loginToHome("tech1", 0);
        // later() comes first in the condition, so the clock moves on each poll even before the
        // fragment is there; the view check waits until the fragment's view has been created.
        waitFor("the home grid", () -> later() && content(main) instanceof HomeFragment && content(main).getView() != null);
        return main;
    }

    /** Lets the main looper's clock run on (the app opens home and debounces on a delay). */
    static boolean later() {
        // Each call runs 100 ms of main-looper time and the tasks that fall due within it;
        // returning true lets it head a && chain in a waitFor condition.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return true;
    }

    /** Starts the activity of the given type that the screen started, past any permission request. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The one-element array lets the lambda store the match, since locals captured by a lambda
        // must be effectively final.
        android.content.Intent[] found = new android.content.Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // Drains every recorded start, not only the first, so intents for other components,
            // such as a permission request, are skipped; if several match, the last one wins.
            for (android.content.Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        // Robolectric records started activities without launching them, so the activity is built
        // from the found intent and setup() takes it through create, start and resume.
        return org.robolectric.Robolectric.buildActivity(type, found[0]).setup().get();
    }

    @Test
    public void homeGridOpensAModuleAndTheDrawerOpensSettingsAndChangesTheCustomer() {
        MainActivity main = home();
        RecyclerView grid = AppDriver.find(content(main).getView(), RecyclerView.class);
        // More than ten tiles means the module list has arrived and been bound.
        waitFor("the module tiles", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 10);
        grid.measure(0, 0);
        // A layout 1080 wide and 20000 tall gives every tile a view holder; at screen height,
        // findViewHolderForAdapterPosition would return null for off-screen tiles and the loop
        // below would throw.
        grid.layout(0, 0, 1080, 20000);
        // Idling the main looper lets pending binds finish before the view holders are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            // Each tile's binding carries its menu entry; the tile whose URL is
            // projectone/manage/project opens the projects module.
            if ("projectone/manage/project".equals(((ItemMenuListBinding) DataBindingUtil.getBinding(tile)).getMenu().getSysModuleMenuUrl())) {
                tile.performClick();
            }
        }
        waitFor("the projects", () -> later() && content(main) instanceof com.caltetor.core.ui.projects.ProjectsFragment);
        openMenu(main, "gtac/settings"); // a drawer item: gtac/ menus are not on the grid
        waitFor("the settings", () -> later() && content(main) instanceof SettingsFragment && content(main).getView() != null);
        String shown = texts(content(main).getView());
        // Settings must show the user's full name and the chosen customer's name; the gathered
        // text is the failure message.
        assertTrue(shown, shown.contains(SessionManager.getInstance().getUser().getFullName()) && shown.contains("Northwind Towers"));
        openMenu(main, "gtac/customers");
        tapRow(main, 1); // Southgate Fibre: the new session sends the device's token, kept as the server keeps it
        // Polls the PT1001 user row until its fcm_token equals the token in the session, so the
        // comparison uses whatever form the session holds.
        waitFor("the server's form of the token", () -> com.ralrimex.stubserver.ServerState.where(TestRalrimex.server(), "users", "PTID", "PT1001").get(0)
                .get("fcm_token").getAsString().equals(SessionManager.getInstance().getFirebaseToken()));
    }

    static String texts(View v) {
        // A TextView ends the recursion with its text and a "|" separator; for a group holding
        // TextViews "A" and "B" the result is "A|B|", and views that are neither give "".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        // Children are visited depth-first in child order, so the text follows the order of the
        // view hierarchy.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    @Test
    public void drawerAvatarOpensTheOwnProfile() {
        MainActivity main = home();
        // Header view 0 is the drawer's header, whose binding exposes the avatar image.
        NavHeaderMainBinding header = DataBindingUtil.getBinding(((ActivityMainBinding) binding(main)).navView.getHeaderView(0));
        header.imageView.performClick();
        Activity profile = awaitNext(main);
        assertEquals(ProfileActivity.class, profile.getClass());
        // The profile opened is the signed-in user's own, PT1001.
        assertEquals("PT1001", ((ActivityProfileBinding) binding(profile)).getUser().getPTID());
    }

    @Test
    public void alertsFromTwoPlacesAreFiledAtTheNearestSites() throws Exception {
        MainActivity main = home();
        openMenu(main, "taskone/ticket");
        tapRow(main, 0); // project 11
        waitFor("the ticket list", () -> main.findViewById(R.id.btnAddTicket) != null && main.findViewById(R.id.btnAddTicket).isShown());
        alertAt(main, -33.8568, 151.2153, 1); // at Harbour Point (101), the device's fix only
        alertAt(main, -33.8610, 151.2300, 2); // moved to Ferry Wharf (103)
        // The server keeps alerts oldest first, so [101, 103] checks both that two alerts were
        // filed and which site each one got.
        assertEquals(java.util.List.of(101L, 103L), alerts().stream().map(t -> t.get("id_project_location").getAsLong()).toList());
    }

    private static void alertAt(MainActivity main, double latitude, double longitude, int count) {
        Location here = new Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Adding count keeps each fix's wall-clock time later than the one before.
        here.setTime(System.currentTimeMillis() + count);
        // The first fix is at 10 s of elapsed time, the second at 20 s.
        here.setElapsedRealtimeNanos(TimeUnit.SECONDS.toNanos(10L * count)); // fixes 10 s apart, as the app asks for
        shadowOf(main.getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        main.findViewById(R.id.btnAddTicket).performClick();
        confirm();
        // Waiting for the running total, 1 and then 2, keeps the second call from passing on the
        // first alert.
        waitFor("the alert ticket", () -> alerts().size() == count);
    }

    /** Alert tickets on the server, oldest first. */
    static java.util.List<com.google.gson.JsonObject> alerts() {
        // Rows of the server's tickets table whose ticket_type_name is Alert.
        return com.ralrimex.stubserver.ServerState.where(TestRalrimex.server(), "tickets", "ticket_type_name", "Alert");
    }

    @Test
    public void updatesBoardRowOpensTheEditorWhichSavesRejectsAcceptsAndRefusesAFutureActualDate() {
        MainActivity main = home();
        openMenu(main, "projectone/board/updates__");
        tapRow(main, 0); // project 11
        waitFor("the updates board", () -> content(main) instanceof com.ralrimex.gtacv3.ui.msupdates.MsUpdatesFragment);
        // The first row of the board opens its editor.
        tapRow(main, 0);
        Activity edit = awaitNext(main);
        assertEquals(MsUpdateBoardEditActivity.class, edit.getClass());
        ActivityMsUpdateBoardEditBinding form = binding(edit);
        // A date far in the future is refused as an actual date.
        form.actualDate.setText("2099-01-01");
        form.btnSaveActualDate.performClick();
        waitFor("the refusal", () -> form.getStatus() == Status.ERROR);
        // The current forecast is kept to check that Reject restores it.
        String forecast = form.forecastDate.getText().toString();
        form.forecastDate.setText("2024-07-01");
        form.btnSaveForecastDate.performClick();
        waitFor("the saved date", () -> form.getStatus() == Status.SUCCESS);
        // Reject undoes the pending forecast change, so the field returns to the value read before
        // the edit.
        form.btnReject.performClick();
        waitFor("the restored forecast", () -> forecast.equals(form.forecastDate.getText().toString()));
        // A forecast change is made pending again, so Accept has something to accept.
        form.forecastDate.setText("2024-07-01");
        form.btnSaveForecastDate.performClick();
        waitFor("the saved date", () -> form.getStatus() == Status.SUCCESS);
        form.btnAccept.performClick();
        waitFor("the acceptance", () -> form.getStatus() == Status.SUCCESS);
        form.btnAccept.performClick(); // nothing is pending any more
        // The status goes from SUCCESS back to ERROR for the second Accept.
        waitFor("the refusal", () -> form.getStatus() == Status.ERROR);
    }

    @Test
    public void qmsApprovalPushOnAColdStartOpensTheChecklistItem() {
        MainActivity main = home();
        openMenu(main, "projectone/qms");
        tapRow(main, 0); // project 11
        waitFor("the site list", () -> main.findViewById(R.id.checkbox) != null);
        ((android.widget.CheckBox) main.findViewById(R.id.checkbox)).setChecked(true);
        main.findViewById(R.id.btnNext).performClick();
        waitFor("the audits", () -> content(main) instanceof com.caltetor.qms.ui.audit.QMSFragment);

        SessionManager.getInstance().SESSION_LOADED = false; // the app's process was restarted
        // The extras mimic a push payload; qms_detail carries the checklist and detail ids as
        // JSON.
        android.content.Intent push = MainActivity.newIntent(main).putExtra("category", "qms")
                .putExtra("subcategory", "checklistitemapproval").putExtra("qms_detail", "{\"id_qms_checklist\":501,\"id_qms_details\":5002}");
        // Main is built directly from the push intent, the way a notification would open it.
        MainActivity cold = org.robolectric.Robolectric.buildActivity(MainActivity.class, push).setup().get();
        // With the session unloaded, the cold Main starts the gate, which starts Main again; next
        // follows both, and the reopened Main must carry the push through.
        MainActivity reopened = next(next(cold, LandingActivity.class), MainActivity.class);
        // The checklist item screen shows that the push survived the trip through the gate.
        waitFor("the checklist item", () -> later() && content(reopened) instanceof com.caltetor.qms.ui.qmssubmit.QMSSubmitFragment);
    }

    /** The shoutbox of customer 2 shows lead1's message; a text posted there reaches the server. */
    @Test
    public void shoutboxOfferedOnHomeForACustomerWithItShowsAndPostsMessages() {
        MainActivity main = loginToHome("tech1", 1); // customer 2 has the shoutbox
        android.view.Menu menu = ((ActivityMainBinding) binding(main)).appBar.toolbar.getMenu();
        // The toolbar item is present and visible only for a customer that has the shoutbox.
        waitFor("the shoutbox item", () -> later() && content(main) instanceof HomeFragment
                && menu.findItem(R.id.action_shoutbox) != null && menu.findItem(R.id.action_shoutbox).isVisible());
        // performIdentifierAction runs the item's action as a tap would.
        menu.performIdentifierAction(R.id.action_shoutbox, 0);
        ActivityShoutboxBinding box = binding(awaitNext(main));
        waitFor("lead1's message", () -> {
            // Measured and laid out on each poll, so the list creates rows for comments that
            // arrived since the last poll; texts only sees views that exist.
            box.commentList.measure(0, 0);
            box.commentList.layout(0, 0, 1080, 4000);
            // The first row starts with the message text and then its author, joined by the "|"
            // separator.
            return texts(box.commentList).startsWith("Crane for Southgate Small Cells is booked for Thursday 7am|Lee Lead");
        });
        box.etComment.setText("Cabinet keys are at the depot");
        box.btnSend.performClick();
        // The posted text must be stored under customer 2, the customer the shoutbox belongs to.
        waitFor("the message on the server", () -> com.ralrimex.stubserver.ServerState.where(TestRalrimex.server(), "shoutbox_chats",
                "shoutbox_chat", "Cabinet keys are at the depot").stream().anyMatch(c -> c.get("id_customer").getAsInt() == 2));
    }

    /** Location tracking on for the customer: the main screen starts the tracking service, which reports the device's location. */
    @Test
    public void trackingServiceReportsTheDevicesLocation() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.google.gson.JsonObject settings = new com.google.gson.JsonObject();
        settings.addProperty("is_location_tracking_enabled", true);
        // The server's customer 1 row is edited before sign-in, so the settings loaded at login
        // already have tracking on.
        com.ralrimex.stubserver.ServerState.where(TestRalrimex.server(), "customers", "id_customer", 1).get(0).add("settings", settings);
        android.content.Intent bind = new android.content.Intent(app, com.caltetor.core.services.IMSLocationServiceNew.class);
        // Robolectric runs no service by itself: the app's tracking service is created here and bound/started as asked.
        org.robolectric.android.controller.ServiceController<com.caltetor.core.services.IMSLocationServiceNew> service =
                org.robolectric.Robolectric.buildService(com.caltetor.core.services.IMSLocationServiceNew.class).create();
        // Makes bindService for this intent hand back the binder of the service built here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.get().onBind(bind));
        loginToHome("tech1", 0);
        android.content.Intent started = null;
        // Drains every started-service intent and keeps the last one for the tracking service that
        // carries an action.
        for (android.content.Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getAction() != null && bind.getComponent().equals(i.getComponent())) started = i;
        }
        org.junit.Assert.assertNotNull("tracking started", started);
        // Delivers the app's start request to the service, with flags 0 and start id 1.
        service.withIntent(started).startCommand(0, 1);
        Location here = new Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.8569);
        here.setLongitude(151.2153);
        here.setTime(System.currentTimeMillis());
        // The fix goes through LocationManager; the wait ends once the PT1001 user row has a
        // last_location.
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        waitFor("the location on the server", () -> com.ralrimex.stubserver.ServerState.where(TestRalrimex.server(), "users", "PTID", "PT1001").get(0).has("last_location"));
    }
}

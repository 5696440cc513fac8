/*
 * Drives the app from login through the fibre menu to one link's map, with the AppDriver helpers
 * doing the login, navigation and waiting. After the second project row opens FibreEntryActivity,
 * the test filters the link list down to nothing, clears the filter, and taps the second link. It
 * then checks the argument given to the map fragment and the activity title. Each wait idles the
 * main looper in 500 ms steps so that any delayed filtering and list updates get to run.
 */
package com.caltetor.fibreone;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.openMenu;
import static com.ralrimex.gtacv3.AppDriver.shown;
import static com.ralrimex.gtacv3.AppDriver.tapRow;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SearchView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.fibreone.ui.fibreentry.FibreEntryActivity;
import com.caltetor.fibreone.ui.map.FibreMapFragment;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** From the fibre menu item, a link of the project is chosen and its fibre map opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class FibreJobsTest {

    @Test
    public void chosenLinkOpensItsFibreMap() {
        MainActivity main = loginToHome("tech1", 0);
        openMenu(main, "fibreone/fibreone");
        waitFor("the projects", () -> shown(main) instanceof com.caltetor.core.ui.projects.ProjectsFragment);
        // Row index 1 is the second project in the list.
        tapRow(shown(main).getView(), 1); // Fibre Backbone North
        FibreEntryActivity entry = (FibreEntryActivity) awaitNext(main);
        NavHostFragment host = (NavHostFragment) entry.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        SearchView search = entry.findViewById(R.id.search);
        RecyclerView links = entry.findViewById(R.id.recyclerView);
        // Passing false sets the query text without submitting it, so only filtering on text
        // changes applies.
        search.setQuery("no such link", false);
        waitFor("no link listed", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The adapter may not be set yet when the wait starts, hence the null check; the later
            // wait assumes it is set.
            return links.getAdapter() != null && links.getAdapter().getItemCount() == 0;
        });
        search.setQuery("", false);
        waitFor("the links again", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // With the filter cleared, the project's two links are listed again.
            return links.getAdapter().getItemCount() == 2;
        });
        tapRow(entry, 1); // NL2
        // The map counts as open once it is the host's primary navigation fragment, that is, once
        // navigation has finished.
        waitFor("the fibre map", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FibreMapFragment);
        // The map receives the chosen link's location id under idProjectLocation.
        assertEquals(202L, host.getChildFragmentManager().getPrimaryNavigationFragment().requireArguments().getLong("idProjectLocation"));
        assertEquals("NL2", String.valueOf(entry.getTitle()));
    }
}

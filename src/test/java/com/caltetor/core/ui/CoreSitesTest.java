/*
 * Robolectric UI tests that drive the app from login to a project's site list and beyond, using
 * helpers that run the main looper and poll until a condition holds. sitesOfProject11 logs in,
 * opens the project list from a QMS module menu entry, taps the first project and returns once the
 * site list has rows. The two site tests start from there: one checks search, selection and Next
 * into the audit screen, the other the nearest tab's distance label and the site detail screen.
 * The viewer test opens the photo and web dialog fragments directly over the home screen.
 */
package com.caltetor.core.ui;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
import static com.ralrimex.gtacv3.AppDriver.binding;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.tapRow;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.R;
import com.caltetor.core.databinding.ActivitySiteDetailsBinding;
import com.caltetor.core.databinding.FragmentSiteSelectionBinding;
import com.caltetor.core.databinding.PhotoViewDialogLayoutBinding;
import com.caltetor.core.ui.common.select.sites.SiteSelectionFragment;
import com.caltetor.core.ui.common.viewer.PhotoViewDialogueFragment;
import com.caltetor.core.ui.common.viewer.WebViewerDialogueFragment;
import com.caltetor.core.ui.projects.ProjectsFragment;
import com.caltetor.core.ui.sitedetails.SiteDetailActivity;
import com.caltetor.data.local.entity.ModuleMenu;
import com.caltetor.data.session.SessionManager;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.ui.home.HomeFragment;
import com.ralrimex.gtacv3.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Pick a project, select and search its sites, a site's details, the photo and web viewers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class CoreSitesTest {

    /**
     * Gives the fragment that currently fills the R.id.content container of the main activity, or
     * null when none is attached; every wait below checks its type to tell which screen is shown.
     */
    static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** From the launcher to the site list of project 11, through the project list of the QMS module. */
    static SiteSelectionFragment sitesOfProject11() {
        MainActivity main = loginToHome("tech1", 0);
        // later() runs 100 ms of main-looper work before each check, so the wait keeps moving the
        // clock until the home fragment appears.
        waitFor("the home grid", () -> later() && content(main) instanceof HomeFragment);
        // Only the menu URL is set on this ModuleMenu; the wait that follows expects that to be
        // enough to open the project list.
        ModuleMenu qms = new ModuleMenu();
        qms.setSysModuleMenuUrl("projectone/qms");
        main.onModuleMenuSelect(qms);
        waitFor("the projects", () -> content(main) instanceof ProjectsFragment);
        // The first project row must be project 11; the site list and the later checks on site 101
        // and its audits depend on that project being in the session.
        tapRow(main, 0);
        assertEquals(11, SessionManager.getInstance().getProject().getIdProject());
        // Waits for rows as well as for the fragment type, so the caller gets a list whose adapter
        // already holds data.
        waitFor("the sites", () -> content(main) instanceof SiteSelectionFragment && rows(main) > 0);
        return (SiteSelectionFragment) content(main);
    }

    /**
     * Runs 100 ms of posted main-looper work and returns true, so it can lead an && chain inside a
     * wait condition and run before the real check.
     */
    static boolean later() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return true;
    }

    /**
     * Counts the items of the content fragment's RecyclerView adapter, treating a list with no
     * adapter yet as empty; it assumes the content fragment already has a view.
     */
    static int rows(MainActivity main) {
        RecyclerView list = content(main).getView().findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchedSiteSelectedWithNextLoadsItsAudits() {
        SiteSelectionFragment sites = sitesOfProject11();
        MainActivity main = (MainActivity) sites.getActivity();
        // QMS lists only active candidates: site 103 is not one.
        assertEquals(2, rows(main));
        FragmentSiteSelectionBinding list = androidx.databinding.DataBindingUtil.getBinding(sites.getView());
        list.btnNext.performClick();
        assertTrue(content(main) instanceof SiteSelectionFragment); // nothing selected: stays
        list.search.setQuery("no such site", false);
        // setQuery with submit false only changes the query text; idling two seconds lets any
        // delayed work from that change run before the row count is polled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor("no site listed", () -> rows(main) == 0);
        list.search.setQuery("Quay", false);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor("the search result", () -> rows(main) == 1);
        // Measuring and laying out the list at a fixed 1080 by 4000 size, then idling, makes the
        // RecyclerView create child views, so getChildAt(0) returns the single listed site instead
        // of null.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 4000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((CheckBox) list.recyclerView.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
        // Ticking the row's checkbox is what selects the site; with a selection, Next leaves the
        // site list for the QMS audit screen.
        list.btnNext.performClick();
        waitFor("the audits of the chosen site", () -> content(main) instanceof com.caltetor.qms.ui.audit.QMSFragment);
        // The audit list shows the one site whose QMS data Next loaded.
        waitFor("the chosen site's audits", () -> rows(main) == 1);
    }

    @Test
    public void nearestTabShowsTheSitesDistanceAndTappingASiteShowsItsDetails() {
        // The location is simulated on the LocationManager shadow before navigating, so it is
        // already in place when the site list is shown.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.8569); // 11 m from site 101
        here.setLongitude(151.2153);
        here.setTime(System.currentTimeMillis());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        SiteSelectionFragment sites = sitesOfProject11();
        FragmentSiteSelectionBinding list = androidx.databinding.DataBindingUtil.getBinding(sites.getView());
        // Selects the second tab, the one expected to order sites by distance.
        list.tabLayout.getTabAt(1).select();
        // Each poll re-measures and re-lays out the list, because new rows get child views only
        // after layout, then reads the third child of the first row, which is expected to hold the
        // distance text.
        waitFor("the nearest site's distance", () -> {
            list.recyclerView.measure(0, 0);
            list.recyclerView.layout(0, 0, 1080, 4000);
            return later() && list.recyclerView.getChildCount() > 0
                    && "11 m".equals(((android.widget.TextView) ((android.view.ViewGroup) list.recyclerView.getChildAt(0)).getChildAt(2)).getText().toString());
        });
        tapRow(sites.getActivity(), 0);
        // Tapping a site starts a new activity; awaitNext is expected to return the activity
        // started from the site list.
        Activity details = awaitNext(sites.getActivity());
        assertEquals(SiteDetailActivity.class, details.getClass());
        ActivitySiteDetailsBinding shown = binding(details);
        waitFor("the details", () -> shown.recyclerView.getAdapter().getItemCount() > 0);
        // The action bar title is checked against the site code expected for the nearest site, the
        // one that was tapped.
        assertEquals("NW-HBR-001", ((androidx.appcompat.app.AppCompatActivity) details).getSupportActionBar().getTitle());
    }

    @Test
    public void photoViewerShowsTheServersPictureAndWebViewerLoadsTheDecodedPage() {
        MainActivity main = loginToHome("tech1", 0);
        // The fragment gets a relative path, and the binding's viewer URL must be the session's
        // viewer endpoint with that path appended as plain text.
        PhotoViewDialogueFragment photo = PhotoViewDialogueFragment.newInstance("qms/seed_foundation.png");
        photo.show(main.getSupportFragmentManager(), PhotoViewDialogueFragment.TAG);
        waitFor("the photo", () -> photo.getView() != null);
        PhotoViewDialogLayoutBinding shown = androidx.databinding.DataBindingUtil.getBinding(photo.getView());
        assertEquals(SessionManager.getInstance().getViewerEndpoint() + "qms/seed_foundation.png", shown.getViewerUrl());
        // One press of rotate-right must turn the image view from 0 to exactly 90 degrees, since
        // the delta is 0.
        shown.btnRotateRight.performClick();
        assertEquals(90f, shown.photo.getRotation(), 0f);
        shown.closeViewer.performClick();
        // Waits for the dismissal so that the web dialog is the only one shown next.
        waitFor("the photo to close", () -> !photo.isAdded());

        // The argument is percent-encoded and holds an HTML entity; the assertion below expects
        // the fragment to undo both before it loads the page.
        WebViewerDialogueFragment web = WebViewerDialogueFragment.newInstance("https%3A%2F%2Fexample.org%2Fdoc%3Fa%3D1%26amp%3Bb%3D2");
        web.show(main.getSupportFragmentManager(), WebViewerDialogueFragment.TAG);
        waitFor("the page", () -> web.getView() != null);
        // The Robolectric WebView shadow records the last URL given to loadUrl, so the decoded
        // address is checked without any network.
        assertEquals("https://example.org/doc?a=1&b=2",
                shadowOf(((com.caltetor.core.databinding.WebViewDialogLayoutBinding) androidx.databinding.DataBindingUtil.getBinding(web.getView())).webview).getLastLoadedUrl());
    }
}

/*
 * Tests that walk the start-up path from the launcher screen by screen, asserting each screen's
 * class and the session state between steps, and check that a refused password keeps the user on
 * login with the server's message. Every awaitNext hands back the screen the previous one started,
 * so the order of assertions mirrors the order in which the app opens its screens.
 */
package com.ralrimex.gtacv3.ui.main;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
import static com.ralrimex.gtacv3.AppDriver.binding;
import static com.ralrimex.gtacv3.AppDriver.start;
import static com.ralrimex.gtacv3.AppDriver.tapRow;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.caltetor.data.session.SessionManager;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.databinding.ActivityLoginBinding;
import com.ralrimex.gtacv3.ui.customers.CustomerSelectionActivity;
import com.ralrimex.gtacv3.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the launcher, log in and pass the start-up gate to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class AppStartTest {

    @Test
    public void loginFromTheLauncherReachesTheMainScreen() {
        // start launches the launcher activity; awaitNext then moves to the screen it starts.
        Activity landing = start(LandingActivity.class);
        Activity login = awaitNext(landing);
        assertEquals(LoginActivity.class, login.getClass());

        ActivityLoginBinding form = binding(login);
        form.username.setText("tech1");
        form.password.setText("secret123");
        form.btnLogin.performClick();

        // Main opens straight after sign-in, before the session has finished loading.
        Activity main = awaitNext(login);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        // Main bounces to the start-up gate until the session is loaded, which then opens Main.
        Activity gate = awaitNext(main);
        assertEquals(LandingActivity.class, gate.getClass());
        // tech1 works for several customers: the gate asks which one.
        Activity customers = awaitNext(gate);
        assertEquals(CustomerSelectionActivity.class, customers.getClass());
        // The first row is customer 1, as the assertion on getIdCustomer below shows.
        tapRow(customers, 0);
        Activity gateAgain = awaitNext(customers);
        // The chosen customer is stored in the session before the gate moves on.
        assertEquals(1, SessionManager.getInstance().getIdCustomer());
        Activity home = awaitNext(gateAgain);
        assertEquals(MainActivity.class, home.getClass());
        // Main has at least one fragment once its home content is attached.
        waitFor("the home screen", () -> ((MainActivity) home).getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysOnLogin() {
        Activity login = awaitNext(start(LandingActivity.class));
        ActivityLoginBinding form = binding(login);
        form.username.setText("tech1");
        form.password.setText("wrong-password");
        form.btnLogin.performClick();
        // The error shows up asynchronously in a Material snackbar, so the test polls until its
        // text view exists.
        waitFor("the error", () -> login.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // The text is the server's message, shown as sent.
        assertEquals("Invalid username or password",
                ((TextView) login.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // No started activity is queued, so the failed sign-in opened no other screen.
        assertNull(org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}

/*
 * Tests that drive the app from its launcher through sign-in and its start-up gates against the
 * stub server, which each test's new Application starts with fresh seed data. gate and pastGate
 * follow the chain of screens that each step starts, so the other tests begin on whatever screen
 * the gate opens for a given account. Each test then acts on that screen's binding and waits on
 * the form's status, on the resumed screens, or on rows in the server's state.
 */
package com.ralrimex.gtacv3.ui;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
import static com.ralrimex.gtacv3.AppDriver.binding;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.openMenu;
import static com.ralrimex.gtacv3.AppDriver.start;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.caltetor.data.Status;
import com.caltetor.data.session.SessionManager;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.databinding.ActivityForgotPasswordBinding;
import com.ralrimex.gtacv3.databinding.ActivityLicenseAgreementBinding;
import com.ralrimex.gtacv3.databinding.ActivityLoginBinding;
import com.ralrimex.gtacv3.databinding.ActivityPasswordExpiredBinding;
import com.ralrimex.gtacv3.ui.customers.CustomerSelectionActivity;
import com.ralrimex.gtacv3.ui.license.LicenseAgreementActivity;
import com.ralrimex.gtacv3.ui.login.LoginActivity;
import com.ralrimex.gtacv3.ui.main.LandingActivity;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.gtacv3.ui.password.PasswordExpiredActivity;
import com.ralrimex.stubserver.ServerState;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in variants, the licence and password gates, language and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class ShellAccountTest {

    /** From the launcher: logs in with the seed password, then as pastGate. */
    static Activity gate(String user) {
        // The launcher's next screen is the login form, so the first awaitNext hands back the
        // login activity.
        Activity login = awaitNext(start(LandingActivity.class));
        ActivityLoginBinding form = binding(login);
        form.username.setText(user);
        // newbie, expired and tech1 all sign in with this password in these tests.
        form.password.setText("secret123");
        form.btnLogin.performClick();
        return pastGate(login);
    }

    /** After a sign-in on the login screen: the screen the start-up gate opens after the customer choice. */
    static Activity pastGate(Activity login) {
        // Three steps: login starts Main, Main bounces to the start-up gate, and the gate starts
        // the screen it picks for this user.
        Activity next = awaitNext(awaitNext(awaitNext(login)));
        // For an account with several customers the gate first opens the customer choice, and two
        // more steps, back through the gate, reach the final screen.
        return next instanceof CustomerSelectionActivity ? awaitNext(awaitNext(next)) : next;
    }

    @Test
    public void declinedLicenceLogsOutAndAcceptedLicenceOpensHome() {
        // newbie has not accepted the licence, so the gate stops at the licence screen instead of
        // Main.
        Activity licence = gate("newbie");
        assertEquals(LicenseAgreementActivity.class, licence.getClass());
        ((ActivityLicenseAgreementBinding) binding(licence)).btnDecline.performClick();
        // Declining goes back to login and ends the session, as the next assertion checks.
        assertEquals(LoginActivity.class, awaitNext(licence).getClass());
        assertFalse(SessionManager.getInstance().isLoggedIn());

        // A full second sign-in is needed because the decline logged the user out.
        licence = gate("newbie");
        ((ActivityLicenseAgreementBinding) binding(licence)).btnAccept.performClick();
        // Main bounces to the gate, which re-reads the user and now lets it through.
        assertEquals(MainActivity.class, awaitNext(awaitNext(awaitNext(licence))).getClass());
    }

    @Test
    public void expiredPasswordMustBeChangedWithTheRightCurrentOne() throws Exception {
        // The gate routes this account to the password change form instead of Main.
        Activity screen = gate("expired");
        assertEquals(PasswordExpiredActivity.class, screen.getClass());
        ActivityPasswordExpiredBinding form = binding(screen);
        // Only the current password is wrong, while the new pair matches, so the refusal can come
        // only from the current-password check.
        form.currentPassword.setText("wrong-one");
        form.newPassword.setText("brandnew99");
        form.confirmPassword.setText("brandnew99");
        form.btnChangePassword.performClick();
        waitFor("the refusal", () -> form.getStatus() == Status.ERROR);
        // After the refusal no screen has been started, so the form stays open for a retry.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // Only the current password is corrected: the new and confirmation fields keep their text
        // from the first try.
        form.currentPassword.setText("secret123");
        form.btnChangePassword.performClick();
        // Two steps from the change form reach Main.
        assertEquals(MainActivity.class, awaitNext(awaitNext(screen)).getClass());
    }

    @Test
    public void forgotPasswordSendsTheResetOnlyForAKnownAccount() {
        Activity login = awaitNext(start(LandingActivity.class));
        ((ActivityLoginBinding) binding(login)).forgotPassword.performClick();
        ActivityForgotPasswordBinding form = binding(awaitNext(login));
        // The address below is not the one registered for tech1, so the first request must be
        // refused.
        form.userId.setText("tech1");
        form.emailAddress.setText("nobody@example.com");
        form.btnResetPassword.performClick();
        waitFor("the refusal", () -> form.getStatus() == Status.ERROR);
        // With the account's own address the same form goes from ERROR to SUCCESS.
        form.emailAddress.setText("tech1@example.com");
        form.btnResetPassword.performClick();
        waitFor("the reset", () -> form.getStatus() == Status.SUCCESS);
    }

    @Test
    public void azureSignInOpensHomeForTheRegisteredAccount() {
        Activity login = awaitNext(start(LandingActivity.class));
        ActivityLoginBinding form = binding(login);
        // The button need not be shown at first, so the test polls until it is before clicking.
        waitFor("the Azure button", () -> form.btnLoginAzure.isShown());
        form.btnLoginAzure.performClick();
        assertEquals(MainActivity.class, pastGate(login).getClass());
        // The Azure sign-in logs in as the account with PTID PT1004, with nothing typed into the
        // form.
        assertEquals("PT1004", SessionManager.getInstance().getUser().getPTID());
    }

    @Test
    public void choosingALanguageRebuildsTheLoginScreenTranslated() {
        Activity login = awaitNext(start(LandingActivity.class));
        ((ActivityLoginBinding) binding(login)).btnLanguage.performClick();
        // The language list comes up as an AlertDialog; Robolectric's latest dialog is polled
        // until it is one.
        waitFor("the language list", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Waits for the rebuild itself: left pending, it would run in the next test.
        waitFor("the rebuilt login screen", () -> login.isDestroyed());
        // The rebuilt screen is a new LoginActivity instance, so it is looked up among the resumed
        // activities rather than reused from the destroyed one.
        Activity again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a instanceof LoginActivity).findFirst().get();
        // The translated label may appear after the new screen resumes, so its text is polled.
        waitFor("the Spanish sign-in button", () -> "Iniciar sesión".equals(((ActivityLoginBinding) binding(again)).btnLogin.getText().toString()));
        assertEquals("es", SessionManager.getInstance().getLang().getSysLanguageCode());
    }

    @Test
    public void logoutFromTheMenuOpensLogin() {
        MainActivity main = loginToHome("tech1", 0);
        // Logout happens only once the session has a positive app-session id, that is, once the
        // server has recorded its start.
        waitFor("the session's start on the server", () -> SessionManager.getInstance().getIdAppSession() > 0);
        openMenu(main, "gtac/logout");
        // Logging out from Main's menu opens login and clears the session.
        assertEquals(LoginActivity.class, awaitNext(main).getClass());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // The session's end, queued at logout, reaches the server after the session is gone.
        waitFor("the session's end on the server", () -> ServerState.where(TestRalrimex.server(), "tracking", "type", "1").size() == 1);
    }
}

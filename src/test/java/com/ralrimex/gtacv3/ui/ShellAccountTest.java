package com.ralrimex.gtacv3.ui;

import static com.ralrimex.gtacv3.AppDriver.awaitNext;
import static com.ralrimex.gtacv3.AppDriver.binding;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J3-J7, J9: sign-in variants, the licence and password gates, language and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class ShellAccountTest {

    /** From the launcher: logs in and returns the screen the start-up gate opens after the customer choice. */
    static Activity gate(String user) {
        Activity login = awaitNext(start(LandingActivity.class));
        ActivityLoginBinding form = binding(login);
        form.username.setText(user);
        form.password.setText("secret123");
        form.btnLogin.performClick();
        Activity next = awaitNext(awaitNext(awaitNext(login)));
        return next instanceof CustomerSelectionActivity ? awaitNext(awaitNext(next)) : next;
    }

    @Test
    public void declinedLicenceLogsOutAndAcceptedLicenceOpensHome() {
        Activity licence = gate("newbie");
        assertEquals(LicenseAgreementActivity.class, licence.getClass());
        ((ActivityLicenseAgreementBinding) binding(licence)).btnDecline.performClick();
        assertEquals(LoginActivity.class, awaitNext(licence).getClass());
        assertFalse(SessionManager.getInstance().isLoggedIn());

        licence = gate("newbie");
        ((ActivityLicenseAgreementBinding) binding(licence)).btnAccept.performClick();
        // Main bounces to the gate, which re-reads the user and now lets it through.
        assertEquals(MainActivity.class, awaitNext(awaitNext(awaitNext(licence))).getClass());
    }

    @Test
    public void expiredPasswordMustBeChangedWithTheRightCurrentOne() throws Exception {
        Activity screen = gate("expired");
        assertEquals(PasswordExpiredActivity.class, screen.getClass());
        ActivityPasswordExpiredBinding form = binding(screen);
        form.currentPassword.setText("wrong-one");
        form.newPassword.setText("brandnew99");
        form.confirmPassword.setText("brandnew99");
        form.btnChangePassword.performClick();
        waitFor("the refusal", () -> form.getStatus() == Status.ERROR);
        assertNull(shadowOf(screen).peekNextStartedActivity());
        form.currentPassword.setText("secret123");
        form.btnChangePassword.performClick();
        assertEquals(MainActivity.class, awaitNext(awaitNext(screen)).getClass());
    }

    @Test
    public void forgotPasswordSendsTheResetOnlyForAKnownAccount() {
        Activity login = awaitNext(start(LandingActivity.class));
        ((ActivityLoginBinding) binding(login)).forgotPassword.performClick();
        ActivityForgotPasswordBinding form = binding(awaitNext(login));
        form.userId.setText("tech1");
        form.emailAddress.setText("nobody@example.com");
        form.btnResetPassword.performClick();
        waitFor("the refusal", () -> form.getStatus() == Status.ERROR);
        form.emailAddress.setText("tech1@example.com");
        form.btnResetPassword.performClick();
        waitFor("the reset", () -> form.getStatus() == Status.SUCCESS);
    }

}

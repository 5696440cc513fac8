/*
 * Checks that session state survives a restart. One SessionManager stores a session, user,
 * customer and project, then a second instance initialized from the same Context loads them back.
 * The first load confirms that no one is logged in beforehand, so the later assertions can only
 * pass through what the setters wrote.
 */
package com.caltetor.data.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.caltetor.data.local.entity.Session;
import com.caltetor.data.local.entity.User;
import com.caltetor.data.local.entity.projectone.ProjectEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {

    @Test
    public void aRestartKeepsLoginCustomerAndProject() {
        Context context = RuntimeEnvironment.getApplication();
        SessionManager sm = SessionManager.initialize(context);
        sm.load();
        assertFalse(sm.isLoggedIn());
        Session session = new Session();
        session.setToken("tok");
        User user = new User();
        user.setPTID("PT1");
        ProjectEntity project = new ProjectEntity();
        project.setIdProject(21);
        sm.setSession(session);
        sm.setUser(user);
        sm.setIdCustomer(2);
        sm.setProject(project);

        // A fresh instance from the same context plays the part of the next app start, so only
        // stored state can reach it.
        SessionManager restarted = SessionManager.initialize(context);
        restarted.load();
        assertTrue(restarted.isLoggedIn());
        assertEquals("tok", restarted.getSession().getToken());
        assertEquals("PT1", restarted.getUser().getPTID());
        // Setting a customer id is what makes a customer count as selected after the reload.
        assertTrue(restarted.isCustomerSelected());
        assertEquals(2, restarted.getIdCustomer());
        assertEquals(21, restarted.getProject().getIdProject());
    }
}

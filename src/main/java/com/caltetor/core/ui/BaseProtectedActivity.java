package com.caltetor.core.ui;

import android.location.Location;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.caltetor.core.utils.NXOCoreNavigateUtils;
import com.caltetor.data.remote.services.taskone.DroneService;
import com.caltetor.data.session.SessionManager;

import javax.inject.Inject;

/**
 * Base of the screens that need a logged-in user. Without a login the screen sends the user to
 * the login screen and finishes right after super.onCreate, so subclasses must check
 * SessionManager.isLoggedIn() before doing their own setup.
 */
public abstract class BaseProtectedActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    @Inject
    DroneService droneService;

    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isProtected() && !SessionManager.getInstance().isLoggedIn()) {
            NXOCoreNavigateUtils.navigateToLogin(this);
        }
    }

    /**
     * Screens that never need realtime events return false.
     */
    protected boolean realtimeConnectionNeeded() {
        return true;
    }

    /**
     * No realtime service is part of this build, so there is nothing to bind or unbind.
     */
    protected void bindRealtimeService(boolean bind) {
    }

    /**
     * The screen's current device fix when it keeps one, else the session's, else the one set here.
     */
    public Location getLocation() {
        Location current = this instanceof LocationRequestCallback ? ((LocationRequestCallback) this).getNXOLocation() : null;
        if (current == null) {
            current = SessionManager.getInstance().getLocation();
        }
        return current != null ? current : location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}

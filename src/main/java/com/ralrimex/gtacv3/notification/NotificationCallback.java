/*
 * Receives the outcome of resolving a QMS approval intent against locally stored data.
 */
package com.ralrimex.gtacv3.notification;

public interface NotificationCallback {
    void onQmsApproval();
    void onSiteNotLoaded();
}

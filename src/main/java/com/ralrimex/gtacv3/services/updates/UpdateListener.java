package com.ralrimex.gtacv3.services.updates;

/**
 * Hears how an app update check and download go.
 */
public interface UpdateListener {
    void updateAvailable(boolean forceUpdate);

    void updateReady();

    void updateDownloadCompleted();

    void updateWasPreviouslyCanceled();

    void updateDownloadFailed();

    void updateDownloadProgress(int downloadProgress);
}

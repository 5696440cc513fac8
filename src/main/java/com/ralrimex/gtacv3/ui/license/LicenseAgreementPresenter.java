package com.ralrimex.gtacv3.ui.license;

import android.view.View;

/**
 * Click targets of the licence agreement layout.
 */
public interface LicenseAgreementPresenter {
    void onAccept(View v);

    void onDeclined(View v);
}

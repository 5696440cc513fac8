/*
 * Lists the clicks of the milestone edit layout: a pick and a save for each of the three dates,
 * then accept and reject, all handled by MsUpdateBoardEditActivity.
 */
package com.ralrimex.gtacv3.ui.msupdates;

/**
 * Click targets of the milestone-update edit layout.
 */
public interface MSUpdateBoardEditCallback {
    void onClickSelectPlannedDate();

    void onClickSavePlannedDate();

    void onClickSelectForecastDate();

    void onClickSaveForecastDate();

    void onClickSelectActualDate();

    void onClickSaveActualDate();

    void onClickAccept();

    void onClickReject();
}

package com.ralrimex.gtacv3.ui.msupdates;

import com.caltetor.data.local.entity.projectone.MSUpdateEntity;

/**
 * Told which milestone update was tapped on the board.
 */
public interface MSUpdateListCallback {
    void onSelectMsUpdate(MSUpdateEntity item);
}

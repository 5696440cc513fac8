package com.caltetor.data.local.computed.projectone;

import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;

import java.util.List;

/**
 * The items of one checklist template and how many of them are completed.
 */
public class DetailsData {

    // region Attributes

    private List<QMSDetailsEntity> detailsList;

    private int completedCount;

    // endregion

    // region Getters and Setters

    public List<QMSDetailsEntity> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<QMSDetailsEntity> detailsList) {
        this.detailsList = detailsList;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    // endregion
}

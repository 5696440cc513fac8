package com.caltetor.data.local.entity.taskone;

import com.google.gson.annotations.SerializedName;

/**
 * An alert shown on the alert details screen.
 */
public class AlertEntity {

    // region Attributes

    @SerializedName("alert_subject")
    private String alertSubject;

    @SerializedName("alert_description")
    private String alertDescription;

    // endregion

    // region Getters and Setters

    public String getAlertSubject() {
        return alertSubject;
    }

    public void setAlertSubject(String alertSubject) {
        this.alertSubject = alertSubject;
    }

    public String getAlertDescription() {
        return alertDescription;
    }

    public void setAlertDescription(String alertDescription) {
        this.alertDescription = alertDescription;
    }

    // endregion
}

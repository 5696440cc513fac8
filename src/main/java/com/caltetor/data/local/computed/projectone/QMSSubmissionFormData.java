package com.caltetor.data.local.computed.projectone;

/**
 * The responsible person and group chosen for a checklist submission.
 */
public class QMSSubmissionFormData {

    // region Attributes

    private String responsiblePersonPTID;

    private String responsibleGroupId;

    // endregion

    // region Getters and Setters

    public String getResponsiblePersonPTID() {
        return responsiblePersonPTID;
    }

    public void setResponsiblePersonPTID(String responsiblePersonPTID) {
        this.responsiblePersonPTID = responsiblePersonPTID;
    }

    public String getResponsibleGroupId() {
        return responsibleGroupId;
    }

    public void setResponsibleGroupId(String responsibleGroupId) {
        this.responsibleGroupId = responsibleGroupId;
    }

    // endregion
}

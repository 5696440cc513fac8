/*
 * Holds one locally kept form submission as a Room row in form_submission, which Gson can also
 * read from or write to JSON under the snake_case keys. Its field values live in separate
 * FormSubmissionFieldValue rows that point back through idFormSubmission, so the submission must
 * be inserted first to get the id those rows need. The three flags submitted, hasLocalUpdates and
 * autoSaved are plain columns, and nothing here checks how they combine.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A form filled on the device: a draft (submitted false) or a submission waiting for sync.
 * hasLocalUpdates false marks a draft loaded from the server; autoSaved marks the draft made when
 * a form is opened.
 */
@Entity(tableName = "form_submission")
public class FormSubmissionEntity {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    @SerializedName("id_form_submission")
    private long idFormSubmission;

    /**
     * Kept as an int while the other ids are long, the same type as idForm in PrequalFormSiteData.
     */
    @SerializedName("id_form")
    private int idForm;

    @SerializedName("id_form_data")
    private long idFormData;

    @SerializedName("id_ticket_workflow_item")
    private long idTicketWorkflowItem;

    @SerializedName("draft_name")
    private String draftName;

    @SerializedName("form_name")
    private String formName;

    @SerializedName("submitted")
    private boolean submitted;

    @SerializedName("has_local_updates")
    private boolean hasLocalUpdates;

    @SerializedName("auto_saved")
    private boolean autoSaved;

    // endregion

    // region Getters and Setters

    public long getIdFormSubmission() {
        return idFormSubmission;
    }

    /**
     * Room treats 0 as unset on an autoGenerate key and assigns a new id on insert; a non-zero
     * value set here makes the insert use that id instead.
     */
    public void setIdFormSubmission(long idFormSubmission) {
        this.idFormSubmission = idFormSubmission;
    }

    public int getIdForm() {
        return idForm;
    }

    public void setIdForm(int idForm) {
        this.idForm = idForm;
    }

    public long getIdFormData() {
        return idFormData;
    }

    public void setIdFormData(long idFormData) {
        this.idFormData = idFormData;
    }

    public long getIdTicketWorkflowItem() {
        return idTicketWorkflowItem;
    }

    public void setIdTicketWorkflowItem(long idTicketWorkflowItem) {
        this.idTicketWorkflowItem = idTicketWorkflowItem;
    }

    public String getDraftName() {
        return draftName;
    }

    public void setDraftName(String draftName) {
        this.draftName = draftName;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    /**
     * The name is the is-prefix plus the field name, which Room accepts as the getter for the
     * boolean hasLocalUpdates column.
     */
    public boolean isHasLocalUpdates() {
        return hasLocalUpdates;
    }

    public void setHasLocalUpdates(boolean hasLocalUpdates) {
        this.hasLocalUpdates = hasLocalUpdates;
    }

    public boolean isAutoSaved() {
        return autoSaved;
    }

    public void setAutoSaved(boolean autoSaved) {
        this.autoSaved = autoSaved;
    }

    // endregion
}

/*
 * Holds the form definitions as Gson parses them from the server's JSON, filling each field from
 * the key in its @SerializedName. A key missing from the JSON leaves its field null. The class
 * only carries data: nothing here links details, fields, options or jobs to the form they belong
 * to.
 */
package com.caltetor.data.local.computed.projectone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.projectone.Form;
import com.caltetor.data.local.entity.projectone.FormDetail;
import com.caltetor.data.local.entity.projectone.FormDetailDropDownOption;
import com.caltetor.data.local.entity.projectone.FormDropDownJob;
import com.caltetor.data.local.entity.projectone.FormField;
import com.caltetor.data.local.entity.projectone.FormFieldType;
import com.caltetor.data.local.entity.projectone.GdAccess;
import com.caltetor.data.local.entity.projectone.GeneralDetailListItem;

import java.util.List;

/**
 * The form definitions as the server sends them (forms and their parts), or one form with its
 * parts when a form is opened (form set, forms null).
 */
public class FormData {

    // region Attributes

    @SerializedName("form")
    private Form form;

    @SerializedName("forms")
    private List<Form> forms;

    /**
     * The JSON key differs from the Java name, so renaming the field is harmless, but changing the
     * annotation string stops Gson from filling it.
     */
    @SerializedName("form_details")
    private List<FormDetail> details;

    @SerializedName("form_detail_dropdown_options")
    private List<FormDetailDropDownOption> dropDownOptions;

    @SerializedName("form_fields")
    private List<FormField> fields;

    @SerializedName("form_field_types")
    private List<FormFieldType> fieldTypes;

    /**
     * Like the other lists, this stays null rather than empty when the server omits the key, so
     * check for null before iterating.
     */
    @SerializedName("jobs")
    private List<FormDropDownJob> jobs;

    @SerializedName("gd_access")
    private List<GdAccess> gdaccess;

    @SerializedName("general_detail_lists")
    private List<GeneralDetailListItem> generalDetailLists;

    // endregion

    // region Getters and Setters

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public List<Form> getForms() {
        return forms;
    }

    public void setForms(List<Form> forms) {
        this.forms = forms;
    }

    public List<FormDetail> getDetails() {
        return details;
    }

    /**
     * The given list reference is stored as is, not copied, so later changes to that list show
     * through the getter.
     */
    public void setDetails(List<FormDetail> details) {
        this.details = details;
    }

    public List<FormDetailDropDownOption> getDropDownOptions() {
        return dropDownOptions;
    }

    public void setDropDownOptions(List<FormDetailDropDownOption> dropDownOptions) {
        this.dropDownOptions = dropDownOptions;
    }

    public List<FormField> getFields() {
        return fields;
    }

    public void setFields(List<FormField> fields) {
        this.fields = fields;
    }

    public List<FormFieldType> getFieldTypes() {
        return fieldTypes;
    }

    public void setFieldTypes(List<FormFieldType> fieldTypes) {
        this.fieldTypes = fieldTypes;
    }

    public List<FormDropDownJob> getJobs() {
        return jobs;
    }

    public void setJobs(List<FormDropDownJob> jobs) {
        this.jobs = jobs;
    }

    public List<GdAccess> getGdaccess() {
        return gdaccess;
    }

    public void setGdaccess(List<GdAccess> gdaccess) {
        this.gdaccess = gdaccess;
    }

    /**
     * There is no matching setter, so Java code gets this list only from Gson parsing the
     * "general_detail_lists" key.
     */
    public List<GeneralDetailListItem> getGeneralDetailLists() {
        return generalDetailLists;
    }

    // endregion
}

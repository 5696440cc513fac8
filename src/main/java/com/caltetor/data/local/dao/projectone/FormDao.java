/*
 * Room access to the form store on the device. It holds form definitions with their details,
 * dropdown options, fields, field types and dropdown jobs; site data and lookup tables for each
 * location; and submissions with their field values. Definition tables are refreshed by a
 * delete-all followed by a REPLACE save, because REPLACE only overwrites rows with matching keys.
 * Submission rows and value rows sit in separate tables linked by idFormSubmission, and the value
 * deletes take those same ids. Rows with hasLocalUpdates = 1 and autoSaved = 0 are the pending
 * uploads, which the count and the background read both select.
 */
package com.caltetor.data.local.dao.projectone;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caltetor.data.local.entity.projectone.Form;
import com.caltetor.data.local.entity.projectone.FormDetail;
import com.caltetor.data.local.entity.projectone.FormDetailDropDownOption;
import com.caltetor.data.local.entity.projectone.FormDropDownJob;
import com.caltetor.data.local.entity.projectone.FormField;
import com.caltetor.data.local.entity.projectone.FormFieldType;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.local.entity.projectone.FormSubmissionFieldValue;
import com.caltetor.data.local.entity.projectone.GdLookupTable;
import com.caltetor.data.local.entity.projectone.GeneralDetailListItem;
import com.caltetor.data.local.entity.projectone.LayoutDistractor;
import com.caltetor.data.local.entity.projectone.LookupTableFormSelectedData;
import com.caltetor.data.local.entity.projectone.PrequalFormSiteData;

import java.util.List;

/**
 * Form Dao
 */
@Dao
public interface FormDao {

    // Form definitions
    @Query("SELECT * FROM forms WHERE idProject = :idProject")
    List<Form> getForms(int idProject);

    /**
     * Returns null when no form has that id.
     */
    @Query("SELECT * FROM forms WHERE idForm = :idForm")
    Form getForm(int idForm);

    /**
     * REPLACE overwrites a stored form that has the same key; run deleteForms first when the new
     * list must be the whole set.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveForms(List<Form> forms);

    /**
     * Clears the forms of every project, not only the ones getForms would return for a single
     * project.
     */
    @Query("DELETE FROM forms")
    void deleteForms();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveFormDetails(List<FormDetail> details);

    @Query("DELETE FROM form_details")
    void deleteFormDetails();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveFormDetailDropdownOptions(List<FormDetailDropDownOption> options);

    @Query("DELETE FROM form_detail_dropdown_options")
    void deleteFormDetailDropdownOptions();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveFormFields(List<FormField> fields);

    @Query("DELETE FROM form_fields")
    void deleteFormFields();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveFormFieldTypes(List<FormFieldType> fieldTypes);

    @Query("DELETE FROM form_field_types")
    void deleteFormFieldTypes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveFormDropdownJobs(List<FormDropDownJob> jobs);

    @Query("DELETE FROM field_dd_job")
    void deleteFormDropdownJobs();

    // Form field options
    @Query("SELECT * FROM layout_distractors WHERE idLayout = :formDetailExternalId")
    List<LayoutDistractor> getLayoutDistractors(String formDetailExternalId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveGeneralDetailItems(List<GeneralDetailListItem> items);

    @Query("DELETE FROM general_detail_lists")
    void deleteGeneralDetailItems();

    @Query("SELECT * FROM general_detail_lists WHERE idGeneralDetail = :formDetailExternalId")
    List<GeneralDetailListItem> getGeneralDetailItemList(String formDetailExternalId);

    /**
     * The options of the general details that depend on the given general detail.
     */
    @Query("SELECT * FROM general_detail_lists WHERE dlistParent = :idGeneralDetail")
    List<GeneralDetailListItem> getGeneralDetailItemListByParent(long idGeneralDetail);

    // Site data
    @Query("SELECT * FROM prequal_form_site_data WHERE idProjectLocation = :idProjectLocation AND idForm = :idForm")
    List<PrequalFormSiteData> getPrequalFormSiteData(long idProjectLocation, int idForm);

    /**
     * Returns a single table for the site: the first row the query yields, or null when there is
     * none.
     */
    @Query("SELECT * FROM gd_lookup_table WHERE idProjectLocation = :idProjectLocation")
    GdLookupTable getLookupTable(long idProjectLocation);

    // Submissions and drafts
    @Query("SELECT * FROM form_submission WHERE idFormSubmission = :idFormSubmission")
    FormSubmissionEntity getFormSubmission(long idFormSubmission);

    /**
     * LIMIT 1 yields at most one submission for the workflow item, and null when the item has
     * none.
     */
    @Query("SELECT * FROM form_submission WHERE idTicketWorkflowItem = :idTicketWorkflowItem LIMIT 1")
    FormSubmissionEntity getFormSubmissionByWorkflowItem(long idTicketWorkflowItem);

    /**
     * Returns the row id; saving a submission with its id set replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveFormSubmission(FormSubmissionEntity formSubmission);

    /**
     * Submissions and drafts saved on the device that are not synced yet (the drafts made when a
     * form is opened do not count).
     */
    @Query("SELECT COUNT(*) FROM form_submission WHERE hasLocalUpdates = 1 AND autoSaved = 0")
    int getOfflineFormSubmissionsCount();

    /**
     * These are the ids of drafts that carry no local edits. Read them before
     * deleteOnlineFormDrafts removes those rows, because the ids are needed afterwards to clear
     * their values with deleteFomSubmissionValues.
     */
    @Query("SELECT idFormSubmission FROM form_submission WHERE hasLocalUpdates = 0")
    List<Long> getOnlineDraftIdList();

    /**
     * Uses the same filter as getOnlineDraftIdList, so every submission with local edits is kept.
     */
    @Query("DELETE FROM form_submission WHERE hasLocalUpdates = 0")
    void deleteOnlineFormDrafts();

    @Query("SELECT * FROM form_submission_field_value WHERE idFormSubmission = :idFormSubmission")
    List<FormSubmissionFieldValue> getFormSubmissionValues(long idFormSubmission);

    /**
     * REPLACE lets a value with the same key overwrite the earlier one; the list overload below
     * behaves the same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveFormSubmissionValue(FormSubmissionFieldValue value);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveFormSubmissionValue(List<FormSubmissionFieldValue> values);

    /**
     * Clears every value of one submission, whereas deleteExsistingFieldValues removes only the
     * named fields.
     */
    @Query("DELETE FROM form_submission_field_value WHERE idFormSubmission = :idFormSubmission")
    void deleteFormSubmissionValue(long idFormSubmission);

    /**
     * Clears the values of several submissions at once, for example the ids taken from
     * getOnlineDraftIdList.
     */
    @Query("DELETE FROM form_submission_field_value WHERE idFormSubmission IN (:idFormSubmissions)")
    void deleteFomSubmissionValues(List<Long> idFormSubmissions);

    /**
     * Removes only the listed fields of one submission; for example, fields [a, b] leave a stored
     * value for c in place.
     */
    @Query("DELETE FROM form_submission_field_value WHERE idFormSubmission = :idFormSubmission AND fieldName IN (:fieldNames)")
    void deleteExsistingFieldValues(long idFormSubmission, List<String> fieldNames);

    // Lookup table fields
    @Query("SELECT * FROM lookup_table_form_selected_data WHERE idFormDetail = :idFormDetail AND idFormSubmission = :idFormSubmission")
    LookupTableFormSelectedData getLookupTableFormSelectedData(long idFormDetail, long idFormSubmission);

    /**
     * REPLACE means a second save with the same key overwrites the stored selection.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveLookupTableFormSelectedData(LookupTableFormSelectedData data);

    // Used by the main view model

    @Query("SELECT * FROM form_details WHERE idForm = :idForm")
    List<FormDetail> getFormDetails(int idForm);

    /**
     * Not filtered by form: returns every stored option of every form.
     */
    @Query("SELECT * FROM form_detail_dropdown_options")
    List<FormDetailDropDownOption> getFormDetailDropdownOptions();

    /**
     * Not filtered by form: returns every stored field row.
     */
    @Query("SELECT * FROM form_fields")
    List<FormField> getFormFields();

    @Query("SELECT * FROM form_field_types")
    List<FormFieldType> getFormFieldTypes();

    @Query("SELECT * FROM field_dd_job")
    List<FormDropDownJob> getFormDropdownJobs();

    /**
     * The unsubmitted submissions of the project's forms.
     */
    @Query("SELECT form_submission.* FROM form_submission INNER JOIN forms ON forms.idForm = form_submission.idForm WHERE forms.idProject = :idProject AND form_submission.submitted = 0")
    List<FormSubmissionEntity> getDrafts(int idProject);

    // Background work (core.workers.form)

    @Query("SELECT * FROM form_submission WHERE hasLocalUpdates = 1 AND autoSaved = 0")
    List<FormSubmissionEntity> getOfflineFormSubmissions();

    /**
     * The submission's field values are cleared separately, through deleteFormSubmissionValue with
     * the same id.
     */
    @Query("DELETE FROM form_submission WHERE idFormSubmission = :idFormSubmission")
    void deleteFormSubmission(long idFormSubmission);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveLayoutDistractors(List<LayoutDistractor> layoutDistractors);

    @Query("DELETE FROM layout_distractors")
    void deleteLayoutDistractors();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePrequalFormSiteData(List<PrequalFormSiteData> data);

    /**
     * Deletes any row whose location is in the first set and whose form is in the second; for
     * example, locations {1, 2} with forms {5} remove (1,5) and (2,5) but keep (1,6).
     */
    @Query("DELETE FROM prequal_form_site_data WHERE idProjectLocation IN (:idProjectLocations) AND idForm IN (:idForms)")
    void deletePrequalFormSiteData(long[] idProjectLocations, List<Integer> idForms);

    /**
     * REPLACE overwrites only rows whose key matches, and this DAO has no delete-all for
     * gd_lookup_table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveLookupTables(List<GdLookupTable> tables);
}

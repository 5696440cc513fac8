/*
 * Builds one JSON payload per stored submission from its field values and posts it under the
 * current project. The field type decides how a value is sent. Attachment selects the multipart
 * call, and sitedoc images are uploaded one by one and replaced by server paths. Lookuptable goes
 * in its own parameter, and every other value is flattened through plain. The failed flag collects
 * errors across submissions, so one bad submission does not stop the rest.
 */
package com.caltetor.core.workers.form;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.SelectableItem;
import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.local.entity.projectone.FormSubmissionFieldValue;
import com.caltetor.data.remote.model.projectone.SiteDocUploadResponse;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Sends the form submissions and drafts saved on the device (project/form/submit, or uploadsubmit
 * with the attachment file; site docs on the device through uploadSitedoc first; the rows picked in
 * a lookup table as lookupAdvTableData, and a site-creating form's site name as sitename). A sent
 * submission is removed; a sent draft stays as the server's draft. What fails to send stays queued.
 * Ends with ACTION_FORM_SYNC_COMPLETED.
 */
public class FormSyncWorker extends Worker {

    private final FormService formService;
    private final FormDao formDao;

    @AssistedInject
    public FormSyncWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, FormService formService, FormDao formDao) {
        super(context, params);
        this.formService = formService;
        this.formDao = formDao;
    }

    public static OneTimeWorkRequest getDefaultRequest() {
        return WorkerUtils.request(FormSyncWorker.class, "FORM", "FORM_SYNC", true).build();
    }

    @NonNull
    @Override
    public Result doWork() {
        boolean failed = false;
        // The project comes from the current session once, and every submission in this run is
        // posted under it.
        int idProject = SessionManager.getInstance().getProject().getIdProject();
        // The label lets a failed image upload skip straight to the next submission without
        // posting a partial one.
        next:
        for (FormSubmissionEntity submission : formDao.getOfflineFormSubmissions()) {
            JsonObject data = new JsonObject();
            data.addProperty("id_form", submission.getIdForm());
            // Ids of 0 or below mean none and are left out of the payload.
            if (submission.getIdFormData() > 0) data.addProperty("id_form_data", submission.getIdFormData());
            if (submission.getIdTicketWorkflowItem() > 0) data.addProperty("id_ticket_workflow_item", submission.getIdTicketWorkflowItem());
            data.addProperty("draft_name", submission.getDraftName());
            String file = null, lookupRows = null, siteName = null;
            for (FormSubmissionFieldValue value : formDao.getFormSubmissionValues(submission.getIdFormSubmission())) {
                if ("attachment".equalsIgnoreCase(value.getFieldType())) {
                    // An empty attachment value is ignored. With several attachment fields, the
                    // last non-empty one is sent.
                    if (!TextUtils.isEmpty(value.getFieldValue())) file = value.getFieldValue();
                } else if ("sitedoc".equalsIgnoreCase(value.getFieldType())) { // images on the device are uploaded first
                    List<String> paths = new ArrayList<>();
                    for (FormFieldImage image : FormFieldImage.fromStringList(value.getFieldValue())) {
                        // A path with no local file is passed through unchanged; only files still
                        // on the device are uploaded.
                        if (!new File(image.getPath()).exists()) {
                            paths.add(image.getPath());
                            continue;
                        }
                        SiteDocUploadResponse up = WorkerUtils.send(formService.uploadSitedoc(new File(image.getPath()).getName(), WorkerUtils.file(image.getPath())));
                        if (up == null) {
                            // The submission stays queued and the run ends as failure, but later
                            // submissions are still tried.
                            failed = true;
                            continue next;
                        }
                        paths.add(up.getPath());
                    }
                    // For example, a local image uploaded to "docs/a.jpg" followed by a missing
                    // "docs/b.jpg" gives "docs/a.jpg,docs/b.jpg", in stored order.
                    data.addProperty(value.getFieldName(), TextUtils.join(",", paths));
                } else if ("lookuptable".equalsIgnoreCase(value.getFieldType())) { // the rows picked, sent as lookupAdvTableData
                    if (!TextUtils.isEmpty(value.getFieldValue())) lookupRows = value.getFieldValue();
                } else {
                    // The site name is taken only from a non-empty value on a form whose
                    // formCreateSite is 1. The field is still added to the payload below.
                    if ("project_location_name".equalsIgnoreCase(value.getFieldType()) && !TextUtils.isEmpty(value.getFieldValue())
                            && formDao.getForm(submission.getIdForm()).getFormCreateSite() == 1) {
                        siteName = plain(value.getFieldValue()); // the name of the site the form creates
                    }
                    data.addProperty(value.getFieldName(), plain(value.getFieldValue()));
                }
            }
            // The server gets 1 for a submission and 0 for a draft.
            int isSubmitted = submission.isSubmitted() ? 1 : 0;
            // a null sitename or lookupAdvTableData is left out, as the shorter overloads send it
            JsonObject reply = WorkerUtils.send(file == null
                    ? formService.submitWithLookup(idProject, data.toString(), isSubmitted, siteName, lookupRows)
                    : formService.submitWithLookup(idProject, WorkerUtils.text(data), WorkerUtils.file(file), WorkerUtils.text(isSubmitted),
                    siteName == null ? null : WorkerUtils.text(siteName), lookupRows == null ? null : WorkerUtils.text(lookupRows)));
            // A null reply keeps the submission and its values stored, so the next run sends them
            // again.
            if (reply == null) {
                failed = true;
            } else if (submission.isSubmitted()) {
                // A sent submission loses its values first, then its row.
                formDao.deleteFormSubmissionValue(submission.getIdFormSubmission());
                formDao.deleteFormSubmission(submission.getIdFormSubmission());
            } else {
                // A sent draft keeps its row with the server's id_form_data, so a later send of it
                // adds that id to the payload. Its local-updates flag is cleared.
                submission.setIdFormData(reply.get("id_form_data").getAsLong());
                submission.setHasLocalUpdates(false);
                formDao.saveFormSubmission(submission);
            }
        }
        WorkerUtils.broadcast(getApplicationContext(), "com.ralrimex.gtacv3.ACTION_FORM_SYNC_COMPLETED");
        // Failure is reported when any submission could not be sent or any image upload failed.
        return failed ? Result.failure() : Result.success();
    }

    /**
     * The value the server takes: a stored selection gives its value(s), comma separated; plain
     * text stays as it is.
     */
    private static String plain(String stored) {
        // Each stored item gives its value. Two items "a" and "b" give "a,b", and no items give
        // "".
        List<String> values = new ArrayList<>();
        for (SelectableItem item : SelectableItem.fromStringList(stored)) {
            values.add(item.getValue());
        }
        return TextUtils.join(",", values);
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FormSyncWorker> {
    }
}

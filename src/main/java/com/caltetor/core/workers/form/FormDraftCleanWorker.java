/*
 * Deletes a form submission and its field values only if the stored row is still marked as
 * auto-saved when the work runs. A submission the user saved in the meantime, or one already gone,
 * is left alone. Every path ends in success.
 */
package com.caltetor.core.workers.form;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Removes the draft saved automatically while a form was open, once the user leaves the form
 * without saving; a draft or submission the user saved is kept.
 */
public class FormDraftCleanWorker extends Worker {

    private static final String KEY_ID_FORM_SUBMISSION = "id_form_submission";
    private final FormDao formDao;

    @AssistedInject
    public FormDraftCleanWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, FormDao formDao) {
        super(context, params);
        this.formDao = formDao;
    }

    public static OneTimeWorkRequest getDefaultRequest(long idFormSubmission) {
        return WorkerUtils.request(FormDraftCleanWorker.class, "FORM", "FORM_DRAFT_CLEAN", false)
                .setInputData(new Data.Builder().putLong(KEY_ID_FORM_SUBMISSION, idFormSubmission).build()).build();
    }

    @NonNull
    @Override
    public Result doWork() {
        long id = getInputData().getLong(KEY_ID_FORM_SUBMISSION, 0);
        FormSubmissionEntity submission = formDao.getFormSubmission(id);
        // A missing row is skipped. This covers id 0 from a request without input, or a row
        // already removed.
        if (submission != null && submission.isAutoSaved()) {
            // The field values go first, then the submission row that owns them.
            formDao.deleteFormSubmissionValue(id);
            formDao.deleteFormSubmission(id);
        }
        // Nothing here reports failure, so the work is never retried.
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FormDraftCleanWorker> {
    }
}

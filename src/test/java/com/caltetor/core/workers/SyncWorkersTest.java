/*
 * Robolectric tests of the offline sync workers against the app's stub server. projectChosen logs
 * in and picks a project through the QMS menu, queue writes one pending record of each kind
 * straight into the app's Room database, and queued counts what is still pending across six
 * queries. The first test raises a network-available callback so the app offers each sync,
 * confirms three prompts, and checks that the server holds the data and the device queue is empty.
 * The second enqueues the workers directly with ids the server does not know and checks that each
 * ends FAILED with everything still stored.
 */
package com.caltetor.core.workers;

import static com.ralrimex.gtacv3.AppDriver.confirm;
import static com.ralrimex.gtacv3.AppDriver.loginToHome;
import static com.ralrimex.gtacv3.AppDriver.openMenu;
import static com.ralrimex.gtacv3.AppDriver.shown;
import static com.ralrimex.gtacv3.AppDriver.tapRow;
import static com.ralrimex.gtacv3.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.net.ConnectivityManager;

import androidx.room.Room;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.caltetor.core.ui.projects.ProjectsFragment;
import com.caltetor.core.workers.form.FormSyncWorker;
import com.caltetor.core.workers.qms.QMSSyncWorker;
import com.caltetor.core.workers.qms.asbuilt.AsbuiltSyncWorker;
import com.caltetor.data.local.NXODatabase;
import com.caltetor.data.local.computed.projectone.QMSUpdateChecklist;
import com.caltetor.data.local.computed.projectone.QMSUpdateDetail;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinate;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.local.entity.projectone.FormSubmissionFieldValue;
import com.caltetor.data.local.entity.projectone.PhotoUpdate;
import com.caltetor.data.local.entity.projectone.QMSAutoCheckEntity;
import com.caltetor.data.local.entity.projectone.QMSUpdateEntity;
import com.caltetor.data.local.entity.taskone.CommentUpdateEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemUpdateEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.workers.taskone.SubmitCommentWorker;
import com.caltetor.data.workers.taskone.SubmitWorkflowWorker;
import com.google.gson.JsonObject;
import com.ralrimex.gtacv3.TestRalrimex;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.stubserver.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** What was saved offline (QMS, forms, as-built, workflow) is sent by the sync workers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRalrimex.class)
public class SyncWorkersTest {

    /** Logged in as tech1, project 11 picked from the QMS menu; the app's database. */
    static NXODatabase projectChosen(MainActivity[] main) {
        // main is a one-element array so the caller gets the activity back while the method
        // returns the database.
        main[0] = loginToHome("tech1", 0);
        openMenu(main[0], "projectone/qms");
        waitFor("the projects", () -> shown(main[0]) instanceof ProjectsFragment);
        // Tapping the first project row is expected to set the session's project, and the wait
        // polls the session until it does.
        tapRow(shown(main[0]).getView(), 0);
        waitFor("a project", () -> SessionManager.getInstance().getProject() != null);
        // A second Room instance on the named database file, with main-thread queries allowed so
        // the test can read and write it synchronously; the zero count after sync only holds if
        // the workers use this same file.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), NXODatabase.class, "nxo.db").allowMainThreadQueries().build();
    }

    /** Queues a QMS item update, tick and photo, a submitted form and an as-built photo with a coordinate, at the given ids. */
    static void queue(NXODatabase db, long item, int form, long checklist) throws IOException {
        // Checklist 501, QMS 1 and site 101, with project 11 on the detail, tie the update to the
        // chosen project; item is the checklist-data id the server is later searched by.
        QMSUpdateChecklist cl = new QMSUpdateChecklist();
        cl.setIdQmsChecklist(501);
        cl.setIdQms(1);
        cl.setIdProjectLocation(101);
        QMSUpdateDetail detail = new QMSUpdateDetail();
        detail.setIdQmsChecklistData(item);
        detail.setIdQmsChecklist(501);
        detail.setIdProject(11);
        detail.setIdCustomer(1);
        detail.setIdProcess("checklist");
        detail.setQmsItemDataResult(1);
        detail.setQmsItemDataDescription("synced offline");
        QMSUpdateEntity update = new QMSUpdateEntity();
        update.setChecklist(cl);
        update.setDetail(detail);
        db.qmsDao().saveQMSUpdate(update);
        // The acknowledgement tick is stored apart from the update but under the same item id, and
        // the first test expects the server's copy of the item to show it.
        QMSAutoCheckEntity check = new QMSAutoCheckEntity();
        check.setIdQmsChecklistData(item);
        check.setQmsItemAcknowleged(1);
        db.qmsDao().saveAutocheck(check);
        FormSubmissionEntity submission = new FormSubmissionEntity();
        submission.setIdForm(form);
        submission.setSubmitted(true);
        submission.setHasLocalUpdates(true);
        FormSubmissionFieldValue value = new FormSubmissionFieldValue();
        // saveFormSubmission returns the new row id, which links this field value to its
        // submission.
        value.setIdFormSubmission(db.formDao().saveFormSubmission(submission));
        value.setFieldName("description");
        value.setFieldValue("offline report");
        db.formDao().saveFormSubmissionValue(value);
        // A small file in the cache dir serves as the photo of both the QMS photo update and the
        // as-built photo; the refusal test also gives its path to the comment update.
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/asbuilt.jpg";
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        PhotoUpdate qmsPhoto = new PhotoUpdate();
        qmsPhoto.setIdCustomer(1);
        qmsPhoto.setIdProject(11);
        qmsPhoto.setIdQmsChecklist(501);
        qmsPhoto.setIdQmsChecklistData(item);
        qmsPhoto.setQmsPhotoDescription("offline photo");
        qmsPhoto.setPath(path);
        db.qmsDao().savePhotoUpdate(List.of(qmsPhoto));
        AsbuiltPhoto photo = new AsbuiltPhoto();
        // The photo and the coordinate share the as-built id -1; after sync the first test finds
        // the coordinate under the id the server gave the photo, so the worker must carry that
        // link over.
        photo.setIdQmsAsbuilt(-1);
        photo.setIdProjectLocation(101);
        photo.setIdQmsChecklist(checklist);
        photo.setPath(path);
        photo.setOffline(true);
        db.qmsDao().saveAsbuiltPhoto(photo);
        AsbuiltCoordinate coordinate = new AsbuiltCoordinate();
        coordinate.setIdQmsAsbuiltCoordinate(-1);
        coordinate.setIdQmsAsbuilt(-1);
        coordinate.setLabel("A1");
        coordinate.setOffline(true);
        db.qmsDao().saveAsbuiltCoordinates(List.of(coordinate));
    }

    /** Waits for the work tagged so to finish and gives its end state. */
    static WorkInfo.State finished(String tag) {
        // A one-element array lets the polling lambda keep its last result for the return below.
        List<WorkInfo>[] info = new List[1];
        waitFor(tag, () -> {
            try {
                // get() blocks until WorkManager answers; any failure is turned into an
                // AssertionError so the test fails with the cause.
                info[0] = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Needs exactly one work item under the tag, so a second enqueue with the same tag
            // would never satisfy this condition.
            return info[0].size() == 1 && info[0].get(0).getState().isFinished();
        });
        return info[0].get(0).getState();
    }

    /**
     * Sums the six kinds of pending record that queue writes, so right after queue it is 6, one of
     * each.
     */
    static int queued(NXODatabase db) {
        return db.qmsDao().getQMSUpdatesCount() + db.qmsDao().getAutocheckCount() + db.qmsDao().getAllPhotoUpdates().size() + db.formDao().getOfflineFormSubmissionsCount()
                + db.qmsDao().getOfflineAsbuiltPhotos().size() + db.qmsDao().getOfflineCoordinates().size();
    }

    /** Back online, the app offers the sync of each queue; confirmed, all reaches the server and leaves the device. */
    @Test
    public void connectionBackOffersTheSyncWhichSendsTheQueueAndClearsIt() throws IOException {
        MainActivity[] main = new MainActivity[1];
        NXODatabase db = projectChosen(main);
        queue(db, 5001, 2, 501);
        ConnectivityManager cm = main[0].getSystemService(ConnectivityManager.class);
        // Calls onAvailable on every registered network callback by hand, which is how the app
        // learns the connection is back; idling a second then lets it show its sync prompts.
        for (ConnectivityManager.NetworkCallback c : Shadows.shadowOf(cm).getNetworkCallbacks()) c.onAvailable(cm.getActiveNetwork());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        confirm(); // QMS
        confirm(); // forms
        confirm(); // as-built
        assertEquals(WorkInfo.State.SUCCEEDED, finished("QMS_SYNC"));
        assertEquals(WorkInfo.State.SUCCEEDED, finished("FORM_SYNC"));
        assertEquals(WorkInfo.State.SUCCEEDED, finished("ASBUILT_SYNC"));
        assertEquals(0, queued(db));
        // The server copy of item 5001 must carry both the description from the update and the
        // acknowledgement sent from the separate auto-check record.
        JsonObject item = ServerState.where(TestRalrimex.server(), "qms_details", "id_qms_checklist_data", 5001).get(0);
        assertEquals("synced offline", item.get("qms_item_data_description").getAsString());
        assertEquals(1, item.get("qms_item_acknowleged").getAsInt());
        assertEquals(1, ServerState.where(TestRalrimex.server(), "qms_photos", "qms_photo_description", "offline photo").size());
        List<JsonObject> forms = ServerState.where(TestRalrimex.server(), "form_submissions", "id_form", 2);
        // The last of the form-2 submissions is the one checked, so earlier submissions on the
        // server do not matter; its values object keeps each field by name.
        assertEquals("offline report", forms.get(forms.size() - 1).getAsJsonObject("values").get("description").getAsString());
        List<JsonObject> photos = ServerState.where(TestRalrimex.server(), "asbuilt_photos", "id_qms_checklist", 501);
        // The newest as-built photo for checklist 501 gives the server-side id under which the
        // coordinate must now be found.
        long id = photos.get(photos.size() - 1).get("id_qms_asbuilt").getAsLong();
        assertEquals("A1", ServerState.where(TestRalrimex.server(), "asbuilt_coordinates", "id_qms_asbuilt", id).get(0).get("label").getAsString());
    }

    /** What the server refuses (unknown items) stays queued, for each sync worker. */
    @Test
    public void sendsTheServerRefusesStayQueued() throws IOException {
        NXODatabase db = projectChosen(new MainActivity[1]);
        // Item 9999, form 99 and checklist 999 are ids the stub server is expected to refuse.
        queue(db, 9999, 99, 999);
        // A workflow status change and a comment update for ticket 999 are stored as well, so the
        // workflow and attachment workers are also run on refused data.
        WorkflowItemUpdateEntity change = new WorkflowItemUpdateEntity();
        change.setIdTicket(999);
        change.setIdTicketWorkflowItem(9999);
        change.setTicketWorkflowItemStatus(2);
        long uid = db.workflowDao().saveWorkflowItemUpdate(change);
        long comment = db.commentDao().saveUpdate(new CommentUpdateEntity(999, 9999, 0, 0, 2, RuntimeEnvironment.getApplication().getCacheDir() + "/asbuilt.jpg"));
        WorkManager wm = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // All five requests are enqueued at once with no prompt; the stored workflow uid and
        // comment row id go into the requests for those two workers.
        wm.enqueue(List.of(QMSSyncWorker.getDefaultRequest(), FormSyncWorker.getDefaultRequest(), AsbuiltSyncWorker.getDefaultRequest(),
                SubmitWorkflowWorker.generateStandardRequest(uid, 2, change, ""), SubmitCommentWorker.generateBaseRequest(change, (int) comment)));
        assertEquals(WorkInfo.State.FAILED, finished("QMS_SYNC"));
        assertEquals(WorkInfo.State.FAILED, finished("FORM_SYNC"));
        assertEquals(WorkInfo.State.FAILED, finished("ASBUILT_SYNC"));
        assertEquals(WorkInfo.State.FAILED, finished("SUBMIT_WORKFLOW"));
        assertEquals(WorkInfo.State.FAILED, finished("SUBMIT_ATTACHMENT"));
        // Six means the failed sends removed none of the QMS, form or as-built records; the
        // workflow and comment rows are checked separately below because queued does not count
        // them.
        assertEquals(6, queued(db));
        assertEquals(9999, db.workflowDao().getWorkflowItemUpdate(uid).getIdTicketWorkflowItem());
        assertEquals(9999, db.commentDao().getUpdate(comment).getIdTicketWorkflowItem());
    }
}

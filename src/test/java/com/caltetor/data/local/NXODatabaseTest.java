/*
 * Room DAO tests on a fresh in-memory database per test, each saving a few rows and checking the
 * query rules the app relies on. These cover which sites count as active for QMS, per-project
 * forms, replace-on-save for submissions, field values, auto-checks and comment updates, which
 * drafts are online, how JSON columns come back, and how offline as-built photos survive a
 * refresh. Tables the DAOs only read are filled with raw SQL through the open helper. The database
 * is opened before and closed after every test, so no rows carry over between tests.
 */
package com.caltetor.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caltetor.data.local.computed.projectone.QMSUpdateChecklist;
import com.caltetor.data.local.computed.projectone.QMSUpdateDetail;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.local.entity.projectone.Form;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.local.entity.projectone.FormSubmissionFieldValue;
import com.caltetor.data.local.entity.projectone.GdLookupTable;
import com.caltetor.data.local.entity.projectone.LookupTableFormSelectedData;
import com.caltetor.data.local.entity.projectone.QMSAutoCheckEntity;
import com.caltetor.data.local.entity.projectone.QMSUpdateEntity;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.local.entity.taskone.CommentUpdateEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemStatusEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemUpdateEntity;
import com.caltetor.data.local.entity.worker.WorkerSubmissionQueueEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The DAO rules the screens and workers rest on, on an in-memory NXODatabase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NXODatabaseTest {

    private NXODatabase db;

    @Before
    public void open() {
        // In memory, so each test starts empty; main-thread queries are allowed because the DAOs
        // are called directly from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NXODatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * hidden is the hiddenFromQms flag; 1 keeps a site out of the active QMS id list.
     */
    private static SiteEntity site(long id, String siteId, int hidden) {
        SiteEntity site = new SiteEntity();
        site.setIdProjectLocation(id);
        site.setSiteId(siteId);
        site.setProjectLocationName("Site " + id);
        site.setHiddenFromQms(hidden);
        return site;
    }

    @Test
    public void sitesPickedOutsideQmsAreNotQmsSites() {
        QMSDao dao = db.qmsDao();
        dao.saveSites(Arrays.asList(site(1, "A", 0), site(2, "B", 0)));
        dao.saveSite(site(3, "C", 1));

        // Site 3, hidden from QMS, is still stored and listed by getQMSSiteIdList; only
        // getQMSSiteIdListActive leaves it out.
        assertEquals(3, dao.getSitesRaw().size());
        assertEquals(Arrays.asList(1L, 2L, 3L), dao.getQMSSiteIdList());
        assertEquals(Arrays.asList(1L, 2L), dao.getQMSSiteIdListActive());

        // saving a site again replaces it
        dao.saveSite(site(2, "B2", 1));
        // Saving id 2 again with hidden set both replaces its site code and drops it from the
        // active list, which leaves only site 1.
        assertEquals("B2", dao.getSite(2).getSiteId());
        assertEquals(Collections.singletonList(1L), dao.getQMSSiteIdListActive());
    }

    @Test
    public void formsAreListedPerProject() {
        FormDao dao = db.formDao();
        Form a = new Form();
        a.setIdForm(1);
        a.setIdProject(10);
        a.setFormName("Audit");
        Form b = new Form();
        b.setIdForm(2);
        b.setIdProject(11);
        dao.saveForms(Arrays.asList(a, b));

        // Only form 1 belongs to project 10, while form 2 of project 11 is still found by its id.
        List<Form> forms = dao.getForms(10);
        assertEquals(1, forms.size());
        assertEquals("Audit", forms.get(0).getFormName());
        assertEquals(11, dao.getForm(2).getIdProject());
    }

    @Test
    public void savingASubmissionWithItsIdReplacesIt() {
        FormDao dao = db.formDao();
        FormSubmissionEntity draft = new FormSubmissionEntity();
        draft.setIdForm(1);
        draft.setHasLocalUpdates(true);
        draft.setAutoSaved(true);
        // An autosaved draft with local updates gets a generated id above zero but is not counted
        // as offline, because it is not submitted.
        long id = dao.saveFormSubmission(draft);
        assertTrue(id > 0);
        assertEquals(0, dao.getOfflineFormSubmissionsCount());

        FormSubmissionEntity submitted = new FormSubmissionEntity();
        // Reusing the generated id makes the second save replace the draft, and the DAO returns
        // that same id; the row now counts as an offline submission.
        submitted.setIdFormSubmission(id);
        submitted.setIdForm(1);
        submitted.setSubmitted(true);
        submitted.setHasLocalUpdates(true);
        assertEquals(id, dao.saveFormSubmission(submitted));
        assertTrue(dao.getFormSubmission(id).isSubmitted());
        assertEquals(1, dao.getOfflineFormSubmissionsCount());
    }

    private static FormSubmissionFieldValue value(long idFormSubmission, String name, String value) {
        FormSubmissionFieldValue v = new FormSubmissionFieldValue();
        v.setIdFormSubmission(idFormSubmission);
        v.setFieldName(name);
        v.setFieldValue(value);
        return v;
    }

    @Test
    public void fieldValuesAreDeletedBySubmissionAndName() {
        FormDao dao = db.formDao();
        dao.saveFormSubmissionValue(Arrays.asList(value(1, "a", "1"), value(1, "b", "2"), value(2, "a", "3")));

        // Deletes only submission 1's field named a; submission 2's own a survives until the bulk
        // delete below.
        dao.deleteExsistingFieldValues(1, Collections.singletonList("a"));
        List<FormSubmissionFieldValue> values = dao.getFormSubmissionValues(1);
        assertEquals(1, values.size());
        assertEquals("b", values.get(0).getFieldName());

        // a value read back and saved again is updated, not duplicated
        FormSubmissionFieldValue b = values.get(0);
        b.setFieldValue("changed");
        dao.saveFormSubmissionValue(b);
        assertEquals(1, dao.getFormSubmissionValues(1).size());
        assertEquals("changed", dao.getFormSubmissionValues(1).get(0).getFieldValue());

        // The bulk delete by submission ids removes every remaining value of both submissions.
        dao.deleteFomSubmissionValues(Arrays.asList(1L, 2L));
        assertTrue(dao.getFormSubmissionValues(1).isEmpty());
        assertTrue(dao.getFormSubmissionValues(2).isEmpty());
    }

    @Test
    public void onlineDraftsAreTheOnesWithoutLocalUpdates() {
        FormDao dao = db.formDao();
        FormSubmissionEntity online = new FormSubmissionEntity();
        // A submission saved without local updates is the only online draft, and
        // deleteOnlineFormDrafts removes just the rows getOnlineDraftIdList lists, so the locally
        // changed one remains.
        long onlineId = dao.saveFormSubmission(online);
        FormSubmissionEntity local = new FormSubmissionEntity();
        local.setHasLocalUpdates(true);
        long localId = dao.saveFormSubmission(local);

        assertEquals(Collections.singletonList(onlineId), dao.getOnlineDraftIdList());
        dao.deleteOnlineFormDrafts();
        assertNull(dao.getFormSubmission(onlineId));
        assertNotNull(dao.getFormSubmission(localId));
    }

    @Test
    public void jsonFieldsAreStoredAndReadBack() {
        JsonObject column = new JsonObject();
        column.addProperty("datafield", "name");
        LookupTableFormSelectedData data = new LookupTableFormSelectedData();
        data.setIdFormDetail(5);
        data.setIdFormSubmission(6);
        // The list fields are stored as JSON; saving the same object again with one row replaces
        // the first save, so the read for keys 5 and 6 shows one row, not zero or a duplicate.
        data.setColumns(Collections.singletonList(column));
        data.setRows(Collections.emptyList());
        db.formDao().saveLookupTableFormSelectedData(data);
        data.setRows(Collections.singletonList(column));
        db.formDao().saveLookupTableFormSelectedData(data);
        LookupTableFormSelectedData read = db.formDao().getLookupTableFormSelectedData(5, 6);
        assertEquals("name", read.getColumns().get(0).get("datafield").getAsString());
        assertEquals(1, read.getRows().size());

        // A QMS update with only two ids set is still stored with its checklist and detail and is
        // counted once.
        QMSUpdateChecklist checklist = new QMSUpdateChecklist();
        checklist.setIdQmsChecklist(7);
        QMSUpdateDetail detail = new QMSUpdateDetail();
        detail.setIdQmsChecklistData(8);
        QMSUpdateEntity update = new QMSUpdateEntity();
        update.setChecklist(checklist);
        update.setDetail(detail);
        db.qmsDao().saveQMSUpdate(update);
        assertEquals(1, db.qmsDao().getQMSUpdatesCount());
    }

    @Test
    public void lookupTableOfASiteIsReadAsJsonArrays() throws Exception {
        // The raw insert puts '[]' in lookupTable, which must read back as an empty array, while
        // lookupTableRows holds the one-row JSON built here.
        JsonArray rows = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("lookup_data_table_value", "X");
        rows.add(row);
        // the site lookup tables are written by the site data worker
        db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO gd_lookup_table (idProjectLocation, lookupTable, lookupTableRows) VALUES (3, '[]', ?)",
                new Object[]{rows.toString()}));

        // The getters parse the text columns into org.json arrays, hence getJSONObject and
        // getString on the result.
        GdLookupTable read = db.formDao().getLookupTable(3);
        assertEquals(0, read.getLookupTableArray().length());
        assertEquals("X", read.getLookupTableData().getJSONObject(0).getString("lookup_data_table_value"));
    }

    @Test
    public void autoCheckIsDeletedByItsChecklistItem() {
        QMSDao dao = db.qmsDao();
        QMSAutoCheckEntity check = new QMSAutoCheckEntity();
        check.setIdQmsChecklistData(9);
        check.setQmsItemAcknowleged(1);
        // Saving the same check twice still leaves one row, so the checklist-data id acts as its
        // key.
        dao.saveAutocheck(check);
        dao.saveAutocheck(check);
        assertEquals(1, dao.getAutocheckCount());

        // A new entity with only the checklist-data id set is enough to delete the row, so the
        // delete matches on that id alone.
        QMSAutoCheckEntity byId = new QMSAutoCheckEntity();
        byId.setIdQmsChecklistData(9);
        dao.deleteAutoCheck(byId);
        assertEquals(0, dao.getAutocheckCount());
    }

    private static AsbuiltPhoto asbuilt(long id, boolean offline, boolean deleted) {
        AsbuiltPhoto photo = new AsbuiltPhoto();
        photo.setIdQmsAsbuilt(id);
        photo.setOffline(offline);
        photo.setDeleted(deleted);
        return photo;
    }

    @Test
    public void refreshingAsbuiltPhotosKeepsTheOfflineOnes() {
        QMSDao dao = db.qmsDao();
        dao.saveAsbuiltPhotos(Arrays.asList(asbuilt(1, false, false), asbuilt(2, false, true)));
        dao.saveAsbuiltPhoto(asbuilt(3, true, false));

        // Only photo 1 counts as online: photo 2 is listed separately as locally deleted, and
        // photo 3 is offline.
        assertEquals(1, dao.getOnlineAsbuiltPhotos().size());
        assertEquals(2, dao.getLocallyDeletedAsbuiltPhotos().get(0).getIdQmsAsbuilt());
        // deleteAsbuiltPhotos, the refresh step, leaves offline photo 3 in place;
        // deleteOfflinePhotos then removes it.
        dao.deleteAsbuiltPhotos();
        assertEquals(3, dao.getOfflineAsbuiltPhotos().get(0).getIdQmsAsbuilt());
        dao.deleteOfflinePhotos();
        assertTrue(dao.getOfflineAsbuiltPhotos().isEmpty());
    }

    @Test
    public void workflowUpdatesAndQueue() {
        WorkflowItemEntity item = new WorkflowItemEntity();
        item.setIdTicketWorkflowItem(40);
        item.setIdTicket(4);
        item.setWorkflowItemName("Close site");
        db.workflowDao().saveWorkflowItem(item);
        // Workflow items are looked up by ticket and item id together, and a wrong item id gives
        // null.
        assertEquals("Close site", db.workflowDao().getWorkflowItem(4, 40).getWorkflowItemName());
        assertNull(db.workflowDao().getWorkflowItem(4, 41));

        WorkflowItemStatusEntity closed = new WorkflowItemStatusEntity();
        closed.setIdWorkflowItemStatus(1);
        closed.setWorkflowItemStatusValue(2);
        closed.setWorkflowItemStatusName("Closed");
        db.workflowDao().saveWorkflowStatuses(Collections.singletonList(closed));
        // Statuses are found by their value, not their id: value 2 gives Closed.
        assertEquals("Closed", db.workflowDao().getStatusByStatusValue(2).getWorkflowItemStatusName());

        // The update built from the item keeps its item id 40 and gets a new generated uid.
        long uid = db.workflowDao().saveWorkflowItemUpdate(new WorkflowItemUpdateEntity(item));
        assertEquals(40, db.workflowDao().getWorkflowItemUpdate(uid).getIdTicketWorkflowItem());

        // The submission queue row is inserted and deleted by its UUID; nothing reads it back, so
        // this only checks that both calls run.
        db.workerSubmissionDao().insertWorkerSubmission(new WorkerSubmissionQueueEntity("uuid-1", 40, 2, false));
        db.workerSubmissionDao().deleteWorkerSubmission("uuid-1");
    }

    @Test
    public void commentUpdateSavedAgainKeepsItsRow() {
        // Setting the generated id before the second save makes it replace the row, and saveUpdate
        // returns the same id.
        CommentUpdateEntity update = new CommentUpdateEntity(4, 40, 1.5, 2.5, 0, "/files/a.jpg");
        long id = db.commentDao().saveUpdate(update);
        update.setId(id);
        update.setAssociatedWorkflowUUID("uuid-2");
        assertEquals(id, db.commentDao().saveUpdate(update));

        List<CommentUpdateEntity> updates = db.commentDao().getWorkflowCommentUpdates(40);
        assertEquals(1, updates.size());
        assertEquals("uuid-2", updates.get(0).getAssociatedWorkflowUUID());
        // getWorkflowCommentUpdateRows gives the row ids as ints for workflow item 40.
        assertEquals(Collections.singletonList((int) id), db.commentDao().getWorkflowCommentUpdateRows(40));
    }

    @Test
    public void localTicketIds() {
        // checkTicketDB counts ticket rows: 0 on the empty database, then 1 after the raw insert.
        assertEquals(0, db.ticketDao().checkTicketDB());
        // the offline tickets are written by the ticket load work
        db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tickets (idTicket) VALUES (12)"));
        assertEquals(1, db.ticketDao().checkTicketDB());
        assertEquals(Collections.singletonList(12), db.ticketDao().getLocalIds());
    }
}

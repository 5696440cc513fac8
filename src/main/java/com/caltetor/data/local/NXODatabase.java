/*
 * Room generates the implementation of this abstract class and of each DAO accessor; DataModule
 * builds one instance of it for the app. Each listed entity gets a table, and a DAO may query only
 * those tables, which Room checks at build time. The schema version is 1 and no schema file is
 * exported, so any entity change needs a higher version together with a migration, or Room refuses
 * to open the existing file. The type converters are registered at database level and so apply to
 * every entity and DAO here.
 */
package com.caltetor.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.caltetor.data.local.dao.AppTrackingDao;
import com.caltetor.data.local.dao.CustomerDao;
import com.caltetor.data.local.dao.MenuDao;
import com.caltetor.data.local.dao.ShoutboxDao;
import com.caltetor.data.local.dao.TranslationDao;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.dao.projectone.MSUpdatesDao;
import com.caltetor.data.local.dao.projectone.ProjectDao;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.projectone.QmsResultDao;
import com.caltetor.data.local.dao.taskone.CommentDao;
import com.caltetor.data.local.dao.taskone.IncidentDao;
import com.caltetor.data.local.dao.taskone.MethaneDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.dao.worker.WorkerSubmissionDao;
import com.caltetor.data.local.entity.CustomerEntity;
import com.caltetor.data.local.entity.LanguageEntity;
import com.caltetor.data.local.entity.ModuleMenu;
import com.caltetor.data.local.entity.ShoutboxChatEntity;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinate;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinateUpdate;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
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
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.data.local.entity.projectone.PhotoUpdate;
import com.caltetor.data.local.entity.projectone.PrequalFormSiteData;
import com.caltetor.data.local.entity.projectone.ProjectEntity;
import com.caltetor.data.local.entity.projectone.QMSAutoCheckEntity;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.QMSPermissionEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.QMSSampleImage;
import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;
import com.caltetor.data.local.entity.projectone.QMSUpdateEntity;
import com.caltetor.data.local.entity.projectone.QmsLastVisit;
import com.caltetor.data.local.entity.projectone.QmsResultValue;
import com.caltetor.data.local.entity.projectone.QmsResultValueChecklist;
import com.caltetor.data.local.entity.projectone.QmsSyncedItem;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.local.entity.taskone.CommentEntity;
import com.caltetor.data.local.entity.taskone.CommentUpdateEntity;
import com.caltetor.data.local.entity.taskone.TicketChecklistItemEntity;
import com.caltetor.data.local.entity.taskone.TicketChecklistValueUpdate;
import com.caltetor.data.local.entity.taskone.TicketEntity;
import com.caltetor.data.local.entity.taskone.TicketLocationEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemDepartmentEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemStatusEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemTeamEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemTypeEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemUpdateEntity;
import com.caltetor.data.local.entity.taskone.WorkflowValueItem;
import com.caltetor.data.local.entity.worker.WorkerSubmissionQueueEntity;

/**
 * The app's local database. Only the tables the app reads or writes have an entity here.
 */
@Database(entities = {
        CustomerEntity.class, LanguageEntity.class, ModuleMenu.class, ProjectEntity.class, SiteEntity.class,
        QMSEntity.class, QMSTemplateEntity.class, QMSChecklistEntity.class, QMSDetailsEntity.class,
        QMSPunchListEntity.class, QMSPermissionEntity.class, QMSAutoCheckEntity.class, QMSUpdateEntity.class,
        QmsSyncedItem.class, QmsLastVisit.class, QmsResultValue.class, QmsResultValueChecklist.class,
        QMSSampleImage.class, Photo.class, PhotoUpdate.class, AsbuiltPhoto.class, AsbuiltCoordinate.class,
        AsbuiltCoordinateUpdate.class, Form.class, FormDetail.class, FormField.class, FormFieldType.class,
        FormDetailDropDownOption.class, FormDropDownJob.class, FormSubmissionEntity.class,
        FormSubmissionFieldValue.class, PrequalFormSiteData.class, GdLookupTable.class,
        GeneralDetailListItem.class, LayoutDistractor.class, LookupTableFormSelectedData.class,
        TicketEntity.class, TicketLocationEntity.class, CommentEntity.class, CommentUpdateEntity.class,
        WorkflowItemEntity.class, WorkflowItemUpdateEntity.class, WorkflowItemStatusEntity.class,
        WorkflowItemTypeEntity.class, WorkflowItemTeamEntity.class, WorkflowItemDepartmentEntity.class,
        WorkflowValueItem.class, TicketChecklistItemEntity.class, TicketChecklistValueUpdate.class,
        ShoutboxChatEntity.class,
        WorkerSubmissionQueueEntity.class
}, version = 1, exportSchema = false)
@TypeConverters(NXOTypeConverters.class)
public abstract class NXODatabase extends RoomDatabase {

    // Each accessor here has a matching provider in DataModule; a new DAO added here also needs a
    // provider there before it can be injected.
    public abstract TicketDao ticketDao();

    public abstract CustomerDao customerDao();

    public abstract WorkflowDao workflowDao();

    public abstract WorkerSubmissionDao workerSubmissionDao();

    public abstract CommentDao commentDao();

    public abstract MethaneDao methaneDao();

    public abstract MenuDao menuDao();

    public abstract ProjectDao projectDao();

    // The QMS and as-built sync workers use this DAO for pending updates, auto-checks, photo
    // uploads, as-built photos and coordinates, and to store the server's replies, so all those
    // entities must stay in the list above.
    public abstract QMSDao qmsDao();

    public abstract FormDao formDao();

    public abstract MSUpdatesDao msUpdatesDao();

    public abstract TranslationDao translationDao();

    public abstract IncidentDao incidentDao();

    public abstract AppTrackingDao appTrackingDao();

    public abstract QmsResultDao qmsResultDao();

    // Adding an accessor only makes a DAO reachable; its entities must also appear in the list
    // above, or its queries do not compile.
    public abstract ShoutboxDao shoutboxDao();
}

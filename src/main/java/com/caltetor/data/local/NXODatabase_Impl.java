/*
 * Room database implementation that hands out one cached instance of each of its 15 DAO types and
 * does the database-wide work for the 82 tables those DAOs use. Each accessor builds its DAO
 * implementation on first call, passing in this database, and keeps it in a volatile field so
 * later calls skip the lock. The invalidation tracker watches the same 82 tables, in the same
 * order, that clearAllTables empties, so observers of any of them hear about changes.
 * getRequiredTypeConverters gives Room, for each DAO interface, the converter classes that the
 * DAO's implementation declares it needs.
 */
package com.caltetor.data.local;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.caltetor.data.local.dao.AppTrackingDao;
import com.caltetor.data.local.dao.AppTrackingDao_Impl;
import com.caltetor.data.local.dao.CustomerDao;
import com.caltetor.data.local.dao.CustomerDao_Impl;
import com.caltetor.data.local.dao.MenuDao;
import com.caltetor.data.local.dao.MenuDao_Impl;
import com.caltetor.data.local.dao.TranslationDao;
import com.caltetor.data.local.dao.TranslationDao_Impl;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.dao.projectone.FormDao_Impl;
import com.caltetor.data.local.dao.projectone.MSUpdatesDao;
import com.caltetor.data.local.dao.projectone.MSUpdatesDao_Impl;
import com.caltetor.data.local.dao.projectone.ProjectDao;
import com.caltetor.data.local.dao.projectone.ProjectDao_Impl;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.projectone.QMSDao_Impl;
import com.caltetor.data.local.dao.projectone.QmsResultDao;
import com.caltetor.data.local.dao.projectone.QmsResultDao_Impl;
import com.caltetor.data.local.dao.taskone.CommentDao;
import com.caltetor.data.local.dao.taskone.CommentDao_Impl;
import com.caltetor.data.local.dao.taskone.IncidentDao;
import com.caltetor.data.local.dao.taskone.IncidentDao_Impl;
import com.caltetor.data.local.dao.taskone.MethaneDao;
import com.caltetor.data.local.dao.taskone.MethaneDao_Impl;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.dao.taskone.TicketDao_Impl;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.dao.taskone.WorkflowDao_Impl;
import com.caltetor.data.local.dao.worker.WorkerSubmissionDao;
import com.caltetor.data.local.dao.worker.WorkerSubmissionDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so a new warning from an
 * edited member here will not show up at build time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NXODatabase_Impl extends NXODatabase {
  // Each DAO field starts null and is written at most once, inside a synchronized(this) block in
  // its accessor. Volatile lets the unlocked null check in the accessor see a fully built instance
  // that another thread published.
  private volatile TicketDao _ticketDao;

  private volatile CustomerDao _customerDao;

  private volatile WorkflowDao _workflowDao;

  private volatile WorkerSubmissionDao _workerSubmissionDao;

  private volatile CommentDao _commentDao;

  private volatile MethaneDao _methaneDao;

  private volatile MenuDao _menuDao;

  private volatile ProjectDao _projectDao;

  private volatile QMSDao _qMSDao;

  private volatile FormDao _formDao;

  private volatile MSUpdatesDao _mSUpdatesDao;

  private volatile TranslationDao _translationDao;

  private volatile IncidentDao _incidentDao;

  private volatile AppTrackingDao _appTrackingDao;

  private volatile QmsResultDao _qmsResultDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table is backed by a shadow table, so this map stays empty; the initial capacity of 0 is
    // only a sizing hint.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view needs mapping to the tables it reads.
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Every table a DAO query reads from must be named here, or observable queries on it will not
    // re-run after writes. A table added to the schema also needs a DELETE line in clearAllTables.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "customers","tickets","categories","departments","priorities","status","ticket_types","taskone_users","customer_users","ticket_departments","ticket_teams","tkwfitemstatus","tkwfitemtypes","tkwfitems","worker_queue","tkwfitems_update","tkwfitemdepts","tkwfitemteams","comments","comment_updates","tklocation_types","tklocationicons","tklocations","alerts","methane","methaneitem","methaneitemtype","methane_value_list_item","tkdetailmethane","user_departments","module_menu","projects","sites","qms_checklists","qms_details","qms","qms_permissions","qms_template","qms_update","qms_punchlist","qms_auto_check","photo_update","photos","form_submission","form_submission_field_value","forms","form_details","form_dropdown_options","form_fields","form_field_types","asbuilt_photos","asbuilt_coordinates","layout_distractors","field_dd_job","asbuilt_coordinates_update","ms_updates","general_detail_lists","form_detail_dropdown_options","site_details","prequal_form_site_data","gd_lookup_table","gd_access","qms_sample_images","translations","ticket_asbuilt_photos","ticket_asbuilt_coordinates","wf_value_items","shoutbox_chats","questionnaire","questionnaire_answers","incidents","incident_folders","incident_attachments","app_tracking","qms_synced_items","languages","qms_result_values","qms_result_value_checklist","qms_last_visit","ticket_checklist_value_updates","ticket_checklist_item","lookup_table_form_selected_data");
  }

  // Empties every table inside one transaction, then checkpoints the write-ahead log and compacts
  // the file when no outer transaction is still open.
  @Override
  public void clearAllTables() {
    // Room throws here when this runs on the main thread, unless the builder allowed main-thread
    // queries, because deleting and vacuuming 82 tables can block for a long time.
    super.assertNotMainThread();
    // Getting the writable database can open or migrate the file first, so that cost is paid here,
    // before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the RoomDatabase transaction methods rather than _db lets the invalidation
      // tracker see the writes and notify observers once the transaction ends.
      super.beginTransaction();
      // The deletes run one table at a time. If any statement throws, the remaining ones are
      // skipped, setTransactionSuccessful is never reached, and endTransaction rolls back every
      // earlier delete in this call.
      _db.execSQL("DELETE FROM `customers`");
      _db.execSQL("DELETE FROM `tickets`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `departments`");
      _db.execSQL("DELETE FROM `priorities`");
      _db.execSQL("DELETE FROM `status`");
      _db.execSQL("DELETE FROM `ticket_types`");
      _db.execSQL("DELETE FROM `taskone_users`");
      _db.execSQL("DELETE FROM `customer_users`");
      _db.execSQL("DELETE FROM `ticket_departments`");
      _db.execSQL("DELETE FROM `ticket_teams`");
      _db.execSQL("DELETE FROM `tkwfitemstatus`");
      _db.execSQL("DELETE FROM `tkwfitemtypes`");
      _db.execSQL("DELETE FROM `tkwfitems`");
      _db.execSQL("DELETE FROM `worker_queue`");
      _db.execSQL("DELETE FROM `tkwfitems_update`");
      _db.execSQL("DELETE FROM `tkwfitemdepts`");
      _db.execSQL("DELETE FROM `tkwfitemteams`");
      _db.execSQL("DELETE FROM `comments`");
      _db.execSQL("DELETE FROM `comment_updates`");
      _db.execSQL("DELETE FROM `tklocation_types`");
      _db.execSQL("DELETE FROM `tklocationicons`");
      _db.execSQL("DELETE FROM `tklocations`");
      _db.execSQL("DELETE FROM `alerts`");
      _db.execSQL("DELETE FROM `methane`");
      _db.execSQL("DELETE FROM `methaneitem`");
      _db.execSQL("DELETE FROM `methaneitemtype`");
      _db.execSQL("DELETE FROM `methane_value_list_item`");
      _db.execSQL("DELETE FROM `tkdetailmethane`");
      _db.execSQL("DELETE FROM `user_departments`");
      _db.execSQL("DELETE FROM `module_menu`");
      _db.execSQL("DELETE FROM `projects`");
      _db.execSQL("DELETE FROM `sites`");
      _db.execSQL("DELETE FROM `qms_checklists`");
      _db.execSQL("DELETE FROM `qms_details`");
      _db.execSQL("DELETE FROM `qms`");
      _db.execSQL("DELETE FROM `qms_permissions`");
      _db.execSQL("DELETE FROM `qms_template`");
      _db.execSQL("DELETE FROM `qms_update`");
      _db.execSQL("DELETE FROM `qms_punchlist`");
      _db.execSQL("DELETE FROM `qms_auto_check`");
      _db.execSQL("DELETE FROM `photo_update`");
      _db.execSQL("DELETE FROM `photos`");
      _db.execSQL("DELETE FROM `form_submission`");
      _db.execSQL("DELETE FROM `form_submission_field_value`");
      _db.execSQL("DELETE FROM `forms`");
      _db.execSQL("DELETE FROM `form_details`");
      _db.execSQL("DELETE FROM `form_dropdown_options`");
      _db.execSQL("DELETE FROM `form_fields`");
      _db.execSQL("DELETE FROM `form_field_types`");
      _db.execSQL("DELETE FROM `asbuilt_photos`");
      _db.execSQL("DELETE FROM `asbuilt_coordinates`");
      _db.execSQL("DELETE FROM `layout_distractors`");
      _db.execSQL("DELETE FROM `field_dd_job`");
      _db.execSQL("DELETE FROM `asbuilt_coordinates_update`");
      _db.execSQL("DELETE FROM `ms_updates`");
      _db.execSQL("DELETE FROM `general_detail_lists`");
      _db.execSQL("DELETE FROM `form_detail_dropdown_options`");
      _db.execSQL("DELETE FROM `site_details`");
      _db.execSQL("DELETE FROM `prequal_form_site_data`");
      _db.execSQL("DELETE FROM `gd_lookup_table`");
      _db.execSQL("DELETE FROM `gd_access`");
      _db.execSQL("DELETE FROM `qms_sample_images`");
      _db.execSQL("DELETE FROM `translations`");
      _db.execSQL("DELETE FROM `ticket_asbuilt_photos`");
      _db.execSQL("DELETE FROM `ticket_asbuilt_coordinates`");
      _db.execSQL("DELETE FROM `wf_value_items`");
      _db.execSQL("DELETE FROM `shoutbox_chats`");
      _db.execSQL("DELETE FROM `questionnaire`");
      _db.execSQL("DELETE FROM `questionnaire_answers`");
      _db.execSQL("DELETE FROM `incidents`");
      _db.execSQL("DELETE FROM `incident_folders`");
      _db.execSQL("DELETE FROM `incident_attachments`");
      _db.execSQL("DELETE FROM `app_tracking`");
      _db.execSQL("DELETE FROM `qms_synced_items`");
      _db.execSQL("DELETE FROM `languages`");
      _db.execSQL("DELETE FROM `qms_result_values`");
      _db.execSQL("DELETE FROM `qms_result_value_checklist`");
      _db.execSQL("DELETE FROM `qms_last_visit`");
      _db.execSQL("DELETE FROM `ticket_checklist_value_updates`");
      _db.execSQL("DELETE FROM `ticket_checklist_item`");
      _db.execSQL("DELETE FROM `lookup_table_form_selected_data`");
      // Commits only if all 82 deletes finished; without this call endTransaction would roll back
      // the whole clear.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction is always closed before the checkpoint
      // and VACUUM below, and the exception then still reaches the caller.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. The cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If this method ran within an outer transaction,
      // endTransaction above closed only the nested level, so inTransaction is still true and
      // compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Keys each of the 15 DAO interfaces to the list its implementation's static
  // getRequiredConverters returns, so Room can match those converter classes against the ones
  // supplied to the database. A new DAO needs a matching entry here.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TicketDao.class, TicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkflowDao.class, WorkflowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkerSubmissionDao.class, WorkerSubmissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MethaneDao.class, MethaneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuDao.class, MenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectDao.class, ProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QMSDao.class, QMSDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MSUpdatesDao.class, MSUpdatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IncidentDao.class, IncidentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppTrackingDao.class, AppTrackingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QmsResultDao.class, QmsResultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the first caller finds the field null, takes the lock, re-checks,
  // builds TicketDao_Impl and stores it. A second thread that was waiting on the lock then sees a
  // non-null field and returns the same object. Later calls return straight from the unlocked
  // check.
  @Override
  public TicketDao ticketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao_Impl(this);
        }
        return _ticketDao;
      }
    }
  }

  // Same lazy single-instance pattern as ticketDao. All accessors lock on this database object, so
  // building one DAO briefly blocks any other accessor that is building its own.
  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  // Builds WorkflowDao_Impl at most once and returns that instance on every call.
  @Override
  public WorkflowDao workflowDao() {
    if (_workflowDao != null) {
      return _workflowDao;
    } else {
      synchronized(this) {
        if(_workflowDao == null) {
          _workflowDao = new WorkflowDao_Impl(this);
        }
        return _workflowDao;
      }
    }
  }

  // Lazily creates the WorkerSubmissionDao_Impl shared by all callers of this database instance.
  @Override
  public WorkerSubmissionDao workerSubmissionDao() {
    if (_workerSubmissionDao != null) {
      return _workerSubmissionDao;
    } else {
      synchronized(this) {
        if(_workerSubmissionDao == null) {
          _workerSubmissionDao = new WorkerSubmissionDao_Impl(this);
        }
        return _workerSubmissionDao;
      }
    }
  }

  // The re-check inside the lock stops two threads that both saw null from each building their own
  // CommentDao_Impl.
  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  // Returns the single MethaneDao_Impl, creating it under the database lock on first use.
  @Override
  public MethaneDao methaneDao() {
    if (_methaneDao != null) {
      return _methaneDao;
    } else {
      synchronized(this) {
        if(_methaneDao == null) {
          _methaneDao = new MethaneDao_Impl(this);
        }
        return _methaneDao;
      }
    }
  }

  // Same pattern; the instance is tied to this database object, so another database instance gets
  // its own MenuDao_Impl.
  @Override
  public MenuDao menuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  // Lazily creates ProjectDao_Impl and caches it in _projectDao.
  @Override
  public ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  // Backed by the field _qMSDao, whose spelling differs from the accessor name; both the checks
  // and the assignment must use that field.
  @Override
  public QMSDao qmsDao() {
    if (_qMSDao != null) {
      return _qMSDao;
    } else {
      synchronized(this) {
        if(_qMSDao == null) {
          _qMSDao = new QMSDao_Impl(this);
        }
        return _qMSDao;
      }
    }
  }

  // Returns the cached FormDao_Impl, building it once under the lock when the field is still null.
  @Override
  public FormDao formDao() {
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized(this) {
        if(_formDao == null) {
          _formDao = new FormDao_Impl(this);
        }
        return _formDao;
      }
    }
  }

  // Backed by _mSUpdatesDao; the first call builds MSUpdatesDao_Impl and every later call returns
  // it without locking.
  @Override
  public MSUpdatesDao msUpdatesDao() {
    if (_mSUpdatesDao != null) {
      return _mSUpdatesDao;
    } else {
      synchronized(this) {
        if(_mSUpdatesDao == null) {
          _mSUpdatesDao = new MSUpdatesDao_Impl(this);
        }
        return _mSUpdatesDao;
      }
    }
  }

  // Lazily creates the one TranslationDao_Impl for this database.
  @Override
  public TranslationDao translationDao() {
    if (_translationDao != null) {
      return _translationDao;
    } else {
      synchronized(this) {
        if(_translationDao == null) {
          _translationDao = new TranslationDao_Impl(this);
        }
        return _translationDao;
      }
    }
  }

  // Same double-checked pattern, creating IncidentDao_Impl on first request.
  @Override
  public IncidentDao incidentDao() {
    if (_incidentDao != null) {
      return _incidentDao;
    } else {
      synchronized(this) {
        if(_incidentDao == null) {
          _incidentDao = new IncidentDao_Impl(this);
        }
        return _incidentDao;
      }
    }
  }

  // Returns the shared AppTrackingDao_Impl, built on first call.
  @Override
  public AppTrackingDao appTrackingDao() {
    if (_appTrackingDao != null) {
      return _appTrackingDao;
    } else {
      synchronized(this) {
        if(_appTrackingDao == null) {
          _appTrackingDao = new AppTrackingDao_Impl(this);
        }
        return _appTrackingDao;
      }
    }
  }

  // Last of the 15 accessors; the field it fills is also listed in getRequiredTypeConverters
  // through QmsResultDao_Impl.
  @Override
  public QmsResultDao qmsResultDao() {
    if (_qmsResultDao != null) {
      return _qmsResultDao;
    } else {
      synchronized(this) {
        if(_qmsResultDao == null) {
          _qmsResultDao = new QmsResultDao_Impl(this);
        }
        return _qmsResultDao;
      }
    }
  }
}

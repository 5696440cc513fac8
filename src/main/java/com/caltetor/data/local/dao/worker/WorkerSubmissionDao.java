/*
 * Queues worker submissions in the Room table worker_queue and removes them again, one row at a
 * time, by string id.
 */
package com.caltetor.data.local.dao.worker;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caltetor.data.local.entity.worker.WorkerSubmissionQueueEntity;

/**
 * Queued worker submissions Dao
 */
@Dao
public interface WorkerSubmissionDao {

    /**
     * If a row clashes with an existing key, it is replaced and the insert does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWorkerSubmission(WorkerSubmissionQueueEntity workerSubmissionQueueEntity);

    /**
     * Deleting an id that is not queued changes no rows and raises no error.
     */
    @Query("DELETE FROM worker_queue WHERE id = :id")
    void deleteWorkerSubmission(String id);

}

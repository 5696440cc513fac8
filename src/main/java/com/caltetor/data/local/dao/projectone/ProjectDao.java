/*
 * Stores the project list and exposes it as LiveData that refreshes after each write to the
 * projects table.
 */
package com.caltetor.data.local.dao.projectone;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caltetor.data.local.entity.projectone.ProjectEntity;

import java.util.List;

/**
 * Project Dao
 */
@Dao
public interface ProjectDao {

    /**
     * Pair this with saveProjects to refresh; because they are two calls, observers may see the
     * empty table in between.
     */
    @Query("DELETE FROM projects")
    void deleteAllProjects();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveProjects(List<ProjectEntity> projects);

    @Query("SELECT * FROM projects")
    LiveData<List<ProjectEntity>> getProjects();

}

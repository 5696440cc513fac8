/*
 * A Room DAO interface that declares no queries or operations.
 */
package com.caltetor.data.local.dao.taskone;

import androidx.room.Dao;

@Dao
public interface IncidentDao {
}

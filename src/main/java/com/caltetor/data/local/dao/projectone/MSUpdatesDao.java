/*
 * Room DAO interface that declares no queries, so it reads or writes nothing.
 */
package com.caltetor.data.local.dao.projectone;

import androidx.room.Dao;

@Dao
public interface MSUpdatesDao {
}

/*
 * Keeps two result-value tables, and each is replaced wholesale: clear it with its delete method,
 * then insert the new list.
 */
package com.caltetor.data.local.dao.projectone;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.caltetor.data.local.entity.projectone.QmsResultValue;
import com.caltetor.data.local.entity.projectone.QmsResultValueChecklist;

import java.util.List;

/**
 * QMS result values Dao
 */
@Dao
public interface QmsResultDao {

    @Query("SELECT * FROM qms_result_values")
    List<QmsResultValue> getQmsResultValues();

    @Insert
    void saveQmsResultValue(List<QmsResultValue> values);

    @Query("DELETE FROM qms_result_values")
    void deleteAllQmsResultValue();

    @Query("SELECT * FROM qms_result_value_checklist WHERE idQms = :idQms")
    List<QmsResultValueChecklist> getQmsResultValuesChecklist(int idQms);

    /**
     * Same rule as above: clear the table with deleteAllQmsResultValueChecklist before inserting
     * rows that may already exist.
     */
    @Insert
    void saveQmsResultValueChecklist(List<QmsResultValueChecklist> values);

    @Query("DELETE FROM qms_result_value_checklist")
    void deleteAllQmsResultValueChecklist();

}

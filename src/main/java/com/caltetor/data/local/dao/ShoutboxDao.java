/*
 * Reads one customer's shoutbox chats as LiveData and stores fetched chats, replacing rows that
 * have the same key.
 */
package com.caltetor.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caltetor.data.local.entity.ShoutboxChatEntity;

import java.util.List;

/**
 * The customer's shoutbox messages, as the shoutbox screen shows them (newest last).
 */
@Dao
public interface ShoutboxDao {

    /**
     * The rows come back in ascending idShoutboxChat order, and the LiveData runs the query again
     * whenever shoutbox_chats changes.
     */
    @Query("SELECT * FROM shoutbox_chats WHERE idCustomer = :idCustomer ORDER BY idShoutboxChat")
    LiveData<List<ShoutboxChatEntity>> getChatsAsLiveData(int idCustomer);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveChats(List<ShoutboxChatEntity> chats);
}

package com.caltetor.data.local.dao.taskone;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caltetor.data.local.entity.taskone.CommentEntity;
import com.caltetor.data.local.entity.taskone.CommentUpdateEntity;

import java.util.List;
import androidx.lifecycle.LiveData;

/**
 * Comment Dao
 */
@Dao
public interface CommentDao {

    // Comment
    @Query("SELECT * FROM comments WHERE idTicketWorkflowItem = :idWorkflowItem")
    List<CommentEntity> getWorkflowCommentsRaw(long idWorkflowItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveComment(CommentEntity comment);

    // Comment update
    @Query("SELECT * FROM comment_updates WHERE idTicketWorkflowItem = :idWorkflowItem")
    List<CommentUpdateEntity> getWorkflowCommentUpdates(long idWorkflowItem);

    /**
     * The row ids of the item's pending comment updates.
     */
    @Query("SELECT id FROM comment_updates WHERE idTicketWorkflowItem = :idWorkflowItem")
    List<Integer> getWorkflowCommentUpdateRows(long idWorkflowItem);

    /**
     * Returns the row id; saving an update with its row id set replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveUpdate(CommentUpdateEntity commentUpdateEntity);

    // Comments as shown by the chat (DetailViewModel)

    @Query("SELECT * FROM comments WHERE idTicket = :idTicket ORDER BY idTicketComment")
    LiveData<List<CommentEntity>> getTicketCommentsAsLiveData(int idTicket);

    @Query("SELECT * FROM comments WHERE idTicketWorkflowItem = :idWorkflowItem ORDER BY idTicketComment")
    LiveData<List<CommentEntity>> getWorkflowCommentsAsLiveData(long idWorkflowItem);

    // Background work (SubmitCommentWorker)

    @Query("SELECT * FROM comment_updates WHERE id = :id")
    CommentUpdateEntity getUpdate(long id);

    @Query("DELETE FROM comment_updates WHERE id = :id")
    void deleteUpdate(long id);
}

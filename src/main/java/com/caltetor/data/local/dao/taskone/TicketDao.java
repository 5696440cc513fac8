package com.caltetor.data.local.dao.taskone;

import androidx.room.Dao;
import androidx.room.Query;

import com.caltetor.data.local.entity.taskone.TicketEntity;
import com.caltetor.data.local.entity.taskone.TicketLocationEntity;

import java.util.List;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;

/**
 * Ticket Dao
 */
@Dao
public interface TicketDao {

    // Ticket
    @Query("SELECT COUNT(*) FROM tickets")
    int checkTicketDB();

    @Query("SELECT idTicket FROM tickets")
    List<Integer> getLocalIds();

    // Ticket location
    @Query("SELECT * FROM tklocations WHERE idTicket = :idTicket")
    List<TicketLocationEntity> getTicketLocations(int idTicket);

    /**
     * The offline tickets assigned to the given PTID (all when null) whose id or texts match the
     * LIKE pattern.
     */
    @Query("SELECT * FROM tickets WHERE (:assignedTo IS NULL OR ticketAssignedTo = :assignedTo) AND (CAST(idTicket AS TEXT) LIKE :search OR ticketSubject LIKE :search OR ticketStatusName LIKE :search OR ticketPriorityName LIKE :search OR ticketTypeName LIKE :search OR ticketCategoryName LIKE :search OR ticketSubcategoryName LIKE :search)")
    androidx.lifecycle.LiveData<List<TicketEntity>> getTicketsOffline(String assignedTo, String search);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveTicketLocations(List<TicketLocationEntity> locations);

    // Workflow items of a ticket (DetailViewModel)

    /**
     * The ticket's items directly under the parent item; parent 0 gives the top level.
     */
    @Query("SELECT * FROM tkwfitems WHERE idTicket = :idTicket AND idTicketWorkflowItemParent = :parent")
    List<WorkflowItemEntity> getTicketWorkflowItems(int idTicket, long parent);

    // Offline tickets (FetchTicketWorker, CleanTicketsOfflineDataWorker)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveTicket(TicketEntity ticket);

    @Query("DELETE FROM tickets")
    void deleteAllTickets();
}

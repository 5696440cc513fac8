/*
 * Room data-access interface over the local workflow tables, which hold workflow items, their
 * pending local updates, their types, teams and departments, statuses, ticket checklist items,
 * value items and checklist value updates. Methods returning LiveData re-run their query and emit
 * again whenever a table they read changes. Methods returning plain entities or lists run
 * synchronously on the calling thread, where Room refuses main-thread queries unless the database
 * allows them. Save methods replace existing rows on a key clash, and the NOT IN deletes let a
 * caller drop every local row whose id is absent from a freshly received id list.
 */
package com.caltetor.data.local.dao.taskone;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caltetor.data.local.entity.taskone.TicketChecklistItemEntity;
import com.caltetor.data.local.entity.taskone.TicketChecklistValueUpdate;
import com.caltetor.data.local.entity.taskone.WorkflowItemDepartmentEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemStatusEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemTeamEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemTypeEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemUpdateEntity;
import com.caltetor.data.local.entity.taskone.WorkflowValueItem;

import java.util.List;

/**
 * Workflow Dao
 */
@Dao
public interface WorkflowDao {

    // Workflow
    @Query("SELECT * FROM tkwfitems WHERE idTicket = :idTicket AND idCustomer = :idCustomer AND idUser = :idUser LIMIT 1")
    LiveData<WorkflowItemEntity> getTicketWorkflowItem(int idTicket, int idCustomer, int idUser);

    /**
     * Both ids must match; with no matching row Room returns null for this single-entity return
     * type.
     */
    @Query("SELECT * FROM tkwfitems WHERE idTicket = :idTicket AND idTicketWorkflowItem = :idTicketWorkflowItem")
    WorkflowItemEntity getWorkflowItem(long idTicket, long idTicketWorkflowItem);

    /**
     * The LiveData emits null while no row matches and emits again after any write to tkwfitems.
     */
    @Query("SELECT * FROM tkwfitems WHERE idTicketWorkflowItem = :idWorkFlowItem")
    LiveData<WorkflowItemEntity> getTicketWorkflowItem(long idWorkFlowItem);

    /**
     * Synchronous counterpart of the LiveData lookup by the same id; returns null when nothing
     * matches.
     */
    @Query("SELECT * FROM tkwfitems WHERE idTicketWorkflowItem = :idWorkFlowItem")
    WorkflowItemEntity getWorkflowItem(long idWorkFlowItem);

    /**
     * REPLACE deletes any row clashing on a primary or unique key before inserting, so saving an
     * item twice leaves one row holding the latest values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveWorkflowItem(WorkflowItemEntity item);

    /**
     * Unlike the first lookup, this lists every item of the customer regardless of user.
     */
    @Query("SELECT * FROM tkwfitems WHERE idCustomer = :idCustomer")
    LiveData<List<WorkflowItemEntity>> getWorkflowItemsAsLiveData(int idCustomer);

    @Query("SELECT * FROM tkwfitems WHERE idCustomer = :idCustomer")
    List<WorkflowItemEntity> getWorkflowItems(int idCustomer);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveWorkflowItems(List<WorkflowItemEntity> workflowItemEntities);

    /**
     * Removes only the given customer's items; the no-argument overload below clears the whole
     * table.
     */
    @Query("DELETE FROM tkwfitems WHERE idCustomer = :idCustomer")
    void deleteAllWorkflowItems(int idCustomer);

    /**
     * Room expands the list into one placeholder per id, and SQLite treats NOT IN () as true, so
     * an empty list deletes every item of the customer.
     */
    @Query("DELETE FROM tkwfitems WHERE idCustomer = :idCustomer AND idTicketWorkflowItem NOT IN (:workflowItemIds)")
    void deleteWorkflowItemsWhereNotIn(int idCustomer, List<Integer> workflowItemIds);

    @Query("DELETE FROM tkwfitems")
    void deleteAllWorkflowItems();

    /**
     * Returns the SQLite row id of the inserted row; under REPLACE a clashing row is removed
     * first, so the returned id can differ from the old row's.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveWorkflowItemUpdate(WorkflowItemUpdateEntity update);

    /**
     * Returns only the update ids for the ticket, not the rows; an empty list means nothing is
     * pending for it.
     */
    @Query("SELECT id FROM tkwfitems_update WHERE idTicket = :idTicket")
    List<Integer> getWorkflowItemUpdates(int idTicket);

    @Query("SELECT * FROM ticket_checklist_value_updates WHERE idTicketWorkflowItem = :idWorkFlowItem")
    List<TicketChecklistValueUpdate> getWorkflowChecklistValueUpdates(long idWorkFlowItem);

    /**
     * Picks the newest update for the item by the highest id and returns null when none exist.
     */
    @Query("SELECT * FROM tkwfitems_update WHERE idTicketWorkflowItem = :idWorkFlowItem ORDER BY id DESC LIMIT 1")
    WorkflowItemUpdateEntity getWorkflowUpdate(long idWorkFlowItem);

    @Query("SELECT * FROM tkwfitems_update WHERE id = :idWorkFlowItemUpdate")
    WorkflowItemUpdateEntity getWorkflowItemUpdate(long idWorkFlowItemUpdate);

    /**
     * Deletes every update of the item, while the overload below removes just one of them and
     * needs both ids to match.
     */
    @Query("DELETE FROM tkwfitems_update WHERE idTicketWorkflowItem = :idWorkFlowItem")
    void deleteWorkFlowItemUpdate(long idWorkFlowItem);

    @Query("DELETE FROM tkwfitems_update WHERE idTicketWorkflowItem = :idWorkFlowItem AND id = :idWorkFlowItemUpdate")
    void deleteWorkFlowItemUpdate(long idWorkFlowItem, long idWorkFlowItemUpdate);

    @Query("DELETE FROM tkwfitems_update")
    void deleteAllWorkFlowItemUpdates();

    /**
     * Filters on idTicket, not on the workflow item id, so all updates of every item on that
     * ticket go.
     */
    @Query("DELETE FROM tkwfitems_update WHERE idTicket = :idTicket")
    void deleteWorkFlowItemUpdateByTicketWorkflow(long idTicket);

    // Workflow item type
    @Query("SELECT * FROM tkwfitemtypes WHERE idCustomer = :idCustomer AND idUser = :idUser")
    LiveData<List<WorkflowItemTypeEntity>> getWorkflowItemTypeList(int idCustomer, int idUser);

    /**
     * Matches by customer and type id only, so the user filter of the list query above does not
     * apply.
     */
    @Query("SELECT * FROM tkwfitemtypes WHERE idCustomer = :idCustomer AND idWorkflowItemType = :idWorkflowItemType")
    LiveData<WorkflowItemTypeEntity> getWorkflowItemType(int idCustomer, int idWorkflowItemType);

    /**
     * Lists types by parent workflow item, the same key the delete and prune queries below use.
     */
    @Query("SELECT * FROM tkwfitemtypes WHERE idWorkflowItem = :idWorkflowItem")
    List<WorkflowItemTypeEntity> getWorkflowItemTypes(int idWorkflowItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveWorkflowItemTypes(List<WorkflowItemTypeEntity> typeEntityList);

    @Query("DELETE FROM tkwfitemtypes WHERE idWorkflowItem = :idWorkflowItem")
    void deleteAllWorkflowItemTypes(int idWorkflowItem);

    /**
     * With an empty id list NOT IN () matches every row, so all types of that workflow item are
     * deleted.
     */
    @Query("DELETE FROM tkwfitemtypes WHERE idWorkflowItem = :idWorkflowItem AND idWorkflowItemType NOT IN (:workflowItemType)")
    void deleteWorkflowItemTypesWhereNotIn(int idWorkflowItem, List<Integer> workflowItemType);

    // Workflow item team
    @Query("SELECT * FROM tkwfitemteams WHERE idWorkflowItem = :idWorkflowItem")
    LiveData<List<WorkflowItemTeamEntity>> getWorkflowItemTeamsAsLiveData(int idWorkflowItem);

    /**
     * This overload selects teams by type and customer rather than by parent workflow item.
     */
    @Query("SELECT * FROM tkwfitemteams WHERE idWorkflowItemType = :idWorkflowItemType AND idCustomer = :idCustomer")
    LiveData<List<WorkflowItemTeamEntity>> getWorkflowItemTeamsAsLiveData(int idWorkflowItemType, int idCustomer);

    @Query("SELECT * FROM tkwfitemteams WHERE idWorkflowItem = :idWorkflowItem")
    List<WorkflowItemTeamEntity> getWorkflowItemTeams(int idWorkflowItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveWorkflowItemTeams(List<WorkflowItemTeamEntity> teamEntityList);

    @Query("DELETE FROM tkwfitemteams WHERE idWorkflowItem = :idWorkflowItem")
    void deleteAllWorkflowItemTeams(int idWorkflowItem);

    /**
     * Same empty-list rule as the other prune queries: an empty list removes all teams of the
     * item.
     */
    @Query("DELETE FROM tkwfitemteams WHERE idWorkflowItem = :idWorkflowItem AND idWorkflowItemTeam NOT IN (:workflowItemTeams)")
    void deleteWorkflowItemTeamsWhereNotIn(int idWorkflowItem, List<Integer> workflowItemTeams);

    // Workflow item department
    @Query("SELECT * FROM tkwfitemdepts WHERE idWorkflowItem = :idWorkflowItem")
    LiveData<List<WorkflowItemDepartmentEntity>> getWorkflowItemDepartmentsAsLiveData(int idWorkflowItem);

    /**
     * Selects departments by type and customer instead of by parent workflow item.
     */
    @Query("SELECT * FROM tkwfitemdepts WHERE idWorkflowItemType = :idWorkflowItemType AND idCustomer = :idCustomer")
    LiveData<List<WorkflowItemDepartmentEntity>> getWorkflowItemDepartmentsAsLiveData(int idWorkflowItemType, int idCustomer);

    @Query("SELECT * FROM tkwfitemdepts WHERE idWorkflowItem = :idWorkflowItem")
    List<WorkflowItemDepartmentEntity> getWorkflowItemDepartments(int idWorkflowItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveWorkflowItemDepartments(List<WorkflowItemDepartmentEntity> departmentEntityList);

    @Query("DELETE FROM tkwfitemdepts WHERE idWorkflowItem = :idWorkflowItem")
    void deleteAllWorkflowItemDepartments(int idWorkflowItem);

    /**
     * An empty department id list deletes all departments of the item.
     */
    @Query("DELETE FROM tkwfitemdepts WHERE idWorkflowItem = :idWorkflowItem AND idWorkflowItemDepartment NOT IN (:workflowItemDepartments)")
    void deleteWorkflowItemDepartmentsWhereNotIn(int idWorkflowItem, List<Integer> workflowItemDepartments);

    // Workflow status
    @Query("SELECT * FROM tkwfitemstatus WHERE workflowItemStatusValue = :statusValue LIMIT 1")
    WorkflowItemStatusEntity getStatusByStatusValue(long statusValue);

    /**
     * Clears every stored status; saveWorkflowStatuses then reloads them, since lookups by status
     * value read only this table.
     */
    @Query("DELETE FROM tkwfitemstatus")
    void deleteWorkflowStatuses();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveWorkflowStatuses(List<WorkflowItemStatusEntity> workflowItemStatusEntities);

    // Ticket Checklist
    @Query("SELECT * FROM ticket_checklist_item WHERE idTicketWorkflowItem = :idWorkFlowItem")
    LiveData<List<TicketChecklistItemEntity>> getTicketChecklist(long idWorkFlowItem);

    /**
     * REPLACE means checklist items clashing on a key overwrite the stored ones instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveTicketChecklist(List<TicketChecklistItemEntity> list);

    /**
     * Unfiltered: clears value items for all workflow items.
     */
    @Query("DELETE FROM wf_value_items")
    void deleteWorkflowItemValues();

    /**
     * IN () matches nothing in SQLite, so an empty list deletes no rows.
     */
    @Query("DELETE FROM wf_value_items WHERE idWorkflowItem IN (:ids)")
    void deleteWorkflowItemValues(List<Integer> ids);

    @Query("SELECT * FROM wf_value_items WHERE idWorkflowItem = :idWorkflowItem")
    List<WorkflowValueItem> getWorkflowItemValues(int idWorkflowItem);

    @Insert
    void saveWorkflowItemValues(List<WorkflowValueItem> values);

    /**
     * Also ABORT on conflict, unlike the replacing saves above.
     */
    @Insert
    void saveTicketChecklistValueUpdate(TicketChecklistValueUpdate value);

    /**
     * Deletes by the parent update's id, matching the id returned from saveWorkflowItemUpdate.
     */
    @Query("DELETE FROM ticket_checklist_value_updates WHERE idWorkflowItemUpdate = :idWorkFlowItemUpdate")
    void deleteTicketChecklistValueUpdate(long idWorkFlowItemUpdate);

}

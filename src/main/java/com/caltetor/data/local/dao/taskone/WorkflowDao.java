package com.caltetor.data.local.dao.taskone;

import androidx.lifecycle.LiveData;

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
public interface WorkflowDao {

    // Workflow
    LiveData<WorkflowItemEntity> getTicketWorkflowItem(int idTicket, int idCustomer, int idUser);

    /**
     * This lookup takes long ids, while the three-argument getTicketWorkflowItem takes int.
     * Passing an int where a long is expected widens silently. Passing a long id to an int method
     * needs a cast, and the cast truncates values outside the int range.
     */
    WorkflowItemEntity getWorkflowItem(long idTicket, long idCustomer);

    /**
     * This shares its name with the three-int overload, and Java picks between them by argument
     * count. Passing one argument selects the lookup by workflow item id instead.
     */
    LiveData<WorkflowItemEntity> getTicketWorkflowItem(long idWorkFlowItem);

    WorkflowItemEntity getWorkflowItem(long idWorkFlowItem);

    void saveWorkflowItem(WorkflowItemEntity item);

    LiveData<List<WorkflowItemEntity>> getWorkflowItemsAsLiveData(int idCustomer);

    List<WorkflowItemEntity> getWorkflowItems(int idCustomer);

    void saveWorkflowItems(List<WorkflowItemEntity> workflowItemEntities);

    void deleteAllWorkflowItems(int idCustomer);

    void deleteWorkflowItemsWhereNotIn(int idCustomer, List<Integer> workflowItemIds);

    /**
     * This overload takes no customer id. A call that leaves out the argument still compiles and
     * binds here rather than to the customer-scoped delete.
     */
    void deleteAllWorkflowItems();

    long saveWorkflowItemUpdate(WorkflowItemUpdateEntity update);

    List<Integer> getWorkflowItemUpdates(int idTicket);

    List<TicketChecklistValueUpdate> getWorkflowChecklistValueUpdates(long idWorkFlowItem);

    WorkflowItemUpdateEntity getWorkflowUpdate(long idWorkFlowItem);

    WorkflowItemUpdateEntity getWorkflowItemUpdate(long idWorkFlowItemUpdate);

    void deleteWorkFlowItemUpdate(long idWorkFlowItem);

    /**
     * The two deleteWorkFlowItemUpdate overloads differ only in argument count. Adding or dropping
     * the second id changes which delete runs.
     */
    void deleteWorkFlowItemUpdate(long idWorkFlowItem, long idWorkFlowItemUpdate);

    void deleteAllWorkFlowItemUpdates();

    void deleteWorkFlowItemUpdateByTicketWorkflow(long idTicket);

    // Workflow item type
    LiveData<List<WorkflowItemTypeEntity>> getWorkflowItemTypeList(int idCustomer, int idUser);

    LiveData<WorkflowItemTypeEntity> getWorkflowItemType(int idCustomer, int idWorkflowItemType);

    List<WorkflowItemTypeEntity> getWorkflowItemTypes(int idWorkflowItem);

    void saveWorkflowItemTypes(List<WorkflowItemTypeEntity> typeEntityList);

    void deleteAllWorkflowItemTypes(int idWorkflowItem);

    void deleteWorkflowItemTypesWhereNotIn(int idWorkflowItem, List<Integer> workflowItemType);

    // Workflow item team
    LiveData<List<WorkflowItemTeamEntity>> getWorkflowItemTeamsAsLiveData(int idWorkflowItem);

    /**
     * The parameters here are (item type, customer), not (item, customer). An int item id passed
     * first still compiles but is treated as a type id.
     */
    LiveData<List<WorkflowItemTeamEntity>> getWorkflowItemTeamsAsLiveData(int idWorkflowItemType, int idCustomer);

    List<WorkflowItemTeamEntity> getWorkflowItemTeams(int idWorkflowItem);

    void saveWorkflowItemTeams(List<WorkflowItemTeamEntity> teamEntityList);

    void deleteAllWorkflowItemTeams(int idWorkflowItem);

    void deleteWorkflowItemTeamsWhereNotIn(int idWorkflowItem, List<Integer> workflowItemTeams);

    // Workflow item department
    LiveData<List<WorkflowItemDepartmentEntity>> getWorkflowItemDepartmentsAsLiveData(int idWorkflowItem);

    /**
     * Same overload trap as the team lookup: the first int is an item type id, not a workflow item
     * id.
     */
    LiveData<List<WorkflowItemDepartmentEntity>> getWorkflowItemDepartmentsAsLiveData(int idWorkflowItemType, int idCustomer);

    List<WorkflowItemDepartmentEntity> getWorkflowItemDepartments(int idWorkflowItem);

    void saveWorkflowItemDepartments(List<WorkflowItemDepartmentEntity> departmentEntityList);

    void deleteAllWorkflowItemDepartments(int idWorkflowItem);

    void deleteWorkflowItemDepartmentsWhereNotIn(int idWorkflowItem, List<Integer> workflowItemDepartments);

    // Workflow status
    WorkflowItemStatusEntity getStatusByStatusValue(long statusValue);

    void deleteWorkflowStatuses();

    void saveWorkflowStatuses(List<WorkflowItemStatusEntity> workflowItemStatusEntities);

    // Ticket Checklist
    LiveData<List<TicketChecklistItemEntity>> getTicketChecklist(long idWorkFlowItem);

    void saveTicketChecklist(List<TicketChecklistItemEntity> list);

    void deleteWorkflowItemValues();

    /**
     * The ids here are boxed Integer values. Calling the method with no arguments selects the
     * other overload.
     */
    void deleteWorkflowItemValues(List<Integer> ids);

    List<WorkflowValueItem> getWorkflowItemValues(int idWorkflowItem);

    void saveWorkflowItemValues(List<WorkflowValueItem> values);

    void saveTicketChecklistValueUpdate(TicketChecklistValueUpdate value);

    void deleteTicketChecklistValueUpdate(long idWorkFlowItemUpdate);

}

/*
 * Holds the open ticket's state and loads its data for the host screen and its fragments.
 * getWorkflowData can first fetch the ticket details and store the workflow items, locations and
 * comments; it then builds the grouped view from the stored items under the current parent. The
 * comment methods return the stored comments and store the server's copy in the background, so the
 * list updates itself. As-built photos are fetched without being stored, and uploads send a file
 * as multipart form data. The host sets idTicket, and setWorkflowData keeps the last workflow for
 * getWorkflowItemType.
 */
package com.ralrimex.taskone.ui.details;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.taskone.WorkflowData;
import com.caltetor.data.local.computed.taskone.WorkflowTemplate;
import com.caltetor.data.local.dao.taskone.CommentDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.entity.taskone.CommentEntity;
import com.caltetor.data.local.entity.taskone.TicketAsbuiltPhoto;
import com.caltetor.data.local.entity.taskone.TicketLocationEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemTypeEntity;
import com.caltetor.data.remote.model.UploadResponse;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State of one open ticket, shared by the host activity (which sets the ticket id) and its
 * workflow, chat and as-built fragments. The workflow parent is the item whose sub-workflow is
 * shown, 0 for the ticket's top level; the stack holds the parents to go back to. The ticket's
 * workflow, locations and comments are kept in the database, so a ticket opened offline shows
 * what was last loaded.
 */
public class DetailViewModel extends ViewModel {

    private final TicketService ticketService;
    private final TicketDao ticketDao;
    private final WorkflowDao workflowDao;
    private final CommentDao commentDao;
    private final AppExecutors appExecutors;
    /**
     * Set by the host activity; 0 until then.
     */
    private int idTicket;
    private long workflowParent;
    /**
     * Returned live by getParentStack, so callers push and pop it directly.
     */
    private final Stack<Long> parentStack = new Stack<>();
    /**
     * Read only by getWorkflowItemType; null until setWorkflowData is called.
     */
    private WorkflowData workflowData;
    private Uri mCurrentFilePathUrl;

    @Inject
    public DetailViewModel(TicketService ticketService, TicketDao ticketDao, WorkflowDao workflowDao, CommentDao commentDao, AppExecutors appExecutors) {
        this.ticketService = ticketService;
        this.ticketDao = ticketDao;
        this.workflowDao = workflowDao;
        this.commentDao = commentDao;
        this.appExecutors = appExecutors;
    }

    public int getIdTicket() {
        return idTicket;
    }

    public void setIdTicket(int idTicket) {
        this.idTicket = idTicket;
    }

    public long getWorkflowParent() {
        return workflowParent;
    }

    public void setWorkflowParent(long workflowParent) {
        this.workflowParent = workflowParent;
    }

    public Stack<Long> getParentStack() {
        return parentStack;
    }

    /**
     * remote first stores the ticket's workflow, locations and comments from the server; without
     * a connection the stored workflow is shown. The items under the parent are grouped by their
     * group; my tasks are the open items (not closed 2, approved 10 or N/A 11) the user has access
     * to.
     */
    public LiveData<Resource<WorkflowData>> getWorkflowData(int idTicket, long workflowParent, boolean remote) {
        // Each call returns its own LiveData. It starts as loading, is later set once to success
        // and never ends in an error.
        final MutableLiveData<Resource<WorkflowData>> result = new MutableLiveData<>(Resource.loading(null));
        if (!remote) {
            loadWorkflowData(idTicket, workflowParent, result);
            return result;
        }
        ticketService.getTicketDetails(idTicket).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The reply is stored on the disk executor. The stored items are then read
                // whatever the reply was, so a refusal still shows the last stored workflow.
                appExecutors.diskIO().execute(() -> {
                    if (response.isSuccessful() && response.body() != null) {
                        saveTicketDetails(response.body());
                    }
                    loadWorkflowData(idTicket, workflowParent, result);
                });
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed call falls back to the stored workflow in the same way.
                loadWorkflowData(idTicket, workflowParent, result);
            }
        });
        return result;
    }

    private void saveTicketDetails(JsonObject details) {
        final Gson gson = new Gson();
        final Map<String, String> groupNames = new LinkedHashMap<>();
        // Maps group id to name in template order; a repeated group id keeps the last name given.
        for (WorkflowTemplate template : gson.fromJson(details.get("workflow_templates"), WorkflowTemplate[].class)) {
            groupNames.put(template.getGroupId(), template.getGroupName());
        }
        final WorkflowItemEntity[] items = gson.fromJson(details.get("workflow_items"), WorkflowItemEntity[].class);
        for (WorkflowItemEntity item : items) {
            // Items whose group has no template get a null group name.
            item.setGroupName(groupNames.get(item.getGroupId()));
        }
        workflowDao.saveWorkflowItems(Arrays.asList(items));
        ticketDao.saveTicketLocations(Arrays.asList(gson.fromJson(details.get("locations"), TicketLocationEntity[].class)));
        // Comments are saved one at a time, unlike the items and locations, which go in as lists.
        for (CommentEntity comment : gson.fromJson(details.get("comments"), CommentEntity[].class)) {
            commentDao.saveComment(comment);
        }
    }

    private void loadWorkflowData(int idTicket, long workflowParent, MutableLiveData<Resource<WorkflowData>> result) {
        appExecutors.diskIO().execute(() -> {
            final List<WorkflowTemplate> templates = new ArrayList<>();
            // LinkedHashMap keeps groups in the order their first item comes from the database,
            // and templates is built in step with it, one entry per group.
            final Map<String, List<WorkflowItemEntity>> groups = new LinkedHashMap<>();
            final List<WorkflowItemEntity> myTasks = new ArrayList<>();
            for (WorkflowItemEntity item : ticketDao.getTicketWorkflowItems(idTicket, workflowParent)) {
                if (!groups.containsKey(item.getGroupId())) {
                    WorkflowTemplate template = new WorkflowTemplate();
                    template.setGroupId(item.getGroupId());
                    template.setGroupName(item.getGroupName());
                    templates.add(template);
                    groups.put(item.getGroupId(), new ArrayList<>());
                }
                groups.get(item.getGroupId()).add(item);
                // For example, an item with access and status 1 is one of my tasks. The same item
                // with status 10 is not, and neither is any item without access.
                if (item.isHasAccess() && item.getTicketWorkflowItemStatus() != 2 && item.getTicketWorkflowItemStatus() != 10 && item.getTicketWorkflowItemStatus() != 11) {
                    myTasks.add(item);
                }
            }
            final WorkflowData data = new WorkflowData();
            data.setWorkflowTemplates(templates);
            data.setWorkflowItems(groups);
            data.setMyTasks(Resource.success(myTasks));
            // postValue is used because this runs on the disk executor, not the main thread.
            result.postValue(Resource.success(data));
        });
    }

    public void setWorkflowData(WorkflowData workflowData) {
        this.workflowData = workflowData;
    }

    /**
     * True while any item of the shown workflow is not yet acknowledged.
     */
    public boolean shouldShowAckButton(WorkflowData workflowData) {
        // Stops at the first item with acknowledged 0; an empty workflow gives false.
        for (List<WorkflowItemEntity> group : workflowData.getWorkflowItems().values()) {
            for (WorkflowItemEntity item : group) {
                if (item.getTicketWorkflowItemAcknowledged() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The type of the shown items with that type number, or null when none of them has it.
     */
    public LiveData<Resource<WorkflowItemTypeEntity>> getWorkflowItemType(int workflowItemType) {
        // Read from the kept workflow, not from the database or server. The loop has no break, so
        // with several matches the last one's element is used.
        WorkflowItemTypeEntity type = null;
        if (workflowData != null) {
            for (List<WorkflowItemEntity> group : workflowData.getWorkflowItems().values()) {
                for (WorkflowItemEntity item : group) {
                    if (item.getWorkflowItemType() == workflowItemType) {
                        type = new WorkflowItemTypeEntity();
                        type.setIdWorkflowItemType(workflowItemType);
                        type.setWorkflowItemTypeElement(item.getWorkflowItemTypeElement());
                    }
                }
            }
        }
        // The LiveData is already set when returned, with success even when type is null.
        return new MutableLiveData<>(Resource.success(type));
    }

    public LiveData<Resource<List<CommentEntity>>> getTicketComments(int idTicket) {
        // An item id of 0 makes comments() send no item id, so the server returns the comments of
        // the whole ticket.
        return comments(idTicket, 0, commentDao.getTicketCommentsAsLiveData(idTicket));
    }

    public LiveData<Resource<List<CommentEntity>>> getTicketWorkflowItemComments(int idTicket, int idTicketWorkflowItem) {
        return comments(idTicket, idTicketWorkflowItem, commentDao.getWorkflowCommentsAsLiveData(idTicketWorkflowItem));
    }

    /**
     * The stored comments, which follow the database; the server's comments are stored as they
     * arrive.
     */
    private LiveData<Resource<List<CommentEntity>>> comments(int idTicket, long idTicketWorkflowItem, LiveData<List<CommentEntity>> stored) {
        // The fetch runs on every call, and its result is only stored. The returned data comes
        // from stored, which picks up the saved comments as the database changes. A failed call is
        // ignored and leaves the stored list showing.
        ticketService.getTicketComments(idTicket, idTicketWorkflowItem > 0 ? idTicketWorkflowItem : null).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null && response.body().has("comments")) {
                    final CommentEntity[] comments = new Gson().fromJson(response.body().get("comments"), CommentEntity[].class);
                    appExecutors.diskIO().execute(() -> {
                        for (CommentEntity comment : comments) {
                            commentDao.saveComment(comment);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
        final MediatorLiveData<Resource<List<CommentEntity>>> result = new MediatorLiveData<>();
        // Each emission of stored is wrapped as success; MediatorLiveData forwards it only while
        // the result is observed.
        result.addSource(stored, list -> result.setValue(Resource.success(list)));
        return result;
    }

    public LiveData<Resource<List<TicketAsbuiltPhoto>>> getAsbuiltPhotos(int idTicket) {
        // Photos are not stored, so without a connection this ends in an error carrying the
        // throwable's message.
        final MutableLiveData<Resource<List<TicketAsbuiltPhoto>>> result = new MutableLiveData<>(Resource.loading(null));
        ticketService.getTicketAsbuiltPhotos(idTicket).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null && response.body().has("photos")) {
                    result.setValue(Resource.success(Arrays.asList(new Gson().fromJson(response.body().get("photos"), TicketAsbuiltPhoto[].class))));
                } else {
                    // A refusal or a reply without "photos" gives an error with the HTTP status
                    // message.
                    result.setValue(Resource.error(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                result.setValue(Resource.error(t.getMessage(), null));
            }
        });
        return result;
    }

    /**
     * Uploads the file as an attachment of the ticket, or of its workflow item when the item id is
     * above 0; the server answers with the comment it made of it.
     */
    public void uploadWorkflowAttachment(Context context, String attachmentUri, int idTicket, int idTicketWorkflowItem,
                                         double latitude, double longitude, Callback<UploadResponse> callback) {
        // The Uri's path is used as a file path, so attachmentUri must point to a local file by
        // its path.
        final File file = new File(Uri.parse(attachmentUri).getPath());
        // The type is guessed from the file name: for example, "site.jpg" gives "image/jpeg", and
        // an unknown name is sent as application/octet-stream.
        final String type = URLConnection.guessContentTypeFromName(file.getName());
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type)));
        // The ids and coordinates go as plain text parts. A workflow item id of 0 is sent as "0",
        // which attaches the file to the ticket itself.
        ticketService.uploadWorkflowAttachment(part, text(idTicket), text(idTicketWorkflowItem), text(latitude), text(longitude)).enqueue(callback);
    }

    /**
     * String.valueOf is applied to the boxed value, so a latitude of -33.5 becomes "-33.5".
     */
    private static RequestBody text(Object value) {
        return RequestBody.create(String.valueOf(value), MediaType.parse("text/plain"));
    }

    public Uri getmCurrentFilePathUrl() {
        return mCurrentFilePathUrl;
    }

    /**
     * Kept in the view model so the Uri survives a configuration change of the screen that uses
     * it.
     */
    public void setmCurrentFilePathUrl(Uri mCurrentFilePathUrl) {
        this.mCurrentFilePathUrl = mCurrentFilePathUrl;
    }
}

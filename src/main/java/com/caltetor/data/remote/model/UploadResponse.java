package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.taskone.CommentEntity;

/**
 * Reply to an attachment upload: the ticket comment that carries the file.
 */
public class UploadResponse extends BaseResponse {

    @SerializedName("comment")
    private CommentEntity commentEntity;

    public CommentEntity getCommentEntity() {
        return commentEntity;
    }
}

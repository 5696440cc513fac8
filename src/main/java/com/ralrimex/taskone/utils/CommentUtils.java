package com.ralrimex.taskone.utils;

import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.data.local.entity.taskone.CommentEntity;
import com.caltetor.data.local.entity.taskone.CommentUpdateEntity;

/**
 * Tells whether a comment holds a photo, by the extension of the file it names.
 */
public class CommentUtils {

    public static boolean isImage(CommentEntity commentEntity) {
        return commentEntity.getTicketComment() != null && NXOCoreFileUtils.isImageFile(commentEntity.getTicketComment());
    }

    /**
     * A pending update is a photo when it is an attachment (type 0, type 1 is a voice note) whose
     * file is an image.
     */
    public static boolean isImage(CommentUpdateEntity commentUpdateEntity) {
        return commentUpdateEntity.getType() == 0 && commentUpdateEntity.getContentUri() != null
                && NXOCoreFileUtils.isImageFile(commentUpdateEntity.getContentUri());
    }
}

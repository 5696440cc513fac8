package com.ralrimex.taskone.ui.chat;

import com.caltetor.data.local.entity.taskone.CommentEntity;

/**
 * A tap on a comment row, by the kind of file the comment holds.
 */
public interface ChatListCallback {
    void onPlayAudio(CommentEntity commentEntity);

    void onPlayVideo(CommentEntity commentEntity);

    void onImageView(CommentEntity commentEntity);
}

/*
 * Binds comments to two-line rows. The first line holds the comment text, or a translated "Photo",
 * "Video" or "Voice note" label when the comment points to such a file; the second line joins
 * author and date. Only those three kinds get a tap handler, which passes the comment to the
 * matching ChatListCallback method.
 */
package com.ralrimex.taskone.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.data.local.entity.taskone.CommentEntity;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.utils.CommentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment rows: the text, or the kind of file a comment holds, above its author and date. A tap
 * on a photo, video or voice note opens it through the callback.
 */
public class ChatListAdapter extends BaseAdapter<ChatListAdapter.CommentViewHolder, CommentEntity> {

    private final ChatListCallback callback;
    /**
     * Starts empty so the row count works before any data arrives.
     */
    private List<CommentEntity> comments = new ArrayList<>();

    /**
     * chatType is 0 for the comments of a ticket or workflow item, the only kind shown here.
     */
    public ChatListAdapter(ChatListCallback callback, int chatType) {
        this.callback = callback;
    }

    @Override
    public void setData(List<CommentEntity> comments) {
        // A null list counts as empty. A given list is kept rather than copied, and every row is
        // redrawn.
        this.comments = comments == null ? new ArrayList<>() : comments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        final CommentEntity comment = comments.get(position);
        final String text = comment.getTicketComment() == null ? "" : comment.getTicketComment();
        // This is the text after the last dot: "note.m4a" gives "m4a", and text with no dot gives
        // the whole text because lastIndexOf returns -1.
        final String extension = text.substring(text.lastIndexOf('.') + 1);
        View.OnClickListener open = null;
        String shown = text;
        // The checks run in order and the first match wins: image by the comment, then video by
        // the file name, then audio by the extension.
        if (CommentUtils.isImage(comment)) {
            shown = TranslationUtils.translate("Photo");
            open = v -> callback.onImageView(comment);
        } else if (NXOCoreFileUtils.isVideoFileByFileName(text)) {
            shown = TranslationUtils.translate("Video");
            open = v -> callback.onPlayVideo(comment);
        } else if (NXOCoreFileUtils.isAudio(extension)) {
            shown = TranslationUtils.translate("Voice note");
            open = v -> callback.onPlayAudio(comment);
        }
        holder.text.setText(shown);
        holder.author.setText(comment.getTicketCommentByName() + "  " + comment.getTicketCommentDate());
        // A null listener also removes one left on a recycled row, so plain text rows stay
        // untappable.
        holder.itemView.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView author;

        CommentViewHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
            author = view.findViewById(android.R.id.text2);
        }
    }
}

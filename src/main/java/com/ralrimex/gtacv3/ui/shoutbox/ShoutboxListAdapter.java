/*
 * Binds shoutbox messages to a RecyclerView with one layout per message type. getItemViewType
 * returns the message's own type number, and onCreateViewHolder picks the image, video or text
 * binding from it. onBindViewHolder then tells the row kind from the binding's class and fills it.
 * Every row shows poster and date; photo and video rows also get click handlers built from session
 * endpoints.
 */
package com.ralrimex.gtacv3.ui.shoutbox;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.databinding.ImageBindingAdapter;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.common.viewer.PhotoViewDialogueFragment;
import com.caltetor.data.local.entity.ShoutboxChatEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.gtacv3.databinding.ItemShoutboxCommentListTypeImageBinding;
import com.ralrimex.gtacv3.databinding.ItemShoutboxCommentListTypeTextBinding;
import com.ralrimex.gtacv3.databinding.ItemShoutboxCommentListTypeVideoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shoutbox rows by message type: text, photo (2, opens the photo viewer) or video (4, opens the
 * video viewer), each above its poster and time.
 */
public class ShoutboxListAdapter extends BaseAdapter<ShoutboxListAdapter.ChatViewHolder, ShoutboxChatEntity> {

    /**
     * Never null, because setData replaces null with an empty list, so getItemCount and the
     * lookups need no null check. The list passed in is kept, not copied.
     */
    private List<ShoutboxChatEntity> chats = new ArrayList<>();

    @Override
    public void setData(List<ShoutboxChatEntity> chats) {
        this.chats = chats == null ? new ArrayList<>() : chats;
        // Redraws every row without comparing old and new data.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 2 or 4, for example 1, gets the text layout in onCreateViewHolder.
        return chats.get(position).getShoutboxChatType();
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2)
            return new ChatViewHolder(ItemShoutboxCommentListTypeImageBinding.inflate(inflater, parent, false));
        if (viewType == 4)
            return new ChatViewHolder(ItemShoutboxCommentListTypeVideoBinding.inflate(inflater, parent, false));
        return new ChatViewHolder(ItemShoutboxCommentListTypeTextBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        final ShoutboxChatEntity chat = chats.get(position);
        // Name and date are joined by two spaces, for example "Sam" and "10:30" give "Sam  10:30".
        // A null part shows as "null" through string concatenation.
        final String author = chat.getShoutboxChatByName() + "  " + chat.getShoutboxChatDate();
        // Dispatch uses the binding's class, not the view type, so it always matches what
        // onCreateViewHolder inflated.
        if (holder.binding instanceof ItemShoutboxCommentListTypeImageBinding) {
            ItemShoutboxCommentListTypeImageBinding row = (ItemShoutboxCommentListTypeImageBinding) holder.binding;
            // For a photo the message body is a path: it is appended to the session's viewer
            // endpoint to load the image, while the viewer dialogue gets the bare path.
            ImageBindingAdapter.loadImage(row.ivPhoto, SessionManager.getInstance().getViewerEndpoint() + chat.getShoutboxChat());
            row.tvAuthor.setText(author);
            // The cast requires the row's context to be a FragmentActivity.
            row.getRoot().setOnClickListener(v -> PhotoViewDialogueFragment.newInstance(chat.getShoutboxChat())
                    .show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), PhotoViewDialogueFragment.TAG));
        } else if (holder.binding instanceof ItemShoutboxCommentListTypeVideoBinding) {
            ItemShoutboxCommentListTypeVideoBinding row = (ItemShoutboxCommentListTypeVideoBinding) holder.binding;
            row.tvVideo.setText(TranslationUtils.translate("Video"));
            row.tvAuthor.setText(author);
            row.getRoot().setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(
                    Uri.parse(SessionManager.getInstance().getVideoViewerEndpoint() + chat.getShoutboxChat()
                            + "&token=" + SessionManager.getInstance().getSession().getToken()), "video/*")));
        } else {
            // Any other binding is cast to the text binding; onCreateViewHolder creates only these
            // three kinds.
            ItemShoutboxCommentListTypeTextBinding row = (ItemShoutboxCommentListTypeTextBinding) holder.binding;
            row.tvMessage.setText(chat.getShoutboxChat());
            row.tvAuthor.setText(author);
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Holds the binding as the shared ViewDataBinding type, so one holder class serves all three
     * layouts.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ChatViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

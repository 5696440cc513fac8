package com.ralrimex.taskone.ui.chat;

import android.view.View;

/**
 * Clicks of the chat layout's send and attachment buttons.
 */
public interface ChatPresenter {
    void onSendClicked(View view);

    void onAttachmentClicked(View view);
}

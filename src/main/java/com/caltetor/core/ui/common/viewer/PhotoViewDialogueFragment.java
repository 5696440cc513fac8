/*
 * Shows one photo in a full-screen, frameless dialog with a close button and quarter-turn rotate
 * buttons. newInstance stores the url in the fragment arguments. onCreateView reads it back and,
 * when it does not start with http, puts the session's viewer endpoint in front of it. It then
 * hands the url to the layout binding. onStart stretches the dialog window to fill the screen.
 */
package com.caltetor.core.ui.common.viewer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltetor.core.R;
import com.caltetor.core.databinding.PhotoViewDialogLayoutBinding;
import com.caltetor.core.ui.BaseDialogFragment;
import com.caltetor.data.session.SessionManager;

/**
 * Full-screen photo with rotate and close buttons. A path that is not a full URL is shown
 * through the photo viewer endpoint.
 */
public class PhotoViewDialogueFragment extends BaseDialogFragment<PhotoViewDialogLayoutBinding> {
    public static final String TAG = PhotoViewDialogueFragment.class.getSimpleName();
    private static final String INTENT_KEY_URL = "URL";

    public static PhotoViewDialogueFragment newInstance(String url) {
        PhotoViewDialogueFragment fragment = new PhotoViewDialogueFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.photo_view_dialog_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before the dialog is built, so that the fullscreen theme without
        // a frame takes effect.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists only once the dialog has started; when there is no dialog, the
            // resize is skipped.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        String url = getArguments().getString(INTENT_KEY_URL);
        // Any url starting with http, which includes https, is used as it is. For example,
        // 'photos/a.jpg' becomes the viewer endpoint followed by 'photos/a.jpg'. A null url stays
        // null.
        if (url != null && !url.startsWith("http")) {
            url = SessionManager.getInstance().getViewerEndpoint() + url;
        }
        dataBinding.setViewerUrl(url);
        dataBinding.closeViewer.setOnClickListener(v -> dismiss());
        // Rotation builds up on the view and is never wrapped: two taps on rotate-left give -180,
        // and four give -360.
        dataBinding.btnRotateLeft.setOnClickListener(v -> dataBinding.photo.setRotation(dataBinding.photo.getRotation() - 90));
        dataBinding.btnRotateRight.setOnClickListener(v -> dataBinding.photo.setRotation(dataBinding.photo.getRotation() + 90));
        return dataBinding.getRoot();
    }
}

/*
 * Shows one photo from the list held in the session, chosen by an index passed in the arguments.
 * Taps come back to the fragment itself. A video is played, either through the remote viewer
 * endpoint or from its local path. Every tap also toggles the remarks panel.
 */
package com.caltetor.qms.ui.gallery;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.session.SessionManager;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.FragmentPhotoBinding;

public class PhotoFragment extends BaseFragment<MainViewModel, FragmentPhotoBinding> implements PhotoFragmentCallback {
    public static final String TAG = PhotoFragment.class.getSimpleName();

    private static final String ARGUMENTS_INDEX = "ARGUMENTS_INDEX";
    /**
     * Position in the session's selected photo list; set once from the arguments in onCreate.
     */
    private int index;

    public static PhotoFragment newInstance(int index) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENTS_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_photo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected from newInstance; without them getArguments returns null here.
        index = getArguments().getInt(ARGUMENTS_INDEX);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.e(TAG, "onCreateView: ");
        // A negative or out-of-range index, or no list in the session, leaves the item unbound and
        // the view empty.
        if (index >= 0) {
            if (SessionManager.getInstance().getSelectedPhotoList() != null && SessionManager.getInstance().getSelectedPhotoList().size() > index) {
                dataBinding.setItem(SessionManager.getInstance().getSelectedPhotoList().get(index));
            }
        }
        // The fragment is its own click callback, so taps reach onClickPhotoItem.
        dataBinding.setCallback(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onClickPhotoItem(PhotoItem item) {
        if (item.isVideo()) {
            // video
            if (item.getType() == PhotoItem.Type.REMOTE) {
                // Remote videos play through the session's viewer endpoint, with the item URL and
                // fixed query parameters appended; local videos play from their path.
                NXOCoreFileUtils.playVideo(getLifecycleActivity(), SessionManager.getInstance().getVideoViewerEndpoint() + item.getUrl() + "&s=100&p=1");
            } else {
                NXOCoreFileUtils.playVideo(getLifecycleActivity(), item.getUrl());
            }
        }
        // Runs for videos and still photos alike, flipping the remarks between visible and gone on
        // each tap.
        if (dataBinding.photoRemarks.getVisibility() == View.VISIBLE) {
            dataBinding.photoRemarks.setVisibility(View.GONE);
        } else {
            dataBinding.photoRemarks.setVisibility(View.VISIBLE);
        }
    }
}

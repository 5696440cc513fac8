/*
 * Screen where an approver reviews one checklist item and then approves the checklist. The launch
 * intent carries the checklist as JSON and the id of its item data. onCreate decodes the
 * checklist, loads the shared QmsApprovalViewModel and, on first creation only, adds the detail
 * fragment. The approve button asks for confirmation, then observes the view model's one-shot
 * request and finishes on success. Photo taps from the fragment come back through onPhotoSelected,
 * which passes the loaded photo list to the viewer through SessionManager.
 */
package com.caltetor.qms.ui.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.ActivityQmsApprovalBinding;
import com.caltetor.qms.ui.gallery.PhotoViewerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Approval of a checklist by its approver: shows the last visited item with its result and photos
 * (QmsApprovalDetailFragment) and approves the checklist.
 */
public class QmsApprovalActivity extends BaseProtectedActivity<ActivityQmsApprovalBinding> implements ApprovalDetailFragmentCallback {

    public static final String TAG = QmsApprovalActivity.class.getSimpleName();
    private static final String EXTRA_CHECKLIST = "EXTRA_CHECKLIST";
    private static final String EXTRA_ID_QMS_CHECKLIST_DATA = "EXTRA_ID_QMS_CHECKLIST_DATA";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private QmsApprovalViewModel viewModel;

    public static Intent newIntent(Activity activity, QMSChecklistEntity checklist, long idQmsChecklistData) {
        Intent intent = new Intent(activity, QmsApprovalActivity.class);
        // Serialized with the same NXOGsonUtils instance that onCreate uses to read it back.
        intent.putExtra(EXTRA_CHECKLIST, NXOGsonUtils.getInstance().toJson(checklist));
        intent.putExtra(EXTRA_ID_QMS_CHECKLIST_DATA, idQmsChecklistData);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_qms_approval;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        // Precondition: the activity was started through newIntent, because the title line below
        // reads from the decoded checklist.
        QMSChecklistEntity checklist = NXOGsonUtils.getInstance().fromJson(getIntent().getStringExtra(EXTRA_CHECKLIST), QMSChecklistEntity.class);
        getSupportActionBar().setTitle(checklist.getQmsName());

        // Created before the fragment so that the fragment gets this same, loaded instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(QmsApprovalViewModel.class);
        // Runs on every creation, including after rotation, so the item is read again; the id
        // defaults to 0 when the extra is absent.
        viewModel.load(checklist, getIntent().getLongExtra(EXTRA_ID_QMS_CHECKLIST_DATA, 0));
        // After a configuration change the fragment manager restores the fragment itself, and
        // replacing it again would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, QmsApprovalDetailFragment.newInstance())
                    .commit();
        }

        // approve runs only from the dialog's confirm callback, never directly from the tap.
        dataBinding.btnApprove.setOnClickListener(view -> DialogueUtils.showAlertDialogue(getActivityContext(),
                TranslationUtils.translate(getString(R.string.confirm)),
                TranslationUtils.translate("Approve this checklist?"),
                TranslationUtils.translate(getString(R.string.positive_text)),
                TranslationUtils.translate(getString(R.string.negative_text)),
                this::approve));
    }

    private void approve() {
        // Disabled before the request so repeated taps cannot send duplicate approvals; only an
        // error enables it again.
        dataBinding.btnApprove.setEnabled(false);
        // approve returns a new LiveData on each call; observing it with this activity as owner
        // removes the observer when the activity is destroyed.
        viewModel.approve().observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                showMessage(TranslationUtils.translate("Checklist approved"));
                finish();
            } else if (resource.status == Status.ERROR) {
                dataBinding.btnApprove.setEnabled(true);
                showMessage(resource.message);
            }
        });
    }

    @Override
    public void onPhotoSelected(PhotoItem item, int position) {
        // Rebuilds the list from the view model's photos and marks each one REMOTE, so the viewer
        // loads it through the session endpoint; position indexes into this list, and it stays
        // empty when the photos have not loaded yet.
        List<PhotoItem> items = new ArrayList<>();
        if (viewModel.getPhotosLiveData().getValue() != null && viewModel.getPhotosLiveData().getValue().data != null) {
            for (Photo photo : viewModel.getPhotosLiveData().getValue().data) {
                items.add(photo.toPhotoItem(PhotoItem.Type.REMOTE));
            }
        }
        SessionManager.getInstance().setSelectedPhotoList(items);
        navigateToActivity(PhotoViewerActivity.newIntent(getActivityContext(), position), true);
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}

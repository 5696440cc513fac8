/*
 * Adds a drawing pad to the content area. On send, it writes the drawing to a PNG file in app
 * storage and uploads that file as a workflow attachment through DetailViewModel. It then submits
 * the item with status 2 and the text of the comment the upload created. Each step runs only if
 * the one before it succeeded: an empty pad does nothing, a file write error shows its message,
 * and a failed or empty upload response hides the progress bar and shows a load error. The ticket
 * id and item id come from intent extras.
 */
package com.ralrimex.taskone.ui.workflow.signature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.caltetor.data.remote.model.UploadResponse;
import com.caltetor.data.translation.TranslationUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.SimpleScreenActivity;
import com.ralrimex.taskone.ui.details.DetailViewModel;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs a workflow item: the drawn signature is uploaded as a PNG attachment of the item, and the
 * item is then closed with the uploaded file as its value.
 */
public class SignatureActivity extends SimpleScreenActivity {
    private static final String EXTRA_ID_TICKET = "id_ticket";
    private static final String EXTRA_ID_TICKET_WORKFLOW_ITEM = "id_ticket_workflow_item";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Created in code in onCreate; save reads it to check for emptiness and to get the bitmap.
     */
    private SignaturePad signaturePad;

    public static Intent newIntent(Activity activity, long idTicket, long idTicketWorkflowItem) {
        return newIntent(activity, SignatureActivity.class, TranslationUtils.translate("Signature"))
                .putExtra(EXTRA_ID_TICKET, idTicket).putExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, idTicketWorkflowItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signaturePad = new SignaturePad(this, null);
        dataBinding.content.addView(signaturePad);
        // The content container is made visible because the pad now lives in it.
        dataBinding.content.setVisibility(View.VISIBLE);
        showButton(getString(R.string.send), v -> save());
    }

    private void save() {
        if (signaturePad.isEmpty()) {
            // Nothing is drawn, so send does nothing and shows no message.
            return;
        }
        final long idTicketWorkflowItem = getIntent().getLongExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, 0);
        // The item id and the millisecond time keep files from colliding: item 57 signed twice
        // gives two different names.
        final File file = new File(getFilesDir(), "SIGNATURE_" + idTicketWorkflowItem + "_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even if compress throws; the quality of 100 has no
        // effect for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            showMessage(e.getMessage());
            return;
        }
        // Stays visible on success, because submitWorkflow takes over from here; it is hidden only
        // on the failure paths.
        dataBinding.progressBar.setVisibility(View.VISIBLE);
        // The ticket and item ids are narrowed from long to int for the upload call.
        ViewModelProviders.of(this, viewModelFactory).get(DetailViewModel.class).uploadWorkflowAttachment(this, file.getAbsolutePath(), (int) getIntent().getLongExtra(EXTRA_ID_TICKET, 0),
                (int) idTicketWorkflowItem, 0, 0, new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getCommentEntity() != null) {
                            // The comment text of the created attachment becomes the item's
                            // submitted value.
                            submitWorkflow(idTicketWorkflowItem, 2, response.body().getCommentEntity().getTicketComment());
                        } else {
                            dataBinding.progressBar.setVisibility(View.GONE);
                            showMessage(getString(R.string.failed_loading));
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadResponse> call, Throwable t) {
                        dataBinding.progressBar.setVisibility(View.GONE);
                        showMessage(getString(R.string.failed_loading));
                    }
                });
    }
}

/*
 * Shows the session customer's shoutbox messages and posts new text or media to the server. Server
 * responses never reach the list directly: loadChats stores fetched chats through ShoutboxDao on
 * the disk executor, and the LiveData observer set up in onCreate passes each database change to
 * the adapter and scrolls to the end. A text from onSendClicked and a file from upload share the
 * posted callback. On success it runs an action specific to the post, then reloads, so a new
 * message appears after the round trip through server and database. Attachments come from the
 * camera and are compressed first, or from the gallery unless the session disables it.
 */
package com.ralrimex.gtacv3.ui.shoutbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityShoutboxBinding;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.local.dao.ShoutboxDao;
import com.caltetor.data.local.entity.ShoutboxChatEntity;
import com.caltetor.data.remote.services.ShoutboxService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.shaon2016.propicker.util.ProPickerWrapper;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The shoutbox of the selected customer: its messages, kept in the database and shown from there
 * (newest last), and a box to post a text, a photo or a video, as the ticket chat does.
 */
public class ShoutboxChatActivity extends BaseActivity<ActivityShoutboxBinding> {

    public static final String TAG = "ShoutboxChatActivity";

    /**
     * These fields are set by injection and are used from onCreate on, so they must be filled
     * before its body runs.
     */
    @Inject
    ShoutboxService shoutboxService;

    @Inject
    ShoutboxDao shoutboxDao;

    @Inject
    AppExecutors appExecutors;

    /**
     * Created in onCreate before the database observer is registered, because that observer writes
     * into it.
     */
    private ShoutboxListAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, ShoutboxChatActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate("Shoutbox"));

        dataBinding.commentList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShoutboxListAdapter();
        dataBinding.commentList.setAdapter(adapter);
        dataBinding.btnSend.setOnClickListener(v -> onSendClicked());
        dataBinding.btnAttachment.setOnClickListener(v -> onAttachmentClicked());

        // The observation is bound to this activity's lifecycle. The customer id is read once
        // here, so another customer needs a new activity. Scrolling goes to size minus one, for
        // example to position 11 for 12 chats; the empty check avoids position -1.
        shoutboxDao.getChatsAsLiveData(SessionManager.getInstance().getIdCustomer()).observe(this, chats -> {
            adapter.setData(chats);
            if (!chats.isEmpty()) dataBinding.commentList.scrollToPosition(chats.size() - 1);
        });
        // The fetch starts after the observer is attached. The list first shows what is already
        // stored, then what the save below adds.
        loadChats();
    }

    /**
     * The server's messages are stored as they arrive; the list follows the database.
     */
    private void loadChats() {
        shoutboxService.getChats().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An error status, an empty body or a body without "chats" leaves the database
                // untouched.
                if (response.isSuccessful() && response.body() != null && response.body().has("chats")) {
                    final ShoutboxChatEntity[] chats = new Gson().fromJson(response.body().get("chats"), ShoutboxChatEntity[].class);
                    // The database write runs on the disk executor, off the main thread where
                    // Retrofit delivers callbacks on Android. The array is captured by the lambda,
                    // which is why it is final.
                    appExecutors.diskIO().execute(() -> shoutboxDao.saveChats(Arrays.asList(chats)));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Reloads the messages after a successful post; a failed text stays in the box to send again.
     */
    private Callback<JsonObject> posted(Runnable onSuccess) {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // onSuccess runs before the reload, so, for example, the text box clears at once.
                // HTTP errors and network failures both show the same failed_loading message.
                if (response.isSuccessful()) {
                    onSuccess.run();
                    loadChats();
                } else {
                    showMessage(getResources().getString(R.string.failed_loading));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                showMessage(getResources().getString(R.string.failed_loading));
            }
        };
    }

    private void onSendClicked() {
        // The text is sent as typed. Whitespace alone is not empty for TextUtils.isEmpty, so it is
        // sent.
        String chat = dataBinding.etComment.getText().toString();
        // An empty message sends nothing.
        if (TextUtils.isEmpty(chat)) return;
        // The box is cleared only after the server accepts the post.
        shoutboxService.saveChat(chat).enqueue(posted(() -> dataBinding.etComment.setText("")));
    }

    private void onAttachmentClicked() {
        // With the gallery disabled, the choice dialogue is skipped and the camera opens directly.
        if (SessionManager.getInstance().isGalleryOptionDisabled()) {
            takePhoto();
        } else {
            DialogueUtils.showPhotoOptionSelectDialogue(this, new DialogueUtils.PhotoOptionListener() {
                @Override
                public void onCameraSelected() {
                    takePhoto();
                }

                @Override
                public void onGallerySelected() {
                    // a photo or a video from the gallery, uploaded as it is
                    ProPickerWrapper.INSTANCE.open(ShoutboxChatActivity.this, 1, 1, false, uris -> {
                        // The gallery file is uploaded uncompressed, unlike the camera path.
                        if (!uris.isEmpty()) upload(uris.get(0));
                    });
                }
            });
        }
    }

    private void takePhoto() {
        // The camera picture is compressed first, and compressImage hands its result to upload as
        // the URI string.
        ProPickerWrapper.INSTANCE.open(this, 0, 1, false, uris -> {
            if (!uris.isEmpty())
                NXOCoreFileUtils.compressImage(this, uris.get(0), true, this::upload);
        });
    }

    private void upload(String attachmentUri) {
        // Only the path part of the URI is used, so it must name a local file.
        final File file = new File(Uri.parse(attachmentUri).getPath());
        // The type is guessed from the file name's extension, for example "photo.jpg" gives
        // "image/jpeg". An unknown extension gives null, and the file is then sent as
        // application/octet-stream.
        final String type = URLConnection.guessContentTypeFromName(file.getName());
        // The multipart field is named "file" and carries the file's own name. On success the user
        // sees a note and the list reloads.
        shoutboxService.uploadAttachment(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type))))
                .enqueue(posted(() -> showMessage("Successfully uploaded")));
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shoutbox;
    }
}

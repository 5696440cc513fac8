package com.caltetor.data.workers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * What the workers share: a blocking call, multipart parts and the completion broadcast.
 */
public final class WorkerUtils {

    private WorkerUtils() {
    }

    /**
     * A request tagged "BASE", the module and the action (the tags callers query or cancel by);
     * online work waits for a network connection.
     */
    public static OneTimeWorkRequest.Builder request(Class<? extends ListenableWorker> worker, String module, String action, boolean online) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker).addTag("BASE").addTag(module).addTag(action);
        return online ? builder.setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()) : builder;
    }

    public static long[] toArray(List<Long> ids) {
        long[] array = new long[ids.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = ids.get(i);
        }
        return array;
    }

    /**
     * The body of a successful reply; null for an error reply or when the server cannot be reached.
     */
    public static <T> T send(Call<T> call) {
        try {
            Response<T> response = call.execute();
            return response.isSuccessful() ? response.body() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static RequestBody text(Object value) {
        return RequestBody.create(value == null ? "" : String.valueOf(value), MediaType.parse("text/plain"));
    }

    /**
     * The file at the path (or file: URI) as the part "file".
     */
    public static MultipartBody.Part file(String path) {
        File file = new File(Uri.parse(path).getPath());
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type)));
    }

    public static void broadcast(Context context, String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }
}

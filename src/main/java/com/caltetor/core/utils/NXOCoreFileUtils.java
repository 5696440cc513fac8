/*
 * Static helpers for media files: recognizing types by extension or MIME guess, compressing
 * images, creating output files and their content URIs, reading video duration, and launching a
 * video player. compressImage is the public entry point and delegates to the listener-based
 * compressor. That compressor reports the resulting path through OnFileCompressCompleteListener,
 * falling back to the original path when compression does not produce a file. The extension lists
 * are shared by the name-based type checks.
 */
package com.caltetor.core.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lombok.SneakyThrows;
import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.strategy.Strategies;

public class NXOCoreFileUtils {
    private static final String TAG = NXOCoreFileUtils.class.getSimpleName();
    private static String[] audioTypeList = new String[]{"mp3", "ogg", "wav", "m4a"};
    private static String[] videoTypeList = new String[]{"mp4", "mpeg4", "3gp", "mov"};
    private static String[] imageList = new String[]{"png", "jpg", "jpeg", "gif", "tiff"};


    public static boolean isVideoFileByFileName(@NonNull String fileName) {

        boolean isVideo = false;

        // The lookahead splits only at the last period. Example: "clip.final.MP4" gives
        // ["clip.final", "MP4"], which matches. A name with no period stays whole, so "mp4" alone
        // also returns true. An empty name yields one empty part and returns false.
        String[] parts = fileName.split("\\.(?=[^\\.]+$)"); // Split on period followed by one or more non-period

        if (parts.length > 0) {
            String extn = parts[parts.length - 1];

            if (extn != null && extn.length() > 0) {
                for (String type : videoTypeList) {
                    if (type.equalsIgnoreCase(extn)) {
                        isVideo = true;
                        break;
                    }
                }
            }
        }

        return isVideo;
    }

    public static boolean isImageFile(String filePath) {
        // Relies on the JDK's name-to-MIME table, so only the extension matters and unknown
        // extensions return false.
        String mimeType = URLConnection.guessContentTypeFromName(filePath);
        return mimeType != null && mimeType.startsWith("image");
    }

    public static void compressImage(Context context, String absoluteFilePath,
                                     boolean shouldDeleteOnCompression,
                                     OnFileCompressCompleteListener callback) {
        // Defaults the bounds to 1440 wide by 2560 high.
        compressImage(context, absoluteFilePath, shouldDeleteOnCompression, 1440, 2560, callback);
    }

    public static void compressImage(Context context,
                                     String absoluteFilePath,
                                     boolean shouldDeleteOnCompression,
                                     int maxWidth,
                                     int maxHeight,
                                     OnFileCompressCompleteListener callback) {

        compressUsingNewCompressor(context, absoluteFilePath, shouldDeleteOnCompression, maxWidth, maxHeight, callback);

    }

    private static void compressUsingOldCompressor(Context context, String absoluteFilePath, int maxWidth, int maxHeight, OnFileCompressCompleteListener callback) {
        // Runs the compression off the main thread. onPostExecute delivers the path back on the
        // main thread: the compressed file, the original path when compression yields nothing or
        // throws IOException, or null when the source file is missing.
        new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... strings) {

                File orgFile = new File(strings[0]);

                if (!orgFile.exists()) {
                    return null;
                }

                Log.e(TAG, "doInBackground: prev file size: " + fileSizeInMegaBytes(orgFile));

                try {
                    File file = new Compressor(context)
                            .setMaxWidth(maxWidth)
                            .setMaxHeight(maxHeight)
                            .compressToFile(orgFile);

                    if (file != null) {

                        Log.e(TAG, "doInBackground: compressed file size: " + fileSizeInMegaBytes(file));

                        return file.getAbsolutePath();
                    } else {
                        return strings[0];
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return strings[0];
            }

            @Override
            protected void onPostExecute(String value) {
                callback.onFileCompressComplete(value);
            }
        }.execute(absoluteFilePath);
    }

    private static void compressUsingNewCompressor(Context context, String absoluteFilePath, final boolean shouldDeleteOnCompression, int maxWidth, int maxHeight, OnFileCompressCompleteListener callback) {
        File orgFile = new File(absoluteFilePath);

        // A missing source short-circuits synchronously with the unchanged path, so the listener
        // may be called before this method returns.
        if (!orgFile.exists()) {
            callback.onFileCompressComplete(absoluteFilePath);
            return;
        }
        Log.e(TAG, "prev file size: " + fileSizeInMegaBytes(orgFile));
        Compress compress = Compress.with(context, orgFile);
        compress.setQuality(80);
        CompressListener compressListener = new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {

                if (file != null) {

                    Log.e(TAG, "compressed file size: " + fileSizeInMegaBytes(file));

                    // The listener is notified before the original is deleted, so the caller gets
                    // the new path even if deletion fails. The returned flag is only logged.
                    callback.onFileCompressComplete(file.getAbsolutePath());

                    if (shouldDeleteOnCompression) {
                        try {
                            boolean fileDeleted = orgFile.delete();
                            Log.i(TAG, "fileDeleted: " + fileDeleted);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // When no file is produced, or on error below, the caller receives the
                    // original path, not a failure signal.
                    callback.onFileCompressComplete(absoluteFilePath);
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onFileCompressComplete(absoluteFilePath);
            }
        };
        compress.setCompressListener(compressListener);

        // The listener must be attached before launch so that every outcome reaches it.
        compress.strategy(Strategies.compressor())    // setting compress strategy
                .setMaxWidth(maxWidth)                    // setting max width
                .setMaxHeight(maxHeight)                 // setting max height
                .setScaleMode(0)
                .launch();

    }

    public static Uri getOutputMediaFileUri(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 on, a content URI from FileProvider is used, with the authority built as
            // packageName + ".provider". That authority must match a provider declared by the app.
            // Older versions get a plain file URI.
            uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Create a File for saving an image (type 1) or video (type 2)
     */
    @Nullable
    public static File getOutputMediaFile(int type, Context context) {

        File mediaFile = null;

        // The folder sits under the app's internal files directory; if it is missing and can't be
        // created, the method returns null.
        File mediaStorageDir = new File(context.getFilesDir(), "Ralrimex");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        // Only 1 (image, .jpg) and 2 (video, .mp4) are accepted; any other type returns null.
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Function to check Audio file type by file extension
     */
    public static boolean isAudio(String fileName) {
        // Compares the whole argument to each extension, ignoring case, so callers must pass the
        // bare extension: "MP3" matches, while "song.mp3" does not. The same holds for isImage and
        // isVideo.
        for (int i = 0; i < audioTypeList.length; i++) {
            if (audioTypeList[i].equalsIgnoreCase(fileName))
                return true;
        }
        return false;
    }

    /**
     * Function to check Image file type by file extension
     */
    public static boolean isImage(String fileName) {
        for (int i = 0; i < imageList.length; i++) {
            if (imageList[i].equalsIgnoreCase(fileName))
                return true;
        }
        return false;
    }

    /**
     * Function to check Video file type by file extension
     */
    public static boolean isVideo(String fileName) {
        for (int i = 0; i < videoTypeList.length; i++) {
            if (videoTypeList[i].equalsIgnoreCase(fileName))
                return true;
        }
        return false;
    }


    private static String fileSizeInMegaBytes(File file) {
        // Divides by 1,048,576 bytes. Example: 2,097,152 bytes gives "2.0 mb".
        return file.length() / (1024.0 * 1024) + " mb";
    }

    private static double fileSizeInMegaBytesDouble(File file) {
        return file.length() / (1024.0 * 1024);
    }


    /**
     * Get media duration in milliseconds
     */
    @SneakyThrows
    public static long getVideoDurationMilliSeconds(Context context, File file) {
        // Lombok's SneakyThrows lets checked exceptions from the retriever escape without being
        // declared. A file with no duration tag makes parseLong fail with NumberFormatException.
        // The retriever is released in finally on every path.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long timeInMilliSeconds = Long.parseLong(time);
            return timeInMilliSeconds;
        } finally {
            retriever.release();
        }
    }

    /**
     * Get media duration in seconds
     */
    public static long getVideoDurationSeconds(Context context, File file) {
        // Integer division truncates: 1,999 ms gives 1 second.
        return getVideoDurationMilliSeconds(context, file) / 1000;
    }

    public static void playVideo(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        context.startActivity(intent);
    }


    /**
     * Receives one path per compression request: either the compressed file or the untouched
     * original.
     */
    public interface OnFileCompressCompleteListener {
        void onFileCompressComplete(String filePath);
    }
}

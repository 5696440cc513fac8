// Stands in for Shouheng's image compressor (me.shouheng.compress), see Compress: on a background
// thread it decodes the image, scales it down to fit the maximum width and height (never up), and
// writes it as a new JPEG file in the app's cache (the EXIF orientation is kept); the listener hears
// the result on the main thread.
package me.shouheng.compress.strategy.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.shouheng.compress.listener.CompressListener;

public class Compressor {

    // Scale modes: 0 scales by the larger side (the image fits inside the maximum), 1 by the smaller
    // side, 2 by the width, 3 by the height.
    private float maxWidth = 612f;
    private float maxHeight = 816f;
    private int scaleMode = 0;
    private Context context;
    private File srcFile;
    private int quality;
    private CompressListener listener;

    /** Called by Compress.strategy. */
    public void setSource(Context context, File srcFile, int quality, CompressListener listener) {
        this.context = context;
        this.srcFile = srcFile;
        this.quality = quality;
        this.listener = listener;
    }

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            try {
                File result = compress();
                main.post(() -> listener.onSuccess(result));
            } catch (Throwable e) {
                main.post(() -> listener.onError(e));
            }
        }, "compressor").start();
    }

    private File compress() throws IOException {
        String path = srcFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) throw new IOException("Not an image: " + path);

        float widthRatio = maxWidth / width;
        float heightRatio = maxHeight / height;
        float ratio = scaleMode == 1 ? Math.max(widthRatio, heightRatio)
                : scaleMode == 2 ? widthRatio
                : scaleMode == 3 ? heightRatio
                : Math.min(widthRatio, heightRatio);
        ratio = Math.min(ratio, 1f);
        int targetWidth = Math.max(1, Math.round(width * ratio));
        int targetHeight = Math.max(1, Math.round(height * ratio));

        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= targetWidth && height / (options.inSampleSize * 2) >= targetHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) throw new IOException("Cannot decode " + path);
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);

        File dir = new File(context.getCacheDir(), "compressor");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File result = File.createTempFile("compressed_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(result)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)) throw new IOException("Cannot encode " + path);
        }

        String orientation = new ExifInterface(path).getAttribute(ExifInterface.TAG_ORIENTATION);
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(result.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return result;
    }
}

// Stands in for Shouheng's image compressor (me.shouheng.compress), which is served only as a Kotlin
// build whose entry points are not static: Compress holds the image file, the JPEG quality and the
// listener, and hands them to the strategy that does the work (Strategies.compressor()).
package me.shouheng.compress;

import android.content.Context;

import java.io.File;

import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.strategy.compress.Compressor;

public class Compress {

    private final Context context;
    private final File srcFile;
    private int quality = 75;
    private CompressListener compressListener;

    private Compress(Context context, File srcFile) {
        this.context = context.getApplicationContext();
        this.srcFile = srcFile;
    }

    public static Compress with(Context context, File srcFile) {
        return new Compress(context, srcFile);
    }

    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compress setCompressListener(CompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    public Compressor strategy(Compressor compressor) {
        compressor.setSource(context, srcFile, quality, compressListener);
        return compressor;
    }
}

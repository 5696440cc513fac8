// Stands in for Shouheng's image compressor (me.shouheng.compress), see Compress: called on the main
// thread when compression starts, with the compressed file, or with the error.
package me.shouheng.compress.listener;

import java.io.File;

public interface CompressListener {

    void onStart();

    void onSuccess(File result);

    void onError(Throwable throwable);
}

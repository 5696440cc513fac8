// Stands in for the app's ProPicker wrapper (com.shaon2016.propicker, camera and gallery picker),
// which is not served; there is no camera or gallery here. open() hands back the paths of files
// already on the device that were given with setPickedPaths (by a test, or a screen acting as the
// picker), then forgets them; with none given it hands back an empty list. The single-pick calls
// (a type alone, or multiple = false) hand back at most one, the others at most max (open without a
// type: all). The callback runs on the main thread after open() returns, as a picker's result would.
package com.shaon2016.propicker.util;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProPickerWrapper {

    public static final ProPickerWrapper INSTANCE = new ProPickerWrapper();

    private static final List<String> pickedPaths = new ArrayList<>();

    /** The callback for Java lambdas that return nothing. */
    public interface PathsCallback {
        void onPicked(List<String> paths);
    }

    private ProPickerWrapper() {
    }

    /** The files the next open() hands back. */
    public static synchronized void setPickedPaths(List<String> paths) {
        pickedPaths.clear();
        pickedPaths.addAll(paths);
    }

    public void open(Fragment fragment, Function1<? super List<String>, Unit> callback) {
        open(fragment, 1, Integer.MAX_VALUE, true, callback);
    }

    public void open(Fragment fragment, int type, Function1<? super List<String>, Unit> callback) {
        open(fragment, type, 1, false, callback);
    }

    public void open(Fragment fragment, int type, PathsCallback callback) {
        open(fragment, type, 1, false, callback);
    }

    public void open(Fragment fragment, int type, int max, boolean multiple, Function1<? super List<String>, Unit> callback) {
        open(fragment, type, max, multiple, (PathsCallback) callback::invoke);
    }

    public void open(FragmentActivity activity, int type, int max, boolean multiple, PathsCallback callback) {
        open((Fragment) null, type, max, multiple, callback);
    }

    public void open(Fragment fragment, int type, int max, boolean multiple, PathsCallback callback) {
        List<String> paths;
        synchronized (ProPickerWrapper.class) {
            paths = new ArrayList<>(pickedPaths.subList(0, Math.min(pickedPaths.size(), multiple ? max : 1)));
            pickedPaths.clear();
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onPicked(paths));
    }
}

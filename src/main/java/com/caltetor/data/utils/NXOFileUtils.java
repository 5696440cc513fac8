package com.caltetor.data.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class NXOFileUtils {

    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "mpeg4", "3gp", "mov", "mkv", "webm");

    /**
     * Decides by the extension of the path or URL, for example "…/VID_1.mp4" is a video.
     */
    public static boolean isVideoFile(String path) {
        return isVideoFileByFileName(path);
    }

    public static boolean isVideoFileByFileName(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return false;
        }
        return VIDEO_EXTENSIONS.contains(fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }
}

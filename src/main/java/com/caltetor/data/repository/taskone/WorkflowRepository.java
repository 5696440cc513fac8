package com.caltetor.data.repository.taskone;

import com.caltetor.data.utils.NXOFileUtils;

public class WorkflowRepository {

    /**
     * Whether an attachment path or URL is a video, by its extension.
     */
    public static boolean isVideoFile(String uri) {
        return NXOFileUtils.isVideoFile(uri);
    }
}

package com.ralrimex.gtacv3.utils;

import android.content.Context;
import android.text.TextUtils;

import com.caltetor.data.local.entity.projectone.MSUpdateEntity;
import com.caltetor.data.remote.model.projectone.MSUpdateResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the milestone-updates board's last response and turns it into the rows shown, whole or
 * filtered by a search text.
 */
public class MsUpdatesDataProcessor {

    public interface OnFinishMSDataProcessCallback {
        void onProcessed(List<MSUpdateEntity> data);
    }

    private final Context context;
    private OnFinishMSDataProcessCallback callback;
    private MSUpdateResponse updatesResponse;

    public MsUpdatesDataProcessor(Context context) {
        this.context = context;
    }

    public void setCallback(OnFinishMSDataProcessCallback callback) {
        this.callback = callback;
    }

    public void setUpdatesResponse(MSUpdateResponse updatesResponse) {
        this.updatesResponse = updatesResponse;
    }

    public MSUpdateResponse getUpdatesResponse() {
        return updatesResponse;
    }

    /**
     * Hands every update of the response to the callback.
     */
    public void process() {
        if (callback != null) {
            callback.onProcessed(filter(null));
        }
    }

    /**
     * The updates whose site, milestone references, groups or due text contain the query,
     * ignoring case; all of them for an empty query.
     */
    public List<MSUpdateEntity> filter(String query) {
        List<MSUpdateEntity> result = new ArrayList<>();
        if (updatesResponse == null || updatesResponse.getUpdates() == null) {
            return result;
        }
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (MSUpdateEntity item : updatesResponse.getUpdates()) {
            if (TextUtils.isEmpty(text) || contains(item.getLocationName(), text) || contains(item.getMsRef(), text)
                    || contains(item.getMsRef1(), text) || contains(item.getGroups(), text) || contains(item.getDueText(), text)) {
                result.add(item);
            }
        }
        return result;
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }

    /**
     * No realtime service is part of this build, so there are no board events to listen to.
     */
    public void connectRealtime() {
    }

    public void disconnectRealtime() {
    }
}

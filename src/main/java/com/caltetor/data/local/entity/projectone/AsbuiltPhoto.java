package com.caltetor.data.local.entity.projectone;

import android.content.Context;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * An as-built drawing photo of a checklist. offline: taken on the device and not uploaded
 * yet (path is then the local file); deleted: deleted on the device and not synced yet.
 */
@Entity(tableName = "asbuilt_photos")
public class AsbuiltPhoto {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_asbuilt")
    private long idQmsAsbuilt;

    @SerializedName("id_qms")
    private int idQms;

    @SerializedName("id_project_location")
    private long idProjectLocation;

    @SerializedName("id_qms_checklist")
    private long idQmsChecklist;

    @SerializedName("path")
    private String path;

    private boolean offline;

    private boolean deleted;

    @Ignore
    private boolean downloading;

    // endregion

    // region Getters and Setters

    public long getIdQmsAsbuilt() {
        return idQmsAsbuilt;
    }

    public void setIdQmsAsbuilt(long idQmsAsbuilt) {
        this.idQmsAsbuilt = idQmsAsbuilt;
    }

    public int getIdQms() {
        return idQms;
    }

    public void setIdQms(int idQms) {
        this.idQms = idQms;
    }

    public long getIdProjectLocation() {
        return idProjectLocation;
    }

    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
    }

    public long getIdQmsChecklist() {
        return idQmsChecklist;
    }

    public void setIdQmsChecklist(long idQmsChecklist) {
        this.idQmsChecklist = idQmsChecklist;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    // endregion

    // region Methods

    /**
     * Where the photo is kept on the device: the taken file for an offline photo, otherwise
     * asbuilt/<id>.jpg in the app files.
     */
    public File generateLocalFile(Context context) {
        if (offline) {
            return new File(path);
        }
        File dir = new File(context.getFilesDir(), "asbuilt");
        dir.mkdirs();
        return new File(dir, idQmsAsbuilt + ".jpg");
    }

    public boolean isHasLocalFile(Context context) {
        return generateLocalFile(context).exists();
    }

    public String getLocalImagePath(Context context) {
        File file = generateLocalFile(context);
        return file.exists() ? file.getAbsolutePath() : "";
    }

    // endregion
}

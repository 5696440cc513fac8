package com.caltetor.data.local.entity.projectone;

import android.content.Context;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * A sample image of a QMS item, showing how its photo should look.
 */
@Entity(tableName = "qms_sample_images")
public class QMSSampleImage {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_sample_image")
    private long idQmsSampleImage;

    @SerializedName("id_qms_item")
    private long idQmsItem;

    @SerializedName("path")
    private String path;

    // endregion

    // region Getters and Setters

    public long getIdQmsSampleImage() {
        return idQmsSampleImage;
    }

    public void setIdQmsSampleImage(long idQmsSampleImage) {
        this.idQmsSampleImage = idQmsSampleImage;
    }

    public long getIdQmsItem() {
        return idQmsItem;
    }

    public void setIdQmsItem(long idQmsItem) {
        this.idQmsItem = idQmsItem;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    // endregion

    // region Methods

    /**
     * Where the downloaded image is kept: qms_sample_images/<customer>/<file name> in the app
     * files.
     */
    public File generateLocalFile(int idCustomer, Context context) {
        File dir = new File(context.getFilesDir(), "qms_sample_images/" + idCustomer);
        dir.mkdirs();
        return new File(dir, new File(path).getName());
    }

    public boolean isHasLocalFile(int idCustomer, Context context) {
        return generateLocalFile(idCustomer, context).exists();
    }

    public String getLocalImagePath(int idCustomer, Context context) {
        File file = generateLocalFile(idCustomer, context);
        return file.exists() ? file.getAbsolutePath() : "";
    }

    // endregion
}

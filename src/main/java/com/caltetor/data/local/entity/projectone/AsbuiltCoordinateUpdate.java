package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A change to an as-built coordinate made on the device, kept until it is synced.
 */
@Entity(tableName = "asbuilt_coordinates_update")
public class AsbuiltCoordinateUpdate {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    // endregion
}

/*
 * Gson reply model mapping the asbuilt_coordinate array, a singular key holding a list, onto
 * AsbuiltCoordinate entities; the list stays null when the key is missing.
 */
package com.caltetor.data.remote.model.projectone;

import java.util.List;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinate;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

public class AsbuiltCoordResponse extends BaseResponse {

    @SerializedName("asbuilt_coordinate")
    private List<AsbuiltCoordinate> asbuiltCoordinates;

    public List<AsbuiltCoordinate> getAsbuiltCoordinates() {
        return asbuiltCoordinates;
    }
}

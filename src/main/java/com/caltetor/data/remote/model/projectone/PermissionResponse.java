/*
 * Gson reply model reading the permission array, a singular key holding a list, as
 * QMSPermissionEntity rows; the list stays null when absent.
 */
package com.caltetor.data.remote.model.projectone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.projectone.QMSPermissionEntity;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

public class PermissionResponse extends BaseResponse {

    @SerializedName("permission")
    private List<QMSPermissionEntity> permission;

    public List<QMSPermissionEntity> getPermission() {
        return permission;
    }
}

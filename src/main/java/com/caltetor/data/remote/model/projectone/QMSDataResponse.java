/*
 * A Gson model that holds a bulk data reply: twelve lists of entity objects and one boolean, each
 * bound to one JSON key. The class only stores what was parsed. Getters hand back the same list
 * objects, and setters replace them whole, with no merging, copying or cross-checking between
 * lists. Unlike AuthResponse it does not extend BaseResponse, so only the keys declared here are
 * read.
 */
package com.caltetor.data.remote.model.projectone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinate;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.QMSPermissionEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;
import com.caltetor.data.local.entity.projectone.QmsResultValue;
import com.caltetor.data.local.entity.projectone.QmsResultValueChecklist;
import com.caltetor.data.local.entity.projectone.SiteEntity;

import java.util.List;

/**
 * There is no constructor or initializer, so every list absent from the JSON is null, not empty,
 * and callers must null-check each one separately.
 */
public class QMSDataResponse {

    @SerializedName("permission")
    private List<QMSPermissionEntity> permission;
    /**
     * The key is singular but the field is a list, so the JSON value must be an array; a single
     * object here would make Gson fail the parse. The same holds for qms, photo, asbuilt_photo and
     * the other list keys.
     */
    @SerializedName("template")
    private List<QMSTemplateEntity> templates;
    @SerializedName("qms")
    private List<QMSEntity> qmsList;
    @SerializedName("checklist")
    private List<QMSChecklistEntity> qmsChecklist;
    @SerializedName("details")
    private List<QMSDetailsEntity> details;
    @SerializedName("punchlist")
    private List<QMSPunchListEntity> punchlist;
    @SerializedName("sites")
    private List<SiteEntity> sites;
    /**
     * False when the key is missing, so a reply without access reads the same as one sending
     * false.
     */
    @SerializedName("access")
    private boolean access;
    @SerializedName("photo")
    private List<Photo> photos;
    @SerializedName("asbuilt_photo")
    private List<AsbuiltPhoto> asbuiltPhotos;
    @SerializedName("asbuilt_coordinate")
    private List<AsbuiltCoordinate> asbuiltCoordinates;
    /**
     * Result values and their checklist counterparts arrive as two separate lists, and nothing
     * here links entries between them.
     */
    @SerializedName("result_value")
    private List<QmsResultValue> resultValues;
    @SerializedName("result_value_checklist")
    private List<QmsResultValueChecklist> resultValueChecklists;

    public List<QMSPermissionEntity> getPermission() {
        return permission;
    }

    public void setPermission(List<QMSPermissionEntity> permission) {
        this.permission = permission;
    }

    public List<QMSTemplateEntity> getTemplates() {
        return templates;
    }

    public void setTemplates(List<QMSTemplateEntity> templates) {
        this.templates = templates;
    }

    public List<QMSEntity> getQmsList() {
        return qmsList;
    }

    public void setQmsList(List<QMSEntity> qmsList) {
        this.qmsList = qmsList;
    }

    public List<QMSChecklistEntity> getQmsChecklist() {
        return qmsChecklist;
    }

    public void setQmsChecklist(List<QMSChecklistEntity> qmsChecklist) {
        this.qmsChecklist = qmsChecklist;
    }

    public List<QMSDetailsEntity> getDetails() {
        return details;
    }

    public void setDetails(List<QMSDetailsEntity> details) {
        this.details = details;
    }

    public List<QMSPunchListEntity> getPunchlist() {
        return punchlist;
    }

    public void setPunchlist(List<QMSPunchListEntity> punchlist) {
        this.punchlist = punchlist;
    }

    public List<SiteEntity> getSites() {
        return sites;
    }

    public void setSites(List<SiteEntity> sites) {
        this.sites = sites;
    }

    /**
     * The getter carries the is prefix while the JSON key stays access; renaming the method does
     * not affect parsing.
     */
    public boolean isAccess() {
        return access;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public List<AsbuiltPhoto> getAsbuiltPhotos() {
        return asbuiltPhotos;
    }

    public void setAsbuiltPhotos(List<AsbuiltPhoto> asbuiltPhotos) {
        this.asbuiltPhotos = asbuiltPhotos;
    }

    public List<AsbuiltCoordinate> getAsbuiltCoordinates() {
        return asbuiltCoordinates;
    }

    public void setAsbuiltCoordinates(List<AsbuiltCoordinate> asbuiltCoordinates) {
        this.asbuiltCoordinates = asbuiltCoordinates;
    }

    /**
     * Returns the parsed list by reference, so edits made through it change this response.
     */
    public List<QmsResultValue> getResultValues() {
        return resultValues;
    }

    public void setResultValues(List<QmsResultValue> resultValues) {
        this.resultValues = resultValues;
    }

    public List<QmsResultValueChecklist> getResultValueChecklists() {
        return resultValueChecklists;
    }

    public void setResultValueChecklists(List<QmsResultValueChecklist> resultValueChecklists) {
        this.resultValueChecklists = resultValueChecklists;
    }
}

package com.caltetor.data.local.computed;

import com.google.android.gms.maps.model.LatLng;

/**
 * A photo or video shown in a gallery or picked for an update. LOCAL items are files on the
 * device (the url is a path), REMOTE items are on the server (the url is the server path).
 */
public class PhotoItem {

    public enum Type {
        LOCAL, REMOTE
    }

    // region Attributes

    private String url;

    private Type type;

    private LatLng latLng;

    private String photoByName;

    private String photoComment;

    private int status;

    private String statusByName;

    private boolean video;

    private boolean loadFromFile;

    /**
     * The record this item was made from, e.g. the Photo of a remote item.
     */
    private Object userData;

    // endregion

    public PhotoItem(String url, Type type, LatLng latLng, String photoByName) {
        this.url = url;
        this.type = type;
        this.latLng = latLng;
        this.photoByName = photoByName;
    }

    // region Getters and Setters

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getPhotoByName() {
        return photoByName;
    }

    public void setPhotoByName(String photoByName) {
        this.photoByName = photoByName;
    }

    public String getPhotoComment() {
        return photoComment;
    }

    public void setPhotoComment(String photoComment) {
        this.photoComment = photoComment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusByName() {
        return statusByName;
    }

    public void setStatusByName(String statusByName) {
        this.statusByName = statusByName;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isLoadFromFile() {
        return loadFromFile;
    }

    public void setLoadFromFile(boolean loadFromFile) {
        this.loadFromFile = loadFromFile;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    // endregion
}

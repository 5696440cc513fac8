/*
 * Holds fixed server addresses and a network timeout as shared constants, and Ralrimex copies most
 * of these addresses into SessionManager at startup.
 */
package com.ralrimex.gtacv3.config;

public class ApiConstants {

    /**
     * The viewer addresses end in a query parameter such as f=, so callers append a file reference
     * directly.
     */
    public static final String VIEWER_ENDPOINT = "https://training.example/portal/viewer/photo?f=";
    public static final String ENDPOINT = "https://training.example/portal/api/";
    public static final String SITE_URL = "https://training.example/portal/";
    public static final String AVATAR_ENDPOINT = "https://training.example/portal/avatar/get/";
    public static final String FORM_VIEWER_ENDPOINT = "https://training.example/portal/viewer/form?f=";
    public static final String AUDIO_VIEWER_ENDPOINT ="https://training.example/portal/viewer/audio?f=";
    public static final String VIDEO_VIEWER_ENDPOINT = "https://training.example/portal/videostream?file=";
    public static final String MAP_AVATAR_ENDPOINT ="https://training.example/portal/avatar/map/user/";
    public static final String LICENSE_URL ="https://training.example/portal/license";
    public static final String DOC_URL ="https://training.example/portal/viewer/doc/?f=";

    /**
     * Measured in seconds, so 300 is five minutes.
     */
    public static final int TIMEOUT_IN_SEC = 300;
}

package com.google.android.gms.maps;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int ambientEnabled = 2130968630;
        public static final int cameraBearing = 2130968719;
        public static final int cameraMaxZoomPreference = 2130968720;
        public static final int cameraMinZoomPreference = 2130968721;
        public static final int cameraTargetLat = 2130968722;
        public static final int cameraTargetLng = 2130968723;
        public static final int cameraTilt = 2130968724;
        public static final int cameraZoom = 2130968725;
        public static final int latLngBoundsNorthEastLatitude = 2130969111;
        public static final int latLngBoundsNorthEastLongitude = 2130969112;
        public static final int latLngBoundsSouthWestLatitude = 2130969113;
        public static final int latLngBoundsSouthWestLongitude = 2130969114;
        public static final int liteMode = 2130969212;
        public static final int mapType = 2130969215;
        public static final int uiCompass = 2130969681;
        public static final int uiMapToolbar = 2130969682;
        public static final int uiRotateGestures = 2130969683;
        public static final int uiScrollGestures = 2130969684;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969685;
        public static final int uiTiltGestures = 2130969686;
        public static final int uiZoomControls = 2130969687;
        public static final int uiZoomGestures = 2130969688;
        public static final int useViewLifecycle = 2130969694;
        public static final int zOrderOnTop = 2130969727;
    }

    public static final class id {
        private id() {}

        public static final int hybrid = 2131296765;
        public static final int none = 2131296979;
        public static final int normal = 2131296980;
        public static final int satellite = 2131297113;
        public static final int terrain = 2131297235;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] MapAttrs = new int[]{2130968630, 2130968719, 2130968720, 2130968721,
                2130968722, 2130968723, 2130968724, 2130968725, 2130969111, 2130969112, 2130969113, 2130969114, 2130969212,
                2130969215, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687,
                2130969688, 2130969694, 2130969727};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;
    }
}

/*
 * Reads GPS coordinates from an image's EXIF tags and formats decimal degrees back into EXIF
 * strings. getLatLng turns each "deg/den,min/den,sec/den" rational triple into decimal degrees
 * with convertToDegree, then applies the sign from the hemisphere reference. convert does the
 * reverse for a single coordinate, and the two ref helpers supply the matching letters. convert
 * reuses one shared StringBuilder and holds the class lock while using it.
 */
package com.caltetor.core.utils;

import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;

public class ExifUtils {

    private static final String TAG = ExifUtils.class.getSimpleName();
    /**
     * Scratch buffer shared by every call to convert; it is only touched inside the class-level
     * lock.
     */
    private static StringBuilder sb = new StringBuilder(20);

    @Nullable
    public static LatLng getLatLng(String filePath) {

        LatLng latLng = null;
        try {
            ExifInterface exif = new ExifInterface(filePath);

            String attrLat = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String attrLatRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String attrLng = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String attrLngRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);


            Log.e(TAG, "getLatLng: lat: " + attrLat + " --attrLatRef: " + attrLatRef + " ---attrLng: " + attrLng + " -----attrLngRef: " + attrLngRef);

            // Coordinates are built only when all four tags are present; otherwise, or on an
            // IOException, the method returns null.
            if ((!TextUtils.isEmpty(attrLat))
                    && (!TextUtils.isEmpty(attrLatRef))
                    && (!TextUtils.isEmpty(attrLng))
                    && (!TextUtils.isEmpty(attrLngRef))) {
                Double latitude = 0d;
                Double longitude = 0d;

                // Any latitude reference other than "N" (case-insensitive) makes the value
                // negative, and likewise any longitude reference other than "E".
                if ("N".equalsIgnoreCase(attrLatRef)) {
                    latitude = convertToDegree(attrLat);
                } else {
                    latitude = convertToDegree(attrLat);
                    if (latitude != null) {
                        latitude = 0 - latitude;
                    }
                }

                if ("E".equalsIgnoreCase(attrLngRef)) {
                    longitude = convertToDegree(attrLng);
                } else {
                    longitude = convertToDegree(attrLng);
                    if (longitude != null) {
                        longitude = 0 - longitude;
                    }
                }

                // A coordinate that failed to parse comes back as null and leaves the result null,
                // never a partial LatLng.
                if (latitude != null && longitude != null) {
                    latLng = new LatLng(latitude, longitude);
                    Log.e(TAG, "getLatLng: " + latLng.latitude + " , " + latLng.longitude);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return latLng;
    }

    private static Double convertToDegree(String stringDMS) {
        Double result = null;
        try {
            // Expects three comma-separated rationals. Example: "12/1,30/1,0/1000" gives 12 +
            // 30/60 + 0/3600 = 12.5. Too few parts or a non-numeric part throws, and the catch
            // turns that into null.
            String[] DMS = stringDMS.split(",", 3);

            String[] stringD = DMS[0].split("/", 2);
            Double d0 = new Double(stringD[0]);
            Double d1 = new Double(stringD[1]);
            Double degrees = d0 / d1;

            String[] stringM = DMS[1].split("/", 2);
            Double m0 = new Double(stringM[0]);
            Double m1 = new Double(stringM[1]);
            Double minutes = m0 / m1;

            String[] stringS = DMS[2].split("/", 2);
            Double s0 = new Double(stringS[0]);
            Double s1 = new Double(stringS[1]);
            Double seconds = s0 / s1;

            result = new Double(degrees + (minutes / 60) + (seconds / 3600));
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    /**
     * Produces the three-rational EXIF form of abs(latitude), with seconds in thousandths.
     * Example: 12.5 gives degree 12, then 12.5*60 - 720 = 30 minutes, then 30*60 - 1800 = 0
     * seconds, so "12/1,30/1,0/1000". The sign is dropped, so pair this with latitudeRef or
     * longitudeRef.
     */
    public static final String convert(double latitude) {
        synchronized (ExifUtils.class) {
            double lat = Math.abs(latitude);
            int degree = (int) lat;
            lat *= 60;
            lat -= (degree * 60.0d);
            int minute = (int) lat;
            lat *= 60;
            lat -= (minute * 60.0d);
            int second = (int) (lat * 1000.0d);

            // Clears what the previous call left in the shared buffer; this is done under the lock
            // so concurrent callers don't interleave their output.
            sb.setLength(0);
            sb.append(degree);
            sb.append("/1,");
            sb.append(minute);
            sb.append("/1,");
            sb.append(second);
            sb.append("/1000");

            return sb.toString();
        }
    }

    public static String latitudeRef(double latitude) {
        // Zero counts as north here, and as east in longitudeRef.
        return latitude < 0.0d ? "S" : "N";
    }

    public static String longitudeRef(double longitude) {
        return longitude < 0.0d ? "W" : "E";
    }


}

/*
 * Robolectric tests of ExifUtils' GPS handling on a real JPEG in a temporary folder: coordinates
 * written through convert and the ref helpers must come back from getLatLng as signed decimal
 * degrees, while a file without GPS tags or a path with no file must give null.
 */
package com.caltetor.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExifUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes an 8 by 8 bitmap as a quality-90 JPEG so ExifInterface has a real image to edit;
     * TemporaryFolder removes it after the test.
     */
    private File jpeg() throws Exception {
        File file = folder.newFile("photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void gpsTagsWrittenWithConvertAreReadBackAsSignedDegrees() throws Exception {
        File file = jpeg();
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // EXIF keeps a GPS magnitude apart from its hemisphere ref, so -33.8688 is written as the
        // converted value plus a latitude ref, and getLatLng must join them back into a negative
        // latitude.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, ExifUtils.convert(-33.8688));
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, ExifUtils.latitudeRef(-33.8688));
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, ExifUtils.convert(151.2093));
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, ExifUtils.longitudeRef(151.2093));
        exif.saveAttributes();

        LatLng latLng = ExifUtils.getLatLng(file.getAbsolutePath());

        // The 1e-5 tolerance allows for rounding in the degree, minute and second rationals the
        // tags hold.
        assertEquals(-33.8688, latLng.latitude, 1e-5);
        assertEquals(151.2093, latLng.longitude, 1e-5);
    }

    @Test
    public void photoWithoutGpsTagsOrUnreadableFileGivesNoLocation() throws Exception {
        assertNull(ExifUtils.getLatLng(jpeg().getAbsolutePath()));
        // A path with no file behind it must also give null rather than throw.
        assertNull(ExifUtils.getLatLng(new File(folder.getRoot(), "missing.jpg").getAbsolutePath()));
    }
}

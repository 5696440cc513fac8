/*
 * Builds a text box and a Done button in code. Done passes the trimmed text to pick, which looks
 * it up with the device geocoder on a background thread. It then returns a Place holding the typed
 * text and the coordinates, if any were found, and finishes.
 */
package com.ralrimex.form.ui.common;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.ralrimex.form.R;
import com.caltetor.data.translation.TranslationUtils;

import java.io.IOException;
import java.util.List;

/**
 * Address picker of the form's location_address fields. The user types an address; the device's
 * geocoder gives its coordinates where it can. The result is a Place as extra "place".
 */
public class GeoLocationPickerActivity extends AppCompatActivity {

    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";

    private EditText address;

    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, GeoLocationPickerActivity.class);
        intent.putExtra(NXO_EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TranslationUtils.translate(getIntent().getStringExtra(NXO_EXTRA_TITLE)));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        address = new EditText(this);
        // With ids set, the framework saves and restores the typed text when the activity is
        // recreated.
        address.setId(R.id.textField);
        address.setHint(TranslationUtils.translate(getString(R.string.address)));
        Button done = new Button(this);
        done.setId(R.id.btnSubmit);
        done.setText(TranslationUtils.translate(getString(R.string.done)));
        done.setOnClickListener(v -> pick(address.getText().toString().trim()));
        content.addView(address);
        content.addView(done);
        setContentView(content);
    }

    private void pick(String text) {
        // Empty input does nothing, and the screen stays open.
        if (TextUtils.isEmpty(text)) return;
        // The geocoder may go to the network, so it runs off the main thread.
        new Thread(() -> {
            LatLng latLng = null;
            try {
                // Asks for at most one match; when the device has no geocoder, no lookup is made
                // and the coordinates stay null.
                List<Address> found = Geocoder.isPresent() ? new Geocoder(this).getFromLocationName(text, 1) : null;
                if (found != null && !found.isEmpty()) {
                    latLng = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
                }
            } catch (IOException e) {
                // A lookup failure is only logged, and the result still goes back without
                // coordinates.
                e.printStackTrace();
            }
            Place place = new Place(text, latLng);
            // setResult and finish run on the UI thread once the lookup is over.
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putExtra("place", place));
                finish();
            });
        }).start();
    }
}

// Stands in for the in-house ML Kit barcode scanner screen (com.fendenor.mlkit.ui), which is not in
// the tree and needs a camera: a plain screen where the code is typed in; Done returns it as the
// scanned value (layout activity_barcode_scanner_stub).
package com.fendenor.mlkit.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ralrimex.gtacv3.R;

public class BarcodeScannerActivity extends Activity {

    private static final String EXTRA_VALUE = "barcode_value";

    public static Intent newIntent(Context context) {
        return new Intent(context, BarcodeScannerActivity.class);
    }

    /** The scanned value in a result of this screen. */
    public static String getValue(Intent data) {
        return data.getStringExtra(EXTRA_VALUE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner_stub);
        EditText value = findViewById(R.id.barcode_stub_value);
        findViewById(R.id.barcode_stub_done).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_VALUE, value.getText().toString()));
            finish();
        });
    }
}

/*
 * Turns a latitude and longitude from the work input into one line of address text. Geocoder is
 * asked for at most one match. Its address lines are joined with commas and returned as output
 * data for whoever observes the work.
 */
package com.caltetor.core.workers.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.workers.factory.ChildWorkerFactory;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Looks up the street address of the position in the input (Geocoder) and returns it under
 * RESULT_DATA_KEY; fails when no address is found.
 */
public class FetchAddressWorker extends Worker {

    /**
     * These keys are public so the code that builds the request and reads the result uses the same
     * names.
     */
    public static final String LAT_DATA_KEY = "com.ralrimex.gtacv3.LAT_DATA_KEY";
    public static final String LNG_DATA_KEY = "com.ralrimex.gtacv3.LNG_DATA_KEY";
    public static final String RESULT_DATA_KEY = "com.ralrimex.gtacv3.RESULT_DATA_KEY";

    @AssistedInject
    public FetchAddressWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            List<Address> addresses = new Geocoder(getApplicationContext(), Locale.getDefault())
                    .getFromLocation(getInputData().getDouble(LAT_DATA_KEY, 0), getInputData().getDouble(LNG_DATA_KEY, 0), 1);
            if (addresses == null || addresses.isEmpty()) {
                return Result.failure();
            }
            StringBuilder address = new StringBuilder();
            // The upper bound is inclusive. An address with no lines reports -1, so nothing is
            // appended and the result is an empty string. Two lines "1 Main St" and "Springfield"
            // give "1 Main St, Springfield".
            for (int i = 0; i <= addresses.get(0).getMaxAddressLineIndex(); i++) {
                address.append(i > 0 ? ", " : "").append(addresses.get(0).getAddressLine(i));
            }
            return Result.success(new Data.Builder().putString(RESULT_DATA_KEY, address.toString()).build());
        } catch (IOException | IllegalArgumentException e) {
            return Result.failure();
        }
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FetchAddressWorker> {
    }
}

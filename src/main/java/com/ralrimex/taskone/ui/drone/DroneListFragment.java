/*
 * Supplies JsonListFragment with the drone request and three fixed JSON keys: the "drones" list,
 * with "drone_name" as each row's title and "drone_serial_number" as its subtitle.
 */
package com.ralrimex.taskone.ui.drone;

import com.caltetor.data.remote.services.taskone.DroneService;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.ui.JsonListFragment;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Lists the drones available to the customer.
 */
public class DroneListFragment extends JsonListFragment {
    public static final String TAG = DroneListFragment.class.getName();

    @Inject
    DroneService droneService;

    public static DroneListFragment newInstance() {
        return new DroneListFragment();
    }

    @Override
    protected Call<JsonObject> createCall() {
        // Builds a new, unexecuted Retrofit call each time; running it is left to the base class.
        return droneService.getDrones();
    }

    @Override
    protected String getListKey() {
        return "drones";
    }

    @Override
    protected String getTitleKey() {
        return "drone_name";
    }

    @Override
    protected String getSubtitleKey() {
        return "drone_serial_number";
    }
}

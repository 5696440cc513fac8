/*
 * Supplies JsonListFragment with the incidents request and fixed JSON keys: the "incidents" list,
 * titled by "incident_name" and subtitled by "incident_description". The title given to
 * newInstance travels in the fragment arguments.
 */
package com.ralrimex.taskone.ui.incident;

import android.net.Uri;
import android.os.Bundle;

import com.caltetor.data.remote.services.taskone.TicketService;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.ui.JsonListFragment;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Lists the customer's incidents.
 */
public class IncidentListFragment extends JsonListFragment {
    public static final String TAG = IncidentListFragment.class.getName();

    @Inject
    TicketService ticketService;

    /**
     * The title is stored under the base class's ARG_TITLE key. Fragment arguments survive the
     * system recreating the fragment, so the title is not lost then.
     */
    public static IncidentListFragment newInstance(Uri uri, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        IncidentListFragment fragment = new IncidentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Call<JsonObject> createCall() {
        // Each call returns a fresh Retrofit call that is not yet run.
        return ticketService.getIncidents();
    }

    @Override
    protected String getListKey() {
        return "incidents";
    }

    @Override
    protected String getTitleKey() {
        return "incident_name";
    }

    @Override
    protected String getSubtitleKey() {
        return "incident_description";
    }
}

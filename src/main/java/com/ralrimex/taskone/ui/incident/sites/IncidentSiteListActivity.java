package com.ralrimex.taskone.ui.incident.sites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltetor.data.remote.services.taskone.TicketService;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import javax.inject.Inject;

/**
 * Lists an incident's sites: type 0 the sites affected, keyed by the workflow item id; type 1 the
 * priority sites, keyed by the ticket id.
 */
public class IncidentSiteListActivity extends SimpleScreenActivity {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ID = "id";

    @Inject
    TicketService ticketService;

    public static Intent newIntent(Activity activity, String title, int type, long id) {
        return newIntent(activity, IncidentSiteListActivity.class, title).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_ID, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(ticketService.getIncidentSites(getIntent().getIntExtra(EXTRA_TYPE, 0), getIntent().getLongExtra(EXTRA_ID, 0)),
                "sites", "project_location_name", "site_id");
    }
}

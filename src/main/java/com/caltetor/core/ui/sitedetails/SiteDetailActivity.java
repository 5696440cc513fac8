/*
 * Shows the label and value rows of one site for the session's selected project. newIntent stores
 * the site id and the project-location id as extras. onCreate titles the toolbar with the site id,
 * sets up the list and starts loadDetails. loadDetails observes a network request for the
 * project's site details. On success, toRows keeps the entries whose id_project_location matches
 * the extra and flattens their details into rows, which go to the layout binding as a success
 * resource. On failure, a translated message is shown.
 */
package com.caltetor.core.ui.sitedetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caltetor.core.R;
import com.caltetor.core.databinding.ActivitySiteDetailsBinding;
import com.caltetor.core.databinding.ItemSiteDetailListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.NameValuePair;
import com.caltetor.data.remote.model.projectone.SiteDetailResponse;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Shows the details of one site of the selected project, as the server reports them
 * (projectone/form/getSiteDetails).
 */
public class SiteDetailActivity extends BaseProtectedActivity<ActivitySiteDetailsBinding> {
    public static final String TAG = "SiteDetailActivity";
    private static final String NXO_EXTRA_SITE_ID = "NXO_EXTRA_SITE_ID";
    private static final String NXO_EXTRA_ID_PROJECT_LOCATION = "NXO_EXTRA_ID_PROJECT_LOCATION";

    @Inject
    FormService formService;

    public static Intent newIntent(Context context, String siteId, long idProjectLocation) {
        return new Intent(context, SiteDetailActivity.class)
                .putExtra(NXO_EXTRA_SITE_ID, siteId)
                .putExtra(NXO_EXTRA_ID_PROJECT_LOCATION, idProjectLocation);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_site_details;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        String siteId = getIntent().getStringExtra(NXO_EXTRA_SITE_ID);
        // When there is no site id extra, the translated generic title is used instead.
        getSupportActionBar().setTitle(siteId != null ? siteId : TranslationUtils.translate(getString(R.string.core_site_details)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        // The divider follows the orientation of the layout manager, which is vertical by default.
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        // The adapter starts with an empty list, so the list can draw before the request finishes.
        dataBinding.recyclerView.setAdapter(new DetailAdapter());
        loadDetails();
    }

    private void loadDetails() {
        // A missing extra gives 0. The id is sent to the server as a string, and toRows also uses
        // it to pick the matching entries.
        long idProjectLocation = getIntent().getLongExtra(NXO_EXTRA_ID_PROJECT_LOCATION, 0);
        // A project must already be selected in the session; its id is read once, before the
        // request is built.
        int idProject = SessionManager.getInstance().getProject().getIdProject();
        new NetworkResource<SiteDetailResponse>() {
            @Override
            protected Call<SiteDetailResponse> createCall() {
                return formService.getSiteDetails(idProject, String.valueOf(idProjectLocation));
            }
        }.getAsLiveData().observe(this, resource -> {
            // A success without data is ignored, as is the loading state, so the screen keeps
            // whatever it showed before.
            if (resource.status == Status.SUCCESS && resource.data != null) {
                dataBinding.setResource(Resource.success(toRows(resource.data, idProjectLocation)));
            } else if (resource.status == Status.ERROR) {
                showMessage(TranslationUtils.translate("Failed to load the site details"));
            }
        });
    }

    /**
     * The label/value rows of the entry for this site.
     */
    private static List<NameValuePair> toRows(SiteDetailResponse response, long idProjectLocation) {
        List<NameValuePair> rows = new ArrayList<>();
        // A response without site details gives an empty list rather than null, so the binding
        // always receives a list.
        if (response.getSiteDetails() == null) {
            return rows;
        }
        for (JsonObject entry : response.getSiteDetails()) {
            // Entries for other project locations, and entries without a details array, are
            // skipped. If several entries match, all of them add their rows in order. Example:
            // with idProjectLocation 42, an entry whose id_project_location is 42 and that holds
            // three details gives three rows.
            if (NXOGsonUtils.getLongValue(entry, "id_project_location") != idProjectLocation || !entry.has("details")) {
                continue;
            }
            for (JsonElement element : entry.getAsJsonArray("details")) {
                NameValuePair row = new NameValuePair();
                // Each details element must be a JSON object. The label is translated, and the
                // value is shown as the server sent it.
                row.setFieldName(TranslationUtils.translate(NXOGsonUtils.getStringValue(element.getAsJsonObject(), "label")));
                row.setValue(NXOGsonUtils.getStringValue(element.getAsJsonObject(), "value"));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Static, so it holds no reference to the activity. It keeps the rows by reference and redraws
     * all of them on each setData.
     */
    private static class DetailAdapter extends BaseAdapter<DetailViewHolder, NameValuePair> {
        private List<NameValuePair> items = new ArrayList<>();

        @Override
        public void setData(List<NameValuePair> data) {
            items = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DetailViewHolder(ItemSiteDetailListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
            holder.binding.setItem(items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Keeps the row binding so that onBindViewHolder can set the item without looking up views.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {
        final ItemSiteDetailListBinding binding;

        DetailViewHolder(ItemSiteDetailListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

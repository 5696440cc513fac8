/*
 * Lets the user pick one server suggestion for a form field. newIntent packs the field's label,
 * the project id and the field type name. onCreate sets up the list and search box and runs a
 * first search with empty text. Each text change restarts a one-second timer whose single shared
 * Runnable calls load with the latest text. Tapping a row returns that suggestion's JSON as text
 * and closes the screen.
 */
package com.ralrimex.form.ui.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrimex.form.R;
import com.ralrimex.form.databinding.ActivityFormAutoCompleteBinding;
import com.ralrimex.form.databinding.ItemAutocompleteListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.projectone.FormDetail;
import com.caltetor.data.repository.projectone.FormRepository;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Searches the server's values of an autocomplete form field. The chosen suggestion, a JSON object
 * keyed by field type name, comes back as a string under NXO_EXTRA_VALUE.
 */
public class FormAutoCompleteActivity extends BaseProtectedActivity<ActivityFormAutoCompleteBinding>
        implements SearchView.OnQueryTextListener {

    private static final String TAG = FormAutoCompleteActivity.class.getSimpleName();
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    private static final String NXO_EXTRA_ID_PROJECT = "NXO_EXTRA_ID_PROJECT";
    private static final String NXO_EXTRA_FIELD = "NXO_EXTRA_FIELD";
    public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";

    @Inject
    FormRepository repository;

    /**
     * Bound to the main looper, so the delayed load runs on the UI thread, where observing and
     * binding happen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read by load when it runs, not when the timer was set, so the search sent is always the
     * latest text; it starts empty for the first load.
     */
    private String search = "";
    /**
     * One Runnable instance is kept because removeCallbacks matches by identity; a new method
     * reference made on each call would not cancel the pending search.
     */
    private final Runnable delaySearch = this::load;

    /**
     * The field searched is the detail's field type name, the key of its value in each suggestion.
     */
    public static Intent newIntent(Context context, int idProject, FormDetail formDetail) {
        Intent intent = new Intent(context, FormAutoCompleteActivity.class);
        intent.putExtra(NXO_EXTRA_TITLE, formDetail.getFormDetailLabel());
        intent.putExtra(NXO_EXTRA_ID_PROJECT, idProject);
        // The same type name serves as the search field sent to the repository and as the JSON key
        // each row displays.
        intent.putExtra(NXO_EXTRA_FIELD, formDetail.getFormFieldTypeName());
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_form_auto_complete;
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
        // Without a logged-in session, setup stops here, so the toolbar, list, search listener and
        // first load are never set up.
        if (!SessionManager.getInstance().isLoggedIn()) return;
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate(getIntent().getStringExtra(NXO_EXTRA_TITLE)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the field name, used to read each row's label, and onSelect as its tap
        // listener.
        dataBinding.recyclerView.setAdapter(new SuggestionListAdapter(getIntent().getStringExtra(NXO_EXTRA_FIELD), this::onSelect));
        dataBinding.search.setOnQueryTextListener(this);
        load();
    }

    private void load() {
        // The project id falls back to 0 when the extra is missing.
        observeLatest(repository.getAutoCompleteData(getIntent().getIntExtra(NXO_EXTRA_ID_PROJECT, 0),
                getIntent().getStringExtra(NXO_EXTRA_FIELD), search),
                resource -> {
                    // The status is set on the binding for every emission, not only on success.
                    dataBinding.setStatus(resource.status);
                    if (resource.status == Status.SUCCESS && resource.data != null) {
                        // The list inside the response is wrapped again as a success resource; a
                        // success without data leaves the rows already shown.
                        dataBinding.setResource(Resource.success(resource.data.getData()));
                    } else if (resource.status == Status.ERROR) {
                        // An error with no message shows a plain "Failed".
                        showMessage(TextUtils.isEmpty(resource.message) ? "Failed" : resource.message);
                    }
                });
    }

    /**
     * A search starts one second after the last change, so typing "abc" searches once.
     */
    private void updateSearch(String text) {
        search = text;
        handler.removeCallbacks(delaySearch);
        handler.postDelayed(delaySearch, 1000);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting also waits out the one-second delay instead of searching at once; returning
        // true tells SearchView the query was handled.
        updateSearch(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        updateSearch(newText);
        return true;
    }

    private void onSelect(JsonObject suggestion) {
        // The suggestion goes back as JSON text, so the caller must parse it to read its fields.
        setResult(RESULT_OK, new Intent().putExtra(NXO_EXTRA_VALUE, suggestion.toString()));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending search keeps load from running after the activity is destroyed.
        handler.removeCallbacks(delaySearch);
        super.onDestroy();
    }

    interface OnSuggestionSelectedListener {
        void onSuggestionSelected(JsonObject suggestion);
    }

    /**
     * One row per suggestion, showing its value of the searched field.
     */
    static class SuggestionListAdapter extends BaseAdapter<SuggestionListAdapter.ItemViewHolder, JsonObject> {

        private List<JsonObject> items = new ArrayList<>();
        private final String field;
        private final OnSuggestionSelectedListener listener;

        SuggestionListAdapter(String field, OnSuggestionSelectedListener listener) {
            this.field = field;
            this.listener = listener;
        }

        @Override
        public void setData(List<JsonObject> data) {
            // A null list becomes an empty one; a non-null list is kept by reference.
            items = data == null ? new ArrayList<>() : data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAutocompleteListBinding binding = ItemAutocompleteListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ItemViewHolder holder = new ItemViewHolder(binding);
            binding.getRoot().setOnClickListener(v -> {
                // The position is read at click time because holders are reused. NO_POSITION, for
                // example after notifyDataSetChanged and before the next layout, is ignored rather
                // than used as an index.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) listener.onSuggestionSelected(items.get(position));
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // The label is the suggestion's value under the searched field name.
            holder.binding.setLabel(NXOGsonUtils.getStringValue(items.get(position), field));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ItemViewHolder extends RecyclerView.ViewHolder {
            final ItemAutocompleteListBinding binding;

            ItemViewHolder(ItemAutocompleteListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

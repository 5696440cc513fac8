/*
 * Lists the field's site documents in a horizontal RecyclerView and shows one large through the
 * binding's selected item. showDocs is the one refresh path: it re-reads the session list through
 * getDocs, hands it to the binding and picks the document to show large. Adding a document chains
 * the photo option dialog, the ProPicker picker and NXOCoreFileUtils.compressImage; each
 * compressed file is appended to the list getDocs returns and then shown.
 */
package com.ralrimex.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.form.R;
import com.ralrimex.form.databinding.ActivityFormFieldSiteDocsBinding;
import com.ralrimex.form.databinding.ItemFormFieldSiteDocListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.utils.NXOCoreFileUtils;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.shaon2016.propicker.util.ProPickerWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The site documents of a form field. The list being edited is SessionManager's site doc list,
 * which the form put there; the done action hands it back with RESULT_OK, back leaves the field
 * as it was. A tap on a document shows it large; the add button takes a photo or picks images.
 */
public class FormFieldSiteDocsActivity extends BaseProtectedActivity<ActivityFormFieldSiteDocsBinding>
        implements FormFieldSiteDocsActivityCallback {

    private static final String TAG = FormFieldSiteDocsActivity.class.getSimpleName();
    /**
     * Intent extra key for the toolbar title before translation; newIntent is the only place that
     * writes it.
     */
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";

    /**
     * The title is stored raw and translated only in onCreate.
     */
    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, FormFieldSiteDocsActivity.class);
        intent.putExtra(NXO_EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_form_field_site_docs;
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
        // Without a session the method returns before the toolbar, list and callback are set up.
        if (!SessionManager.getInstance().isLoggedIn()) return;
        setupActionBar(dataBinding.toolbar, true);
        // A missing extra passes null to TranslationUtils.translate.
        getSupportActionBar().setTitle(TranslationUtils.translate(getIntent().getStringExtra(NXO_EXTRA_TITLE)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        // A tap on a row passes that document straight to the binding's selected item; the session
        // list is not touched.
        dataBinding.recyclerView.setAdapter(new SiteDocListAdapter(dataBinding::setSelectedItem));
        dataBinding.setCallback(this);
        dataBinding.setEnableNewItem(true);
        // null here selects the first document, or nothing when the list is empty.
        showDocs(null);
    }

    /**
     * Puts an empty list into the session on first use, so showDocs and addDocs never get null;
     * each call re-reads SessionManager rather than keeping a reference.
     */
    private ArrayList<FormFieldImage> getDocs() {
        if (SessionManager.getInstance().getSiteDocList() == null) {
            SessionManager.getInstance().setSiteDocList(new ArrayList<>());
        }
        return SessionManager.getInstance().getSiteDocList();
    }

    /**
     * Shows the list and, large, the given document or else the first one.
     */
    private void showDocs(FormFieldImage selected) {
        List<FormFieldImage> docs = getDocs();
        // Resource.success wraps the list in a success state for the layout to read.
        dataBinding.setResource(Resource.success(docs));
        // Example: with selected null and three documents the first is shown; with none, nothing;
        // a non-null selected is shown as given, whether or not it is in the list.
        dataBinding.setSelectedItem(selected != null ? selected : (docs.isEmpty() ? null : docs.get(0)));
    }

    @Override
    public void onClickAddNew() {
        // The dialog only routes the choice; both branches end in addDocs, and fromCamera is what
        // tells them apart.
        DialogueUtils.showPhotoOptionSelectDialogue(this, new DialogueUtils.PhotoOptionListener() {
            @Override
            public void onCameraSelected() {
                ProPickerWrapper.INSTANCE.open(FormFieldSiteDocsActivity.this, 0, 1, false, paths -> addDocs(paths, true));
            }

            @Override
            public void onGallerySelected() {
                // Differs from the camera call in its picker arguments and passes fromCamera
                // false.
                ProPickerWrapper.INSTANCE.open(FormFieldSiteDocsActivity.this, 1, 3, true, paths -> addDocs(paths, false));
            }
        });
    }

    /**
     * Each picked image is compressed first; the compressed file is what the field keeps. A photo
     * just taken is deleted once compressed, as the form does with its own photos.
     */
    private void addDocs(List<String> paths, boolean fromCamera) {
        for (String path : paths) {
            // Each path gets its own callback, and each callback appends one document and calls
            // showDocs, so three picks redraw the list three times and the large view ends on the
            // document whose callback ran last.
            NXOCoreFileUtils.compressImage(this, path, fromCamera, compressedPath -> {
                FormFieldImage image = new FormFieldImage(compressedPath, true);
                getDocs().add(image);
                showDocs(image);
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_done supplies the action_done item handled below.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            // No data intent is attached; the result carries only the code.
            setResult(RESULT_OK);
            finish();
            return true;
        }
        // Every other item goes to the base class handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Row tap target for SiteDocListAdapter; onCreate supplies the binding's setSelectedItem as
     * the implementation.
     */
    interface OnDocSelectedListener {
        void onDocSelected(FormFieldImage image);
    }

    /**
     * Static, so it holds no reference to the activity beyond what its listener captures; taps
     * leave it only through that listener.
     */
    static class SiteDocListAdapter extends BaseAdapter<SiteDocListAdapter.ItemViewHolder, FormFieldImage> {

        private List<FormFieldImage> items = new ArrayList<>();
        private final OnDocSelectedListener listener;

        SiteDocListAdapter(OnDocSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public void setData(List<FormFieldImage> data) {
            // Null becomes an empty list; a non-null list is kept, not copied.
            items = data == null ? new ArrayList<>() : data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemFormFieldSiteDocListBinding binding = ItemFormFieldSiteDocListBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // Set once per holder, it reads the binding's current item at tap time, so a recycled
            // row reports the document it now shows.
            binding.getRoot().setOnClickListener(v -> listener.onDocSelected(binding.getItem()));
            return new ItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.binding.setItem(items.get(position));
            // Binds immediately so a recycled row does not show its old document for a frame.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ItemViewHolder extends RecyclerView.ViewHolder {
            final ItemFormFieldSiteDocListBinding binding;

            ItemViewHolder(ItemFormFieldSiteDocListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

/*
 * Shows a form's fields in a RecyclerView, choosing a row layout for each field and wiring each
 * row's controls to a FormFieldListCallback. The view type of each position is the layout resource
 * id itself. onCreateViewHolder inflates it directly, and ItemViewHolder.onBind compares against
 * the same ids to decide which listeners to attach. The field list is held by reference from
 * setData and edited in place by include, remove, sortItems and invalidateGroupVisibility. Only
 * setData and invalidateGroupVisibility notify the adapter, so callers of the other methods must
 * notify it themselves.
 */
package com.ralrimex.form.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.form.BR;
import com.ralrimex.form.R;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.Resource;
import com.caltetor.data.local.entity.projectone.FormDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FormFieldListAdapter extends BaseAdapter<FormFieldListAdapter.ItemViewHolder, FormDetail> {
    private static final String TAG = "FormFieldListAdapter";

    /**
     * Starts empty so getItemCount is 0 before setData. After setData it is the caller's own list
     * object, not a copy.
     */
    private List<FormDetail> formDetailList = new ArrayList<>();
    private final FormFieldListCallback callback;
    /**
     * Handed to the nested MultiValueListAdapter inside multi-select rows.
     */
    private final MultiValueListCallback multiValueListCallback;

    public FormFieldListAdapter(FormFieldListCallback callback, MultiValueListCallback multiValueListCallback) {
        this.callback = callback;
        this.multiValueListCallback = multiValueListCallback;
    }

    /**
     * Returns a layout resource id. The checks run in a fixed order and the first match wins: the
     * autocomplete flag, then the site_prequal_id general detail field, then the three FormUtils
     * lookup tests, and only then the field type name. For example, a text-type field whose
     * autocomplete flag is 1 gets the select layout.
     */
    @Override
    public int getItemViewType(int position) {
        FormDetail formDetail = formDetailList.get(position);

        if (formDetail.getFormFieldTypeAutocomplete() == 1) {
            return R.layout.item_form_field_select;
        }

        if ("site_prequal_id".equalsIgnoreCase(formDetail.getGeneralDetailField())) {
            return R.layout.item_form_field_prequal_text;
        }
        if (FormUtils.isLookupAdvanceField(formDetail)) {
            return R.layout.item_form_field_lookup_select;
        }
        if (FormUtils.isLookupField(formDetail)) {
            return R.layout.item_form_field_lookup_select;
        }
        if (FormUtils.isLookupSelect(formDetail)) {
            return R.layout.item_form_field_select;
        }

        int layoutId;

        // Type names here must match exactly, unlike the case-insensitive tests above. Any
        // unlisted name falls through to the text layout, and a null name makes the string switch
        // throw NullPointerException.
        switch (formDetail.getFormField().getType().getFormFieldTypeName()) {
            case "qrcode":
                layoutId = R.layout.item_form_field_qr_code;
                break;

            case "select":
            case "projectlocation":
            case "sitelist":
            case "location_candidate":
            case "jobs":
                layoutId = R.layout.item_form_field_select;
                break;

            case "selectcombo":
                layoutId = R.layout.item_form_field_multi_select;
                break;

            case "attachment":
                layoutId = R.layout.item_form_field_attachment;
                break;

            case "sitedoc":
                layoutId = R.layout.item_form_field_attachment_multiple;
                break;

            case "date":
                layoutId = R.layout.item_form_field_date;
                break;

            case "text":
            case "nominal_name":
            case "project_location_tag":
            case "location_name":
            case "project_location_phase":
            case "project_location_name":
                layoutId = R.layout.item_form_field_text;
                break;

            // For layout fields, the layout type code picks the row. Codes are compared as strings
            // ignoring case, and both an empty code and an unrecognised code give the text layout.
            case "layout":
                if (TextUtils.isEmpty(formDetail.getLayoutType())) {
                    layoutId = R.layout.item_form_field_text;
                    break;
                }
                if ("102501".equalsIgnoreCase(formDetail.getLayoutType())) {
                    layoutId = R.layout.item_form_field_select;
                    break;
                }
                if ("102502".equalsIgnoreCase(formDetail.getLayoutType())) {
                    layoutId = R.layout.item_form_field_multi_select;
                    break;
                }

                if ("100207".equalsIgnoreCase(formDetail.getLayoutType())) {
                    layoutId = R.layout.item_form_field_date;
                    break;
                }

                if ("100208".equalsIgnoreCase(formDetail.getLayoutType())) {
                    layoutId = R.layout.item_form_field_number;
                    break;
                }

                if ("100202".equalsIgnoreCase(formDetail.getLayoutType())
                        || "100212".equalsIgnoreCase(formDetail.getLayoutType())) {
                    layoutId = R.layout.item_form_field_textarea;
                    break;
                }

                layoutId = R.layout.item_form_field_text;
                break;

            case "textarea":
                layoutId = R.layout.item_form_field_textarea;
                break;

            case "submit":
                layoutId = R.layout.item_form_field_submit;
                break;

            case "datetime":
                layoutId = R.layout.item_form_field_date_time;
                break;

            // Starts from the text layout, so an empty layout type exits with text.
            // location_address always gets the select row. Otherwise the layout type word decides,
            // e.g. number gives the number row, and an unknown word gives text.
            case "generaldetail":
                layoutId = R.layout.item_form_field_text;
                if ("location_address".equalsIgnoreCase(formDetail.getGeneralDetailField())) {
                    layoutId = R.layout.item_form_field_select;
                } else {
                    if (TextUtils.isEmpty(formDetail.getLayoutType())) {
                        break;
                    }

                    if ("select".equalsIgnoreCase(formDetail.getLayoutType())) {
                        layoutId = R.layout.item_form_field_select;
                        break;
                    }
                    if ("multiselect".equalsIgnoreCase(formDetail.getLayoutType())) {
                        layoutId = R.layout.item_form_field_multi_select;
                        break;
                    }

                    if ("date".equalsIgnoreCase(formDetail.getLayoutType())) {
                        layoutId = R.layout.item_form_field_date;
                        break;
                    }

                    if ("number".equalsIgnoreCase(formDetail.getLayoutType())) {
                        layoutId = R.layout.item_form_field_number;
                        break;
                    }

                    if ("textarea".equalsIgnoreCase(formDetail.getLayoutType())) {
                        layoutId = R.layout.item_form_field_textarea;
                        break;
                    }

                    layoutId = R.layout.item_form_field_text;
                }

                break;

            case "field_group":
                layoutId = R.layout.item_form_field_group_header;
                break;

            case "lookuptable":
                layoutId = R.layout.item_form_field_lookup_table;
                break;
            case "number":
                layoutId = R.layout.item_form_field_number;
                break;

            default:
                layoutId = R.layout.item_form_field_text;

        }

        return layoutId;
    }

    @Override
    public void setData(List<FormDetail> formDetailList) {
        this.formDetailList = formDetailList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is already a layout id from getItemViewType, so it is inflated as it is.
        return ItemViewHolder.create(LayoutInflater.from(viewGroup.getContext()), viewGroup, callback,
                viewType, multiValueListCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
        FormDetail formDetail = formDetailList.get(i);
        itemViewHolder.onBind(formDetail);
    }

    @Override
    public int getItemCount() {
        return formDetailList.size();
    }

    /**
     * Returns the value of the first field whose type name is projectlocation, ignoring case, or
     * null when there is no such field.
     */
    public String getProjectLocationValue() {
        for (FormDetail formDetail : formDetailList) {
            if ("projectlocation".equalsIgnoreCase(formDetail.getFormField().getType().getFormFieldTypeName())) {
                return formDetail.getValue();
            }
        }

        return null;
    }

    /**
     * Holds the inflated binding plus its layout id, which onBind uses to choose which views to
     * look up and which callbacks to wire.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;
        int viewType;
        FormFieldListCallback callback;
        MultiValueListCallback multiValueListCallback;

        public static ItemViewHolder create(LayoutInflater inflater, ViewGroup viewGroup, FormFieldListCallback callback,
                                            int viewType, MultiValueListCallback multiValueListCallback) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, viewGroup, false);
            return new ItemViewHolder(binding, callback, viewType, multiValueListCallback);
        }

        public ItemViewHolder(ViewDataBinding viewDataBinding, FormFieldListCallback formFieldListCallback, int type,
                              MultiValueListCallback multiValueListCallback) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
            this.viewType = type;
            this.callback = formFieldListCallback;
            this.multiValueListCallback = multiValueListCallback;
        }

        /**
         * Listeners are set on every bind, not once. This way a recycled row reports the
         * FormDetail it currently shows rather than the one it was first bound to.
         */
        public void onBind(FormDetail formDetail) {
            binding.setVariable(BR.formDetail, formDetail);

            if (viewType == R.layout.item_form_field_text || viewType == R.layout.item_form_field_textarea ||
                    viewType == R.layout.item_form_field_number) {
                AppCompatEditText yourEditText = binding.getRoot().findViewById(R.id.textField);
                // Text, textarea and number rows report their value only when the field loses
                // focus, not on each keystroke. Text still being typed has therefore not yet
                // reached the callback.
                yourEditText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        callback.onTextChanged(formDetail, yourEditText.getText().toString());
                    }
                });

                binding.getRoot().findViewById(R.id.btnHelp).setOnClickListener(view -> {
                    callback.onClickHelp(formDetail);
                });
            } else if (viewType == R.layout.item_form_field_submit) {
                binding.getRoot().findViewById(R.id.btnSubmit).setOnClickListener(view -> {
                    callback.onSubmitForm();
                });
            } else if (viewType == R.layout.item_form_field_date) {
                binding.getRoot().findViewById(R.id.textField).setOnClickListener(view ->
                        callback.onClickDateSelect(formDetail));
                binding.getRoot().findViewById(R.id.btnHelp).setOnClickListener(view -> {
                    callback.onClickHelp(formDetail);
                });
            } else if (viewType == R.layout.item_form_field_date_time) {
                binding.getRoot().findViewById(R.id.textField).setOnClickListener(view ->
                        callback.onClickDateTimeSelect(formDetail));

                binding.getRoot().findViewById(R.id.btnHelp).setOnClickListener(view -> {
                    callback.onClickHelp(formDetail);
                });
            } else if (viewType == R.layout.item_form_field_select || viewType == R.layout.item_form_field_lookup_select) {
                binding.getRoot().findViewById(R.id.textField).setOnClickListener(view -> {
                    callback.onClickSelect(formDetail);
                });
                binding.getRoot().findViewById(R.id.btnHelp).setOnClickListener(view -> {
                    callback.onClickHelp(formDetail);
                });
            } else if (viewType == R.layout.item_form_field_qr_code) {
                binding.getRoot().findViewById(R.id.textField).setOnClickListener(view ->
                        callback.onClickQrCode(formDetail));
                binding.getRoot().findViewById(R.id.btnHelp).setOnClickListener(view -> {
                    callback.onClickHelp(formDetail);
                });
            } else if (viewType == R.layout.item_form_field_multi_select) {
                binding.getRoot().findViewById(R.id.textField).setOnClickListener(view -> {
                    callback.onClickMultiSelect(formDetail);
                });

                binding.getRoot().findViewById(R.id.btnHelp).setOnClickListener(view -> {
                    callback.onClickHelp(formDetail);
                });

                // Set up the horizontal list of selected values only once
                RecyclerView multiRecyclerView = binding.getRoot().findViewById(R.id.recyclerView);
                // The nested adapter is created once per holder and reused across binds. The null
                // check lets a multi-select layout without this list still bind.
                if (multiRecyclerView != null) {
                    if (multiRecyclerView.getAdapter() == null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

                        multiRecyclerView.setLayoutManager(layoutManager);
                        multiRecyclerView.setAdapter(new MultiValueListAdapter(multiValueListCallback));
                    }
                }

                // Selected values reach the nested list through the binding's resource variable,
                // wrapped as a success.
                binding.setVariable(BR.resource, Resource.success(formDetail.getMultiValues()));

            } else if (viewType == R.layout.item_form_field_attachment) {
                // The overlay and the attachment view both trigger the same attachment action.
                binding.getRoot().findViewById(R.id.attachmentOverLay).setOnClickListener(view -> {
                    callback.onClickAttachment(formDetail);
                });
                binding.getRoot().findViewById(R.id.attachment).setOnClickListener(view -> {
                    callback.onClickAttachment(formDetail);
                });
            } else if (viewType == R.layout.item_form_field_attachment_multiple) {
                binding.getRoot().findViewById(R.id.attachment).setOnClickListener(view -> {
                    callback.onClickAddSiteDoc(formDetail);
                });

                binding.getRoot().findViewById(R.id.btnOpenCamera).setOnClickListener(view -> {
                    callback.onClickSiteDocOpenCamera(formDetail);
                });

                binding.getRoot().findViewById(R.id.btnOpenGallery).setOnClickListener(view -> {
                    callback.onClickSiteDocOpenGallery(formDetail);
                });

                binding.getRoot().findViewById(R.id.btnHelp).setOnClickListener(view -> {
                    callback.onClickHelp(formDetail);
                });
            } else if (viewType == R.layout.item_form_field_group_header) {
                binding.getRoot().findViewById(R.id.groupField).setOnClickListener(view -> {
                    callback.onToggleGroup(formDetail);
                });
            } else if (viewType == R.layout.item_form_field_lookup_table) {
                binding.getRoot().findViewById(R.id.lookupData).setOnClickListener(view -> {
                    callback.onLookupTableFieldClicked(formDetail);
                });
            }

            // Applies the pending binding changes immediately, so a recycled row does not show the
            // previous field's data for a frame.
            binding.executePendingBindings();
        }

    }

    /**
     * Removes group headers that have no member fields left. Headers are collected first so the
     * list is not changed while the search walks it. A header stays if any field other than a
     * project location field names it as its group, comparing label to group ignoring case. For
     * example, a header labelled Site whose only member is a project location field is removed.
     */
    public void invalidateGroupVisibility() {
        List<FormDetail> groupFields = new ArrayList<>();

        for (FormDetail formDetail : getItems()) {
            if (FormUtils.isGroupField(formDetail)) {
                groupFields.add(formDetail);
            }
        }

        boolean found;
        for (FormDetail groupField : groupFields) {
            found = false;
            for (FormDetail formDetail : getItems()) {
                if (FormUtils.isProjectLocationField(formDetail)) {
                    continue;
                }
                if (!TextUtils.isEmpty(formDetail.getFormDetailGroup()) &&
                        groupField.getFormDetailLabel().equalsIgnoreCase(formDetail.getFormDetailGroup())) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                remove(groupField);
            }
        }

        notifyDataSetChanged();
    }

    public List<FormDetail> getItems() {
        return formDetailList;
    }

    /**
     * True for multi-select and multiple-attachment rows, judged from the same layout id used as
     * the view type.
     */
    public boolean hasDivider(int position) {
        int type = getItemViewType(position);
        return type == R.layout.item_form_field_multi_select || type == R.layout.item_form_field_attachment_multiple;
    }

    /**
     * Matches by form detail id, so a different object with the same id counts as included.
     */
    public boolean isIncluded(FormDetail item) {
        for (FormDetail e : getItems()) {
            if (e.getIdFormDetail() == item.getIdFormDetail()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends without notifying the adapter, so the caller must redraw afterwards.
     */
    public void include(FormDetail item) {
        getItems().add(item);
    }

    /**
     * Inserts at index and shifts later items; an index outside 0..size throws
     * IndexOutOfBoundsException. Does not notify the adapter.
     */
    public void include(FormDetail item, int index) {
        getItems().add(index, item);
    }

    /**
     * Removes only the first item with the same id, using the iterator so the list can change
     * during the walk. Does not notify the adapter.
     */
    public void remove(FormDetail item) {
        Iterator<FormDetail> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            FormDetail cacheItem = iterator.next();
            if (cacheItem.getIdFormDetail() == item.getIdFormDetail()) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Sorts ascending by manual order. Collections.sort is stable, so fields with equal order keep
     * their current relative positions. Does not notify the adapter.
     */
    public void sortItems() {
        Collections.sort(getItems(),
                (item1, item2) -> item1.getOrderManual() < item2.getOrderManual() ? -1 : (item1.getOrderManual() > item2.getOrderManual() ? 1 : 0));
    }
}

package com.ralrimex.form.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ralrimex.form.ui.common.GeoLocationPickerActivity;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.caltetor.data.local.entity.projectone.FormDetail;
import com.caltetor.data.local.entity.projectone.FormSubmissionFieldValue;
import com.caltetor.data.local.entity.projectone.GeneralDetailListItem;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the form screens need to know about a field (its kind, its parent rule) and how a field's
 * value is stored: one FormSubmissionFieldValue named after the form field, holding the value as
 * the field keeps it (a serialized SelectableItem for selections, a JSON array of them for
 * multi-selections, the comma separated paths for site documents).
 */
public class FormUtils {

    private static String typeName(FormDetail detail) {
        if (detail.getFormField() == null || detail.getFormField().getType() == null) return null;
        return detail.getFormField().getType().getFormFieldTypeName();
    }

    /**
     * A lookup whose options are searched on the server by the lookup field (id_lookup).
     */
    public static boolean isLookupAdvanceField(FormDetail detail) {
        return "lookupadvance".equalsIgnoreCase(typeName(detail));
    }

    /**
     * A lookup whose options are searched on the server by the general detail; picking one fills
     * the fields linked to it.
     */
    public static boolean isLookupField(FormDetail detail) {
        return "lookup".equalsIgnoreCase(typeName(detail));
    }

    /**
     * A field given options by the lookup table of the chosen project location.
     */
    public static boolean isLookupSelect(FormDetail detail) {
        return detail.getLookupValues() != null && !detail.getLookupValues().isEmpty();
    }

    public static boolean isGroupField(FormDetail detail) {
        return "field_group".equalsIgnoreCase(typeName(detail));
    }

    public static boolean isProjectLocationField(FormDetail detail) {
        return "projectlocation".equalsIgnoreCase(typeName(detail));
    }

    public static boolean isOperatorNOTIN(FormDetail detail) {
        return detail.getFormDetailParentOperator() != null
                && "NOTIN".equalsIgnoreCase(detail.getFormDetailParentOperator().replace(" ", ""));
    }

    /**
     * The parent values of the field's rule, e.g. "a, b" gives [a, b].
     */
    public static List<String> getFormDetailParentValues(FormDetail detail) {
        List<String> values = new ArrayList<>();
        if (TextUtils.isEmpty(detail.getFormDetailParentValue())) return values;
        for (String value : detail.getFormDetailParentValue().split(",")) {
            if (!TextUtils.isEmpty(value.trim())) values.add(value.trim());
        }
        return values;
    }

    /**
     * True when the parent holds one of the values (ignoring case): its value, read as a
     * selection, or one of its chosen values.
     */
    public static boolean containsDependentParentValue(FormDetail parent, List<String> values) {
        List<String> parentValues = new ArrayList<>();
        if (!TextUtils.isEmpty(parent.getValue())) {
            parentValues.add(SelectableItem.fromString(parent.getValue()).getValue());
        }
        if (parent.getMultiValues() != null) {
            for (SelectableItem item : parent.getMultiValues()) parentValues.add(item.getValue());
        }
        for (String parentValue : parentValues) {
            for (String value : values) {
                if (value.equalsIgnoreCase(parentValue)) return true;
            }
        }
        return false;
    }

    public static FormDetail findLookupTableField(List<FormDetail> details) {
        for (FormDetail detail : details) {
            if ("lookuptable".equalsIgnoreCase(typeName(detail))) return detail;
        }
        return null;
    }

    /**
     * Keeps the fields of the group named groupName (its header and its members, plus the project
     * location row), or all fields when it is empty. Group headers start collapsed or not, and
     * the members of a group that has a header are hidden to match.
     */
    public static List<FormDetail> formatByGroup(List<FormDetail> details, boolean collapsed, String groupName) {
        List<String> headers = new ArrayList<>();
        for (FormDetail detail : details) {
            if (isGroupField(detail) && detail.getFormDetailLabel() != null) {
                headers.add(detail.getFormDetailLabel().toLowerCase());
            }
        }
        List<FormDetail> result = new ArrayList<>();
        for (FormDetail detail : details) {
            String group = isGroupField(detail) ? detail.getFormDetailLabel() : detail.getFormDetailGroup();
            if (!TextUtils.isEmpty(groupName) && !isProjectLocationField(detail) && !groupName.equalsIgnoreCase(group)) {
                continue;
            }
            if (isGroupField(detail)) {
                detail.setCollapsed(collapsed);
            } else if (group != null && headers.contains(group.toLowerCase())) {
                detail.setHidden(collapsed);
            }
            result.add(detail);
        }
        return result;
    }

    private static boolean isMultiValueField(FormDetail detail) {
        String type = typeName(detail);
        return "selectcombo".equalsIgnoreCase(type)
                || ("generaldetail".equalsIgnoreCase(type) && "multiselect".equalsIgnoreCase(detail.getLayoutType()))
                || ("layout".equalsIgnoreCase(type) && "102502".equalsIgnoreCase(detail.getLayoutType()));
    }

    /**
     * The row to store for the field under the submission; none for a group header or a field
     * without a name.
     */
    public static List<FormSubmissionFieldValue> getValuesForDetail(FormDetail detail, long idFormSubmission) {
        List<FormSubmissionFieldValue> values = new ArrayList<>();
        if (isGroupField(detail) || detail.getFormField() == null
                || TextUtils.isEmpty(detail.getFormField().getFormFieldName())) {
            return values;
        }
        String fieldValue;
        if ("sitedoc".equalsIgnoreCase(typeName(detail))) {
            fieldValue = FormFieldImage.toCommaSeparated(detail.getFieldImages());
        } else if (isMultiValueField(detail)) {
            fieldValue = detail.getMultiValues() == null ? "" : NXOGsonUtils.getInstance().toJson(detail.getMultiValues());
        } else {
            fieldValue = detail.getValue();
        }
        FormSubmissionFieldValue value = new FormSubmissionFieldValue();
        value.setIdFormSubmission(idFormSubmission);
        value.setFieldName(detail.getFormField().getFormFieldName());
        value.setFieldType(typeName(detail));
        value.setFieldValue(fieldValue);
        values.add(value);
        return values;
    }

    /**
     * A value as the user reads it: the text of a serialized selection, otherwise the value.
     */
    public static String getDisplayValue(String value) {
        if (TextUtils.isEmpty(value)) return "";
        return SelectableItem.fromString(value).getText();
    }

    /**
     * Opens the address picker; the picked Place comes back under request code 244 as extra
     * "place".
     */
    public static void openGeoLocationPicker(Fragment fragment, String label) {
        fragment.startActivityForResult(GeoLocationPickerActivity.newIntent(fragment.getContext(), label), 244);
    }

    private static boolean isGeneralDetailField(FormDetail detail, String name) {
        return detail.getGeneralDetailField() != null && detail.getGeneralDetailField().toLowerCase().contains(name);
    }

    public static List<FormDetail> findGeneralDetailLatLongFields(List<FormDetail> details) {
        List<FormDetail> found = new ArrayList<>();
        for (FormDetail detail : details) {
            if (isGeneralDetailField(detail, "latitude") || isGeneralDetailField(detail, "longitude")) found.add(detail);
        }
        return found;
    }

    public static void updateLatLong(List<FormDetail> details, Place place) {
        LatLng latLng = place.getLatLng();
        if (latLng == null) return;
        for (FormDetail detail : details) {
            if (isGeneralDetailField(detail, "latitude")) {
                detail.setValue(String.valueOf(latLng.latitude));
            } else if (isGeneralDetailField(detail, "longitude")) {
                detail.setValue(String.valueOf(latLng.longitude));
            }
        }
    }

    /**
     * A scanned code fills the scanned field. A code that is a JSON object fills, instead, every
     * field whose name is one of its keys.
     */
    public static List<FormSubmissionFieldValue> updateBarcodeFields(FormDetail current, String barcode,
                                                                     List<FormDetail> details, long idFormSubmission) {
        List<FormSubmissionFieldValue> values = new ArrayList<>();
        JsonObject object = null;
        try {
            JsonElement element = JsonParser.parseString(barcode);
            if (element.isJsonObject()) object = element.getAsJsonObject();
        } catch (JsonParseException ex) {
            // not JSON: the code is the scanned field's value
        }
        if (object == null) {
            current.setValue(barcode);
            values.addAll(getValuesForDetail(current, idFormSubmission));
            return values;
        }
        for (FormDetail detail : details) {
            if (detail.getFormField() == null || detail.getFormField().getFormFieldName() == null) continue;
            String name = detail.getFormField().getFormFieldName();
            if (object.has(name)) {
                detail.setValue(NXOGsonUtils.getStringValue(object, name));
                values.addAll(getValuesForDetail(detail, idFormSubmission));
            }
        }
        return values;
    }

    /**
     * The general detail the options of a list depend on: the parent of its first item that has
     * one, or 0.
     */
    public static long getParentGeneralDetailId(List<GeneralDetailListItem> items) {
        for (GeneralDetailListItem item : items) {
            if (item.getDlistParent() > 0) return item.getDlistParent();
        }
        return 0;
    }

    /**
     * The general detail whose options depend on a parent, from the options found by that parent.
     */
    public static long getChildGeneralDetailId(List<GeneralDetailListItem> items) {
        return items.isEmpty() ? 0 : items.get(0).getIdGeneralDetail();
    }

    public static FormDetail findFormDetailByGeneralDetailId(List<FormDetail> details, long idGeneralDetail) {
        for (FormDetail detail : details) {
            if (detail.getIdGeneralDetail() == idGeneralDetail) return detail;
        }
        return null;
    }
}

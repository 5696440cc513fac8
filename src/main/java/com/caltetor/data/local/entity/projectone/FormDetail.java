/*
 * Stores one placement of a form field in the Room table form_details. The server's detail id is
 * the key, and Gson names map the server JSON. The persisted columns carry the layout: label
 * texts, group, manual order, visibility ints and a parent rule that ties this detail to another
 * detail's value. Every @Ignore field is in memory only and is filled while a form is shown: the
 * loaded FormField, the entered value or selection, images, lookup data and view flags. isReadOnly
 * combines two of those flags, so callers read it rather than either setter's input.
 */
package com.caltetor.data.local.entity.projectone;

import android.text.TextUtils;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.caltetor.data.SelectableItem;
import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.google.gson.annotations.SerializedName;
import org.json.JSONArray;

import java.util.List;

/**
 * A field of a form as placed on the form (label, group, rules). The value and the other
 * ignored fields are the state of the form being filled.
 */
@Entity(tableName = "form_details")
public class FormDetail {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_form_detail")
    private long idFormDetail;

    /**
     * The form this detail sits on. No foreign key is declared, so Room keeps no link to a forms
     * table.
     */
    @SerializedName("id_form")
    private int idForm;

    /**
     * Id of the FormField definition. The formField object below is not loaded by Room from this
     * id.
     */
    @SerializedName("id_form_field")
    private int idFormField;

    /**
     * Like the other numeric ids here, this is 0 when the JSON omits its key.
     */
    @SerializedName("id_general_detail")
    private long idGeneralDetail;

    @SerializedName("id_lookup")
    private long idLookup;

    @SerializedName("form_detail_label")
    private String formDetailLabel;

    @SerializedName("form_detail_label_alert")
    private String formDetailLabelAlert;

    @SerializedName("form_detail_label_display")
    private String formDetailLabelDisplay;

    @SerializedName("form_detail_comment")
    private String formDetailComment;

    /**
     * Kept as the server's int; no boolean conversion happens here, so callers compare the number.
     */
    @SerializedName("form_detail_compulsory")
    private int formDetailCompulsory;

    @SerializedName("form_detail_external_id")
    private String formDetailExternalId;

    @SerializedName("form_detail_group")
    private String formDetailGroup;

    /**
     * Id of another detail whose value governs this one. It is 0 when the JSON omits it.
     */
    @SerializedName("form_detail_parent")
    private long formDetailParent;

    /**
     * Kept as the raw server string; this class does not split it into separate values.
     */
    @SerializedName("form_detail_parent_value")
    private String formDetailParentValue;

    /**
     * How the parent's value is compared with formDetailParentValue: "NOT IN" shows this field
     * unless the parent holds one of those values; anything else shows it only then.
     */
    @SerializedName("form_detail_parent_operator")
    private String formDetailParentOperator;

    /**
     * Paired with formDetailNonPrequalVisible below. Both are raw server ints that this class
     * stores but never reads.
     */
    @SerializedName("form_detail_prequal_visible")
    private int formDetailPrequalVisible;

    @SerializedName("form_detail_non_prequal_visible")
    private int formDetailNonPrequalVisible;

    /**
     * isAutoComplete treats only exactly 1 as on, so 2 or any other value reads as off.
     */
    @SerializedName("form_field_type_autocomplete")
    private int formFieldTypeAutocomplete;

    @SerializedName("form_field_type_project")
    private int formFieldTypeProject;

    /**
     * A type name delivered with the detail itself, held apart from formField and its type.
     * Nothing here keeps the two in step.
     */
    @SerializedName("form_field_type_name")
    private String formFieldTypeName;

    @SerializedName("general_detail_field")
    private String generalDetailField;

    @SerializedName("layout_type")
    private String layoutType;

    /**
     * A sort key from the server. This class does no sorting, and a missing key reads as 0.
     */
    @SerializedName("order_manual")
    private int orderManual;

    /**
     * Not a column. It stays null after a load from Room until a caller sets it.
     */
    @Ignore
    private FormField formField;

    /**
     * The entered value as text. It is not persisted with this row, so reloading the detail from
     * Room gives null.
     */
    @Ignore
    private String value;

    /**
     * Selected items for fields that take several values; null until set.
     */
    @Ignore
    private List<SelectableItem> multiValues;

    @Ignore
    private List<FormFieldImage> fieldImages;

    @Ignore
    private List<SelectableItem> lookupValues;

    @Ignore
    private JSONArray lookupTable;

    @Ignore
    private JSONArray lookupTableData;

    @Ignore
    private String prequalText;

    /**
     * View state, separate from the prequal visibility ints. Room resets it to false on each load.
     */
    @Ignore
    private boolean hidden;

    @Ignore
    private boolean collapsed;

    /**
     * Only one input of isReadOnly. It has no getter of its own, so reads go through isReadOnly,
     * which also checks gdNonEditable.
     */
    @Ignore
    private boolean readOnly;

    /**
     * Set when the general detail of this field may not be edited.
     */
    @Ignore
    private boolean gdNonEditable;

    // endregion

    // region Getters and Setters

    public long getIdFormDetail() {
        return idFormDetail;
    }

    public void setIdFormDetail(long idFormDetail) {
        this.idFormDetail = idFormDetail;
    }

    public int getIdForm() {
        return idForm;
    }

    public void setIdForm(int idForm) {
        this.idForm = idForm;
    }

    public int getIdFormField() {
        return idFormField;
    }

    public void setIdFormField(int idFormField) {
        this.idFormField = idFormField;
    }

    public long getIdGeneralDetail() {
        return idGeneralDetail;
    }

    public void setIdGeneralDetail(long idGeneralDetail) {
        this.idGeneralDetail = idGeneralDetail;
    }

    public long getIdLookup() {
        return idLookup;
    }

    public void setIdLookup(long idLookup) {
        this.idLookup = idLookup;
    }

    public String getFormDetailLabel() {
        return formDetailLabel;
    }

    public void setFormDetailLabel(String formDetailLabel) {
        this.formDetailLabel = formDetailLabel;
    }

    public String getFormDetailLabelAlert() {
        return formDetailLabelAlert;
    }

    public void setFormDetailLabelAlert(String formDetailLabelAlert) {
        this.formDetailLabelAlert = formDetailLabelAlert;
    }

    public String getFormDetailLabelDisplay() {
        return formDetailLabelDisplay;
    }

    public void setFormDetailLabelDisplay(String formDetailLabelDisplay) {
        this.formDetailLabelDisplay = formDetailLabelDisplay;
    }

    public String getFormDetailComment() {
        return formDetailComment;
    }

    public void setFormDetailComment(String formDetailComment) {
        this.formDetailComment = formDetailComment;
    }

    public int getFormDetailCompulsory() {
        return formDetailCompulsory;
    }

    public void setFormDetailCompulsory(int formDetailCompulsory) {
        this.formDetailCompulsory = formDetailCompulsory;
    }

    public String getFormDetailExternalId() {
        return formDetailExternalId;
    }

    public void setFormDetailExternalId(String formDetailExternalId) {
        this.formDetailExternalId = formDetailExternalId;
    }

    public String getFormDetailGroup() {
        return formDetailGroup;
    }

    public void setFormDetailGroup(String formDetailGroup) {
        this.formDetailGroup = formDetailGroup;
    }

    public long getFormDetailParent() {
        return formDetailParent;
    }

    public void setFormDetailParent(long formDetailParent) {
        this.formDetailParent = formDetailParent;
    }

    public String getFormDetailParentValue() {
        return formDetailParentValue;
    }

    public void setFormDetailParentValue(String formDetailParentValue) {
        this.formDetailParentValue = formDetailParentValue;
    }

    public String getFormDetailParentOperator() {
        return formDetailParentOperator;
    }

    public void setFormDetailParentOperator(String formDetailParentOperator) {
        this.formDetailParentOperator = formDetailParentOperator;
    }

    public int getFormDetailPrequalVisible() {
        return formDetailPrequalVisible;
    }

    public void setFormDetailPrequalVisible(int formDetailPrequalVisible) {
        this.formDetailPrequalVisible = formDetailPrequalVisible;
    }

    public int getFormDetailNonPrequalVisible() {
        return formDetailNonPrequalVisible;
    }

    public void setFormDetailNonPrequalVisible(int formDetailNonPrequalVisible) {
        this.formDetailNonPrequalVisible = formDetailNonPrequalVisible;
    }

    public int getFormFieldTypeAutocomplete() {
        return formFieldTypeAutocomplete;
    }

    public void setFormFieldTypeAutocomplete(int formFieldTypeAutocomplete) {
        this.formFieldTypeAutocomplete = formFieldTypeAutocomplete;
    }

    public int getFormFieldTypeProject() {
        return formFieldTypeProject;
    }

    public void setFormFieldTypeProject(int formFieldTypeProject) {
        this.formFieldTypeProject = formFieldTypeProject;
    }

    public String getFormFieldTypeName() {
        return formFieldTypeName;
    }

    public void setFormFieldTypeName(String formFieldTypeName) {
        this.formFieldTypeName = formFieldTypeName;
    }

    public String getGeneralDetailField() {
        return generalDetailField;
    }

    public void setGeneralDetailField(String generalDetailField) {
        this.generalDetailField = generalDetailField;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public FormField getFormField() {
        return formField;
    }

    public void setFormField(FormField formField) {
        this.formField = formField;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<SelectableItem> getMultiValues() {
        return multiValues;
    }

    public void setMultiValues(List<SelectableItem> multiValues) {
        this.multiValues = multiValues;
    }

    public List<FormFieldImage> getFieldImages() {
        return fieldImages;
    }

    public void setFieldImages(List<FormFieldImage> fieldImages) {
        this.fieldImages = fieldImages;
    }

    public List<SelectableItem> getLookupValues() {
        return lookupValues;
    }

    public void setLookupValues(List<SelectableItem> lookupValues) {
        this.lookupValues = lookupValues;
    }

    public JSONArray getLookupTable() {
        return lookupTable;
    }

    public void setLookupTable(JSONArray lookupTable) {
        this.lookupTable = lookupTable;
    }

    public JSONArray getLookupTableData() {
        return lookupTableData;
    }

    public void setLookupTableData(JSONArray lookupTableData) {
        this.lookupTableData = lookupTableData;
    }

    public String getPrequalText() {
        return prequalText;
    }

    public void setPrequalText(String prequalText) {
        this.prequalText = prequalText;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /**
     * Passing false does not make the field editable while gdNonEditable is true.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Setting this true makes isReadOnly return true whatever readOnly holds.
     */
    public void setGdNonEditable(boolean gdNonEditable) {
        this.gdNonEditable = gdNonEditable;
    }

    public int getOrderManual() {
        return orderManual;
    }

    public void setOrderManual(int orderManual) {
        this.orderManual = orderManual;
    }

    // endregion

    // region Methods

    public boolean isReadOnly() {
        // Either flag is enough. For example, readOnly false with gdNonEditable true still returns
        // true, and only both false gives false.
        return readOnly || gdNonEditable;
    }

    public boolean isAutoComplete() {
        // Compares with exactly 1. A value of 0 from a missing JSON key gives false.
        return formFieldTypeAutocomplete == 1;
    }

    // endregion
}

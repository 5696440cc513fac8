package com.caltetor.data.local.computed;

import com.google.gson.annotations.SerializedName;

/**
 * One labelled detail of an asset document: the field it comes from and its value.
 */
public class NameValuePair {

    // region Attributes

    @SerializedName("field_name")
    private String fieldName;

    /**
     * The label shown for the field.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    // endregion

    // region Getters and Setters

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // endregion
}

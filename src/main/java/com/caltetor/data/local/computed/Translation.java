package com.caltetor.data.local.computed;

import com.google.gson.annotations.SerializedName;

/**
 * One translated text: the text in the source language and its translation.
 */
public class Translation {

    // region Attributes

    @SerializedName("from_lang")
    private String fromLang;

    @SerializedName("to_lang")
    private String toLang;

    // endregion

    // region Getters and Setters

    public String getFromLang() {
        return fromLang;
    }

    public void setFromLang(String fromLang) {
        this.fromLang = fromLang;
    }

    public String getToLang() {
        return toLang;
    }

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }

    // endregion
}

/*
 * Gson reply model reading the translations array as Translation objects; the list stays null if
 * the key is missing.
 */
package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.computed.Translation;

import java.util.List;

public class TranslationsResponse extends BaseResponse {

    @SerializedName("translations")
    private List<Translation> translations;

    public List<Translation> getTranslations() {
        return translations;
    }
}

/*
 * Gson reply model reading the languages array into LanguageEntity rows alongside the inherited
 * status and message.
 */
package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.LanguageEntity;

import java.util.List;

public class LanguagesResponse extends BaseResponse {

    @SerializedName("languages")
    private List<LanguageEntity> languages;

    public List<LanguageEntity> getLanguages() {
        return languages;
    }
}

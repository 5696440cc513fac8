package com.caltetor.data.remote.services;

import com.caltetor.data.remote.model.LanguagesResponse;
import com.caltetor.data.remote.model.TranslationsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TranslationService {
    @GET("gtac/translation/getLanguages")
    Call<LanguagesResponse> getLanguages();

    /**
     * A target id of 0 asks for the language of the request's language_code.
     */
    @GET("gtac/translation/getTranslations")
    Call<TranslationsResponse> getTranslations(@Query("from_lang_id") int fromLangId, @Query("to_lang_id") int toLangId);
}

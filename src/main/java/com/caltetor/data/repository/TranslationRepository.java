package com.caltetor.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.Translation;
import com.caltetor.data.local.entity.LanguageEntity;
import com.caltetor.data.remote.model.LanguagesResponse;
import com.caltetor.data.remote.model.TranslationsResponse;
import com.caltetor.data.remote.services.TranslationService;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Languages and translations from the server. The translations in use are kept by the session,
 * so offline there is nothing to load here: the result is an ERROR and callers keep those.
 */
public class TranslationRepository {
    private final TranslationService service;

    @Inject
    public TranslationRepository(TranslationService service) {
        this.service = service;
    }

    public LiveData<Resource<List<LanguageEntity>>> getLanguages(boolean online) {
        if (!online) {
            return new MutableLiveData<>(Resource.error("No internet connection", null));
        }
        return Transformations.map(new NetworkResource<LanguagesResponse>() {
            @Override
            protected Call<LanguagesResponse> createCall() {
                return service.getLanguages();
            }
        }.getAsLiveData(), r -> new Resource<>(r.status, r.data == null ? null : r.data.getLanguages(), r.message));
    }

    /**
     * The translations from language fromLangId (0: the texts as written in the app) to
     * toLangId (0: the language of the session).
     */
    public LiveData<Resource<List<Translation>>> getTranslations(boolean online, int fromLangId, int toLangId) {
        if (!online) {
            return new MutableLiveData<>(Resource.error("No internet connection", null));
        }
        return Transformations.map(new NetworkResource<TranslationsResponse>() {
            @Override
            protected Call<TranslationsResponse> createCall() {
                return service.getTranslations(fromLangId, toLangId);
            }
        }.getAsLiveData(), r -> new Resource<>(r.status, r.data == null ? null : r.data.getTranslations(), r.message));
    }
}

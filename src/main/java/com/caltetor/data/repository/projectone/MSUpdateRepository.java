/*
 * Loads MS updates for a project and the given first and last name by wrapping one MSUpdateService
 * call in a NetworkResource and returning its LiveData unchanged.
 */
package com.caltetor.data.repository.projectone;

import androidx.lifecycle.LiveData;

import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.remote.model.projectone.MSUpdateResponse;
import com.caltetor.data.remote.services.projectone.MSUpdateService;

import javax.inject.Inject;

import retrofit2.Call;

public class MSUpdateRepository {
    private final MSUpdateService service;

    @Inject
    public MSUpdateRepository(MSUpdateService service) {
        this.service = service;
    }

    public LiveData<Resource<MSUpdateResponse>> loadMsUpdates(int idProject, String firstname, String lastname) {
        return new NetworkResource<MSUpdateResponse>() {
            @Override
            protected Call<MSUpdateResponse> createCall() {
                // The names go to the service exactly as passed, with no trimming or null check
                // here.
                return service.getMsUpdates(idProject, firstname, lastname);
            }
        }.getAsLiveData();
    }
}

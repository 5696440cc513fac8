/*
 * Fetches form lookup and auto-complete data from the server for project forms. Each of the three
 * methods wraps one FormService call in an anonymous NetworkResource and returns its LiveData
 * directly, so each request and its status reach the observer as a Resource. Nothing is stored
 * locally and no state is shared between calls.
 */
package com.caltetor.data.repository.projectone;

import androidx.lifecycle.LiveData;

import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.remote.model.projectone.FormAutoCompleteResponse;
import com.caltetor.data.remote.model.projectone.FormDetailLookupAdvanceTableResponse;
import com.caltetor.data.remote.model.projectone.LookupTableDataResponse;
import com.caltetor.data.remote.services.projectone.FormService;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

public class FormRepository {
    private final FormService service;

    @Inject
    public FormRepository(FormService service) {
        this.service = service;
    }

    /**
     * Both ids go to the service unchanged, and the lookup table comes back as the raw response
     * model.
     */
    public LiveData<Resource<FormDetailLookupAdvanceTableResponse>> getFormDetailLookupAdvTable(long idFormDetail, long idFormData) {
        return new NetworkResource<FormDetailLookupAdvanceTableResponse>() {
            @Override
            protected Call<FormDetailLookupAdvanceTableResponse> createCall() {
                return service.getFormDetailLookupAdvTable(idFormDetail, idFormData);
            }
        }.getAsLiveData();
    }

    /**
     * requestData becomes the query: id_lookup, pagenum, pagesize and the filter conditions.
     */
    public LiveData<Resource<LookupTableDataResponse>> getLookupData(Map<String, String> requestData) {
        return new NetworkResource<LookupTableDataResponse>() {
            @Override
            protected Call<LookupTableDataResponse> createCall() {
                // The map object is captured by the anonymous class and read in createCall, so
                // changes a caller makes to it before that call runs also change the request.
                return service.getLookupData(requestData);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<FormAutoCompleteResponse>> getAutoCompleteData(int idProject, String field, String search) {
        return new NetworkResource<FormAutoCompleteResponse>() {
            @Override
            protected Call<FormAutoCompleteResponse> createCall() {
                return service.getAutoCompleteData(idProject, field, search);
            }
        }.getAsLiveData();
    }
}

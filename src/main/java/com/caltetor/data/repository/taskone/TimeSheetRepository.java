package com.caltetor.data.repository.taskone;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.remote.model.taskone.timesheet.SaveTimeSheetResponse;
import com.caltetor.data.remote.services.taskone.TimeSheetService;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

public class TimeSheetRepository {
    private final TimeSheetService service;

    @Inject
    public TimeSheetRepository(TimeSheetService service) {
        this.service = service;
    }

    public LiveData<Resource<JsonObject>> getCalenderDataByWeekDate(int idProject, String date) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.getCalenderDataByWeekDate(idProject, date);
            }
        }.getAsLiveData();
    }

    /**
     * params are sent as form fields (entries: the week's entries as a JSON array, date). The map
     * is raw because the caller passes a raw HashMap; a Map<String, String> parameter would make
     * its call unchecked and erase the LiveData type it observes.
     */
    @SuppressWarnings("unchecked")
    public LiveData<Resource<SaveTimeSheetResponse>> saveTimeSheet(Map params) {
        return new NetworkResource<SaveTimeSheetResponse>() {
            @Override
            protected Call<SaveTimeSheetResponse> createCall() {
                return service.saveTimeSheet(params);
            }
        }.getAsLiveData();
    }
}

/*
 * Exposes fault-report endpoints of FaultReportService as LiveData of Resource. Each method wraps
 * one Retrofit call in an anonymous NetworkResource whose createCall picks the endpoint. Two
 * methods route between a regular endpoint and a CM endpoint based on a boolean. One chooses
 * between lookup by numeric id and lookup by unique identifier. No state is kept apart from the
 * injected service.
 */
package com.caltetor.data.repository.assetone;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.remote.model.assetone.FaultReportCategoriesResponse;
import com.caltetor.data.remote.model.assetone.FaultReportsResponse;
import com.caltetor.data.remote.services.assetone.FaultReportService;

import javax.inject.Inject;

import retrofit2.Call;

public class FaultReportsRepository {
    private final FaultReportService service;

    /**
     * The service is the only dependency; it is set once here and shared by every request this
     * repository makes.
     */
    @Inject
    public FaultReportsRepository(FaultReportService service) {
        this.service = service;
    }
    public LiveData<Resource<FaultReportsResponse>> getReportsForLocation(long idLocation) {

        return new NetworkResource<FaultReportsResponse>() {
            @Override
            protected Call<FaultReportsResponse> createCall() {
                return service.getReportsForLocation(idLocation);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> getAvailableReportStatuses() {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.getAvailableReportStatuses();
            }
        }.getAsLiveData();
    }
    /**
     * getCategories and getActiveCategories hit different endpoints but parse into the same
     * FaultReportCategoriesResponse, so callers can handle either list the same way.
     */
    public LiveData<Resource<FaultReportCategoriesResponse>> getCategories() {

        return new NetworkResource<FaultReportCategoriesResponse>() {
            @Override
            protected Call<FaultReportCategoriesResponse> createCall() {
                return service.getCategories();
            }
        }.getAsLiveData();
    }
    public LiveData<Resource<FaultReportCategoriesResponse>> getActiveCategories() {

        return new NetworkResource<FaultReportCategoriesResponse>() {
            @Override
            protected Call<FaultReportCategoriesResponse> createCall() {
                return service.getActiveCategories();
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> getReportByIdOrUniqueIdentifier(long idFaultReport, String uniqueIdentifier) {

        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                // A positive id takes precedence over the identifier. For example, (42, "abc")
                // looks up by id 42, while (0, "abc") looks up by "abc". TextUtils.isEmpty treats
                // both null and "" as empty.
                if (idFaultReport > 0) {
                    return service.getReportById(idFaultReport);
                } else if (!TextUtils.isEmpty(uniqueIdentifier)) {
                    return service.getReportByUniqueIdentifier(uniqueIdentifier);
                } else {
                    return service.getReportById(idFaultReport);
                }
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> createFaultReport(JsonObject jsonObject) {

        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                // The caller's JSON is sent unchanged; no fields are added or checked here.
                return service.createFaultReport(jsonObject);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> approveFaultReport(JsonObject body, boolean isCM) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                // isCM picks the CM approval endpoint or the regular one, and both receive the
                // same body unchanged. The value is the one captured when approveFaultReport was
                // called.
                if (isCM) {
                    return service.cmApproveFaultReport(body);
                } else {
                    return service.approveFaultReport(body);
                }
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> rejectFaultReport(JsonObject body, boolean isCM) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                // Same routing as approveFaultReport: isCM true goes to the CM reject endpoint,
                // otherwise to the regular one, with the body unchanged.
                if (isCM) {
                    return service.cmRejectFaultReport(body);
                } else {
                    return service.rejectFaultReport(body);
                }
            }
        }.getAsLiveData();
    }

}

/*
 * Reads asset data from the server through AssetService. Each method builds an anonymous
 * NetworkResource whose createCall hands over the matching Retrofit call, and returns that
 * resource's LiveData to the caller as it is, with no local cache and no mapping of the response.
 */
package com.caltetor.data.repository.assetone;

import androidx.lifecycle.LiveData;

import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.remote.model.AssetTransactionResponse;
import com.caltetor.data.remote.model.assetone.AssetsResponse;
import com.caltetor.data.remote.services.assetone.AssetService;

import javax.inject.Inject;

import retrofit2.Call;

public class AssetRepository {
    private final AssetService service;

    @Inject
    public AssetRepository(AssetService service) {
        this.service = service;
    }

    /**
     * idLocation goes straight into the service call, and the response model reaches the observer
     * unchanged inside a Resource.
     */
    public LiveData<Resource<AssetsResponse>> getOnHandReportForLocation(long idLocation) {
        return new NetworkResource<AssetsResponse>() {
            @Override
            protected Call<AssetsResponse> createCall() {
                return service.getOnHandReportForLocation(idLocation);
            }
        }.getAsLiveData();
    }

    /**
     * The asset scans of a customer (id_employer) whose data contain the search text.
     */
    public LiveData<Resource<AssetTransactionResponse>> getAsset(int idEmployer, String search) {
        return new NetworkResource<AssetTransactionResponse>() {
            @Override
            protected Call<AssetTransactionResponse> createCall() {
                return service.getAsset(idEmployer, search);
            }
        }.getAsLiveData();
    }
}

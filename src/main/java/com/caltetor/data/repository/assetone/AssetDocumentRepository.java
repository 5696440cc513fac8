/*
 * Wraps the remote asset-document service and one local DAO behind methods that return observable
 * results for the UI layer. Nearly every method builds an anonymous NetworkResource, overrides
 * only createCall to pick and fill in one Retrofit call on the injected service, and returns that
 * object's getAsLiveData(). The one blocking method, scanReceiveItemSync, runs the same scan call
 * inline and maps the HTTP outcome onto Resource itself. Permissions are the only data read from
 * the local QMSDao, through a LocalResource. Apart from its two final collaborators, the class
 * keeps no state between calls.
 */
package com.caltetor.data.repository.assetone;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caltetor.data.LocalResource;
import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.QMSPermissionEntity;
import com.caltetor.data.remote.model.assetone.DocumentDetailResponse;
import com.caltetor.data.remote.model.assetone.DocumentStatusResponse;
import com.caltetor.data.remote.model.assetone.DocumentTypesResponse;
import com.caltetor.data.remote.model.assetone.DocumentsPageResponse;
import com.caltetor.data.remote.model.assetone.DocumentsResponse;
import com.caltetor.data.remote.model.assetone.LocationListResponse;
import com.caltetor.data.remote.services.assetone.AssetDocumentsService;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Built by injection with the remote service and the permissions DAO. Both are set once in the
 * constructor and never reassigned, so one instance can serve any number of requests.
 */
public class AssetDocumentRepository {
    @Inject
    public AssetDocumentRepository(AssetDocumentsService service, QMSDao qmsDao) {
        this.service = service;
        this.qmsDao = qmsDao;
    }
    private final AssetDocumentsService service;
    private final QMSDao qmsDao;

    /**
     * Returns the unpaged document list for a location. includeDocumentDetails is forwarded
     * unchanged as an int, whereas getAssetDocumentById takes booleans and converts them.
     */
    public LiveData<Resource<DocumentsResponse>> getAssetDocuments(long idLocation, int includeDocumentDetails) {
        return new NetworkResource<DocumentsResponse>() {
            @Override
            protected Call<DocumentsResponse> createCall() {
                return service.getDocumentByLocation(idLocation, includeDocumentDetails);
            }
        }.getAsLiveData();
    }

    /**
     * Paged variant of getAssetDocuments. search, limit and page are forwarded verbatim, so the
     * repository does not decide the page numbering base or how an empty search is handled. The
     * result is DocumentsPageResponse rather than DocumentsResponse.
     */
    public LiveData<Resource<DocumentsPageResponse>> getAssetDocumentsV2(long idLocation, int includeDocumentDetails, String search, int limit, int page) {
        return new NetworkResource<DocumentsPageResponse>() {
            @Override
            protected Call<DocumentsPageResponse> createCall() {
                return service.getDocumentByLocationV2(idLocation, includeDocumentDetails, search, limit, page);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<DocumentDetailResponse>> getAssetDocumentById(long documentId,
                                                                            boolean includeDetails,
                                                                            boolean includeItems,
                                                                            boolean includeScannedItems,
                                                                            boolean includeLocationDetails) {
        return new NetworkResource<DocumentDetailResponse>() {
            @Override
            protected Call<DocumentDetailResponse> createCall() {
                // Each boolean becomes 1 for true and 0 for false, because the service takes int
                // flags. For example, (true, false, true, false) sends 1, 0, 1, 0.
                return service.getDocumentById(documentId,
                        includeDetails ? 1 : 0,
                        includeItems ? 1 : 0,
                        includeScannedItems ? 1 : 0,
                        includeLocationDetails ? 1 : 0
                );
            }
        }.getAsLiveData();
    }

    /**
     * The body is a raw JsonObject with no typed model, so callers must read the fields
     * themselves.
     */
    public LiveData<Resource<JsonObject>> getDocumentAssets() {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.getDocumentAssets();
            }
        }.getAsLiveData();
    }

    /**
     * Like getDocumentAssets, but the raw body is a JsonArray.
     */
    public LiveData<Resource<JsonArray>> getLocationAssets() {
        return new NetworkResource<JsonArray>() {
            @Override
            protected Call<JsonArray> createCall() {
                return service.getLocationAssets();
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<LocationListResponse>> getLocations(String search, int limit) {
        // Convenience overload that passes isAssignedOnly as false, so it always uses the
        // unrestricted location endpoint.
        return getLocations(search, limit, false);
    }

    public LiveData<Resource<LocationListResponse>> getLocations(String search, int limit, boolean isAssignedOnly) {
        return new NetworkResource<LocationListResponse>() {
            @Override
            protected Call<LocationListResponse> createCall() {
                // The flag chooses between two endpoints that take the same search and limit. For
                // example, getLocations("a", 20, true) calls getAssignedLocations("a", 20), and
                // with false it calls getLocations("a", 20).
                if (isAssignedOnly) {
                    return service.getAssignedLocations(search, limit);
                }
                return service.getLocations(search, limit);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<DocumentStatusResponse>> getAvailableDocumentStatuses() {
        return new NetworkResource<DocumentStatusResponse>() {
            @Override
            protected Call<DocumentStatusResponse> createCall() {
                return service.getAvailableDocumentStatuses();
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<DocumentTypesResponse>> getAvailableDocumentTypes() {
        return new NetworkResource<DocumentTypesResponse>() {
            @Override
            protected Call<DocumentTypesResponse> createCall() {
                return service.getAvailableDocumentTypes();
            }
        }.getAsLiveData();
    }

    /**
     * The JSON body goes to the service exactly as the caller built it; this repository adds no
     * fields and does no checks. The same holds for the other write methods that take a
     * JsonObject.
     */
    public LiveData<Resource<JsonObject>> scanReceiveItem(JsonObject body) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.scanReceiveItem(body);
            }
        }.getAsLiveData();
    }

    /**
     * Same pass-through as scanReceiveItem, but against the reset endpoint, with the caller's body
     * unchanged.
     */
    public LiveData<Resource<JsonObject>> scanReceiveItemReset(JsonObject body) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.scanReceiveItemReset(body);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> updateAsset(JsonObject body) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.updateAsset(body);
            }
        }.getAsLiveData();
    }

    /**
     * Approve and reject below both forward the caller's params object unchanged. Each returns the
     * raw JsonObject reply.
     */
    public LiveData<Resource<JsonObject>> approveReceipt(JsonObject params) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.approveReceipt(params);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> rejectReceipt(JsonObject params) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.rejectReceipt(params);
            }
        }.getAsLiveData();
    }

    /**
     * Forwards the caller's params to the split endpoint. How the document is divided depends only
     * on what those params contain.
     */
    public LiveData<Resource<JsonObject>> splitReceivingDocument(JsonObject params) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.splitReceivingDocument(params);
            }
        }.getAsLiveData();
    }

    //CC
    public LiveData<Resource<DocumentsResponse>> getCycleCountForLocation(long idLocation) {
        // Uses the same DocumentsResponse model as getAssetDocuments, so list screens can parse
        // cycle counts and documents alike.
        return new NetworkResource<DocumentsResponse>() {
            @Override
            protected Call<DocumentsResponse> createCall() {
                return service.getCycleCountForLocation(idLocation);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<DocumentDetailResponse>> getCycleCountById(long cycleCountId, boolean includeItems) {
        return new NetworkResource<DocumentDetailResponse>() {
            @Override
            protected Call<DocumentDetailResponse> createCall() {
                // includeItems is sent as 1 for true and 0 for false, the same conversion used in
                // getAssetDocumentById.
                return service.getCycleCountById(cycleCountId, includeItems ? 1 : 0);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> scanCycleCountItem(JsonObject body) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.scanCycleCountItem(body);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> updateCycleCountItem(JsonObject body) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.updateCycleCountItem(body);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> approveCycleCount(JsonObject body) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.approveCycleCount(body);
            }
        }.getAsLiveData();
    }

    /**
     * The method name matches the service method it calls. The body is forwarded unchanged like
     * the other cycle-count writes.
     */
    public LiveData<Resource<JsonObject>> discradCycleCount(JsonObject body) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.discradCycleCount(body);
            }
        }.getAsLiveData();
    }

    /**
     * Reuses DocumentStatusResponse, so the document status list and the cycle-count status list
     * share one model.
     */
    public LiveData<Resource<DocumentStatusResponse>> getAvailableCycleCountStatuses() {
        return new NetworkResource<DocumentStatusResponse>() {
            @Override
            protected Call<DocumentStatusResponse> createCall() {
                return service.getAvailableCycleCountStatuses();
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> updateCycleCount(JsonObject body) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                return service.updateCycleCount(body);
            }
        }.getAsLiveData();
    }
    /**
     * Looks up documents by cycle-count id and returns the same DocumentsResponse type as the
     * location lookups.
     */
    public LiveData<Resource<DocumentsResponse>> getDocumentsByCycleCountId(long idCycleCount) {
        return new NetworkResource<DocumentsResponse>() {
            @Override
            protected Call<DocumentsResponse> createCall() {
                return service.getDocumentByCycleCountId(idCycleCount);
            }
        }.getAsLiveData();
    }
    //Synchronize

    public Resource<JsonObject> scanReceiveItemSync(JsonObject body) {

        // Each call gets a new Call object, because a Retrofit Call can be executed only once.
        Call<JsonObject> call = service.scanReceiveItem(body);

        try {
            // execute() blocks the current thread until a response arrives or the request fails.
            // On Android's main thread it throws NetworkOnMainThreadException, which is not caught
            // here, so callers must run this off the main thread.
            Response<JsonObject> r = call.execute();
            // isSuccessful is true only for HTTP codes 200 to 299. The body can still be null, for
            // example on 204, and is passed on as it is.
            if (r.isSuccessful()) {
                return Resource.success(r.body());
            } else {
                // For a non-2xx reply the error carries neither a message nor data. The status
                // code and error body are not passed to the caller, so, for example, a 400 and a
                // 500 look the same.
                return Resource.error(null, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // I/O failures such as timeouts or a lost connection become an error whose message is
            // the exception's localized message, which can be null.
            return Resource.error(e.getLocalizedMessage(), null);
        }
    }

    //permissions

    public LiveData<Resource<List<QMSPermissionEntity>>> getPermissions(String query) {
        // Reads from the local database instead of the network. The item argument of loadFromDb is
        // ignored, and the DAO's LiveData for the given query is returned directly.
        return new LocalResource<List<QMSPermissionEntity>>() {
            @Override
            protected LiveData<List<QMSPermissionEntity>> loadFromDb(List<QMSPermissionEntity> item) {
                return qmsDao.getQMSPermission(query);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<JsonObject>> getBomGCDetailsList(String idBoqCommaSeparatedString) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                // The BOQ ids arrive as one string joined by the caller, for example "12,15,40".
                // The repository sends it as is, without splitting or checking it.
                return service.getBomGCDetailsList(idBoqCommaSeparatedString);
            }
        }.getAsLiveData();
    }
    public LiveData<Resource<JsonObject>> getBomGCDetails(String idBoq) {
        return new NetworkResource<JsonObject>() {
            @Override
            protected Call<JsonObject> createCall() {
                // Single-id counterpart of getBomGCDetailsList. The id is passed as a String,
                // unchanged.
                return service.getBomGCDetails(idBoq);
            }
        }.getAsLiveData();
    }

}

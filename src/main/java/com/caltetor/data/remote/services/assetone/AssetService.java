/*
 * Declares three Retrofit calls: saving and searching assets through form-encoded POSTs on the qms
 * path, and reading one location's on-hand report through a GET on the assetone path.
 */
package com.caltetor.data.remote.services.assetone;

import com.caltetor.data.remote.model.AssetTransactionResponse;
import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.model.assetone.AssetsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AssetService {
    /**
     * data is one form field holding a string the caller has already serialized. The id argument
     * is a primitive and is always sent.
     */
    @FormUrlEncoded
    @POST("qms/asset/saveAsset")
    Call<BaseResponse> saveAsset(@Field("fullname") String full_name, @Field("id_project_location") long assetLocationId, @Field("data") String data);

    @FormUrlEncoded
    @POST("qms/asset/getAsset")
    Call<AssetTransactionResponse> getAsset(@Field("id_employer") int id_employer, @Field("search") String search);

    @GET("assetone/asset/getOnHandReportForLocation")
    Call<AssetsResponse> getOnHandReportForLocation(@Query("location_id") long locationId);
}

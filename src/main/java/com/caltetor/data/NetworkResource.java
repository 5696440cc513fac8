package com.caltetor.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the call from {@link #createCall()} and reports it as LOADING, then SUCCESS with the body
 * of a 2xx reply, or ERROR with the server's message (or the transport failure's message).
 */
public abstract class NetworkResource<T> {

    private final MutableLiveData<Resource<T>> result = new MutableLiveData<>();

    public NetworkResource() {
    }

    protected abstract Call<T> createCall();

    public LiveData<Resource<T>> getAsLiveData() {
        result.postValue(Resource.loading(null));
        createCall().enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    result.postValue(Resource.success(response.body()));
                } else {
                    result.postValue(Resource.error(RetrofitErrorUtils.getError(response), null));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                result.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return result;
    }
}

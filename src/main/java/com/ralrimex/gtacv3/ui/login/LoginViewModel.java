/*
 * Exposes the server's app configuration as LiveData wrapping a Resource, built on demand from
 * AuthService through NetworkResource.
 */
package com.ralrimex.gtacv3.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.caltetor.data.NetworkResource;
import com.caltetor.data.Resource;
import com.caltetor.data.remote.model.AppConfigResponse;
import com.caltetor.data.remote.services.AuthService;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Data of the login screen: the server's app configuration, which decides the sign-in buttons.
 */
public class LoginViewModel extends ViewModel {

    private final AuthService authService;
    private LiveData<Resource<AppConfigResponse>> appConfig;

    @Inject
    public LoginViewModel(AuthService authService) {
        this.authService = authService;
    }

    /**
     * Fetched once per view model (GET auth/getAppConfig).
     */
    public LiveData<Resource<AppConfigResponse>> getAppConfig() {
        // The null check caches the LiveData, so later calls, such as after a screen rotation,
        // return the same stream instead of issuing a new request.
        if (appConfig == null) {
            appConfig = new NetworkResource<AppConfigResponse>() {
                @Override
                protected Call<AppConfigResponse> createCall() {
                    return authService.getAppConfig();
                }
            }.getAsLiveData();
        }
        return appConfig;
    }
}

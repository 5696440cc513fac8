/*
 * Refreshes the locally stored QMS permissions from the server. loadPermissions queues the request
 * and returns at once. On a usable response the list goes to the disk executor, where QMSDao
 * clears the old permissions and saves the new ones, so callers see the result through the DAO
 * rather than a return value.
 */
package com.caltetor.data.repository.projectone;

import android.util.Log;

import com.caltetor.data.AppExecutors;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.QMSPermissionEntity;
import com.caltetor.data.remote.model.projectone.PermissionResponse;
import com.caltetor.data.remote.services.projectone.QMSService;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QMSRepository {
    private static final String TAG = QMSRepository.class.getSimpleName();

    private final QMSService service;
    private final QMSDao qmsDao;
    private final AppExecutors appExecutors;

    @Inject
    public QMSRepository(QMSService service, QMSDao qmsDao, AppExecutors appExecutors) {
        this.service = service;
        this.qmsDao = qmsDao;
        this.appExecutors = appExecutors;
    }

    /**
     * Fetches the user's QMS permissions and, when the server sends them, replaces the stored
     * ones. A failure keeps what is stored.
     */
    public void loadPermissions() {
        service.getPermissions().enqueue(new Callback<PermissionResponse>() {
            @Override
            public void onResponse(Call<PermissionResponse> call, Response<PermissionResponse> response) {
                // A failed status, a missing body or a null list changes nothing, while an empty
                // list passes this check and clears every stored permission.
                if (response.isSuccessful() && response.body() != null && response.body().getPermission() != null) {
                    List<QMSPermissionEntity> permissions = response.body().getPermission();
                    // Delete and then save run in one task, so the new list replaces the old one
                    // instead of being merged with it.
                    appExecutors.diskIO().execute(() -> {
                        qmsDao.deleteAllQMSPermissions();
                        qmsDao.saveQMSPermissions(permissions);
                    });
                }
            }

            @Override
            public void onFailure(Call<PermissionResponse> call, Throwable t) {
                Log.e(TAG, "loadPermissions: " + t.getMessage());
            }
        });
    }
}

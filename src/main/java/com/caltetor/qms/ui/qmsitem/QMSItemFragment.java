/*
 * Shows the items of the checklist chosen in the session as a swipe-refreshable list with a
 * completion bar, and lets the user tick or untick items. Data comes from the view model through
 * load(), which runs on resume, on pull-to-refresh and on local broadcasts that are registered
 * between onResume and onPause. Ticking or unticking first writes or deletes a local auto-check
 * record on the disk executor. Then, on the main thread, it updates the item and the shared
 * completed count in detailsData and restarts the bar animation; ticks are also sent to the server
 * when online. A main-looper handler drives both the bar animation and the debounced reload.
 */
package com.caltetor.qms.ui.qmsitem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.Syncable;
import com.caltetor.core.ui.common.IMSDateTimePicker;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.projectone.DetailsData;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.QMSAutoCheckEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.FragmentQmsItemBinding;

import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QMSItemFragment extends BaseFragment<MainViewModel, FragmentQmsItemBinding> implements
        SwipeRefreshLayout.OnRefreshListener, QMSItemListCallback, Syncable {

    public static final String TAG = QMSItemFragment.class.getSimpleName();
    @Inject
    AppExecutors appExecutors;
    @Inject
    QMSService qmsService;
    @Inject
    QMSDao qmsDao;

    private QMSItemFragmentCallback callback;
    private QMSItemListAdapter qmsItemListAdapter;
    private DetailsData detailsData;

    /**
     * Bar geometry in pixels: totalWidth is the width of the name view, targetWidth is the filled
     * share of it, and increment is the step added per animation tick; an increment of 0 stops the
     * animation.
     */
    int totalWidth = 0;
    int targetWidth = 0;
    int increment = 0;
    private Handler handler;
    // Grows the progress bar towards targetWidth in small steps
    private Runnable updateProgress = () -> {

        // A zero step means the target is empty, so nothing is drawn and no further tick is
        // posted.
        if (increment == 0)
            return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataBinding.progress.getLayoutParams();
        // Stops once the width reaches or passes the target; because the step is rounded up, the
        // last tick can overshoot the target by less than one increment.
        if (params.width >= targetWidth)
            return;
        else
            params.width += increment;
        dataBinding.progress.setLayoutParams(params);
        // Reposts itself every 5 ms until the target is met.
        handler.postDelayed(this.updateProgress, 5);
    };

    public QMSItemFragment() {

    }

    public static QMSItemFragment newInstance() {
        return new QMSItemFragment();
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_qms_item;
    }

    /**
     * Subscribes to the details for the checklist, template and QMS ids held in SessionManager;
     * the swipe spinner stays on while the resource is LOADING.
     */
    private void load() {
        Log.e(TAG, "load: ");
        dataBinding.swipeRefreshView.setRefreshing(true);
        observeLatest(viewModel.getQMSDetailsData(
                SessionManager.getInstance().getSelectedQmsChecklist().getIdQmsChecklist(),
                SessionManager.getInstance().getSelectedTemplate().getIdQmsTemplate(),
                SessionManager.getInstance().getSelectedTemplate().getIdQms()
        ), this, resource -> {
            Log.e(TAG, "loadQMSUpdates: " + resource.status);
            detailsData = resource.data;
            // Any non-null data, including data delivered while still loading, is shown at once,
            // wrapped as a success resource.
            if (resource.data != null)
                dataBinding.setResource(Resource.success(resource.data.getDetailsList()));
            dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);
            // The bar is animated only after a successful load, when detailsData holds the final
            // counts.
            if (resource.status == Status.SUCCESS) {
                Log.e(TAG, "load: before start progress: completed count: " + detailsData.getCompletedCount());
                startProgress();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity receives item selections, so a host that doesn't implement
        // QMSItemFragmentCallback fails here with IllegalStateException.
        if (!(getLifecycleActivity() instanceof QMSItemFragmentCallback))
            throw new IllegalStateException("Activity must implements " + QMSItemFragmentCallback.class.getSimpleName());
        this.callback = (QMSItemFragmentCallback) getLifecycleActivity();
        // This main-thread handler is shared by the bar animation and delayLoad, so both touch
        // views on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        dataBinding.setSite(SessionManager.getInstance().getSelectedQMSSite());
        dataBinding.setChecklist(SessionManager.getInstance().getSelectedChecklist());
        dataBinding.setTemplate(SessionManager.getInstance().getSelectedTemplate());
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                dataBinding.recyclerView.getContext(),
                linearLayoutManager.getOrientation()
        );
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is kept in a field and reused when the view is recreated; it is only
        // reattached to the new RecyclerView.
        if (qmsItemListAdapter == null)
            qmsItemListAdapter = new QMSItemListAdapter(this);
        dataBinding.recyclerView.setAdapter(qmsItemListAdapter);
        return dataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, then listens for
        // sync-completed, data-loaded and approval broadcasts; onPause unregisters all three, so
        // they are heard only while the fragment is resumed.
        load();
        LocalBroadcastManager.getInstance(getLifecycleActivity()).registerReceiver(syncCompletedReceiver,
                new IntentFilter("com.ralrimex.gtacv3.ACTION_SYNC_COMPLETED"));
        LocalBroadcastManager.getInstance(getLifecycleActivity()).registerReceiver(dataLoadCompletedReceiver,
                new IntentFilter("com.ralrimex.gtacv3.ACTION_QMS_DATA_LOADED"));

        LocalBroadcastManager.getInstance(getLifecycleActivity()).registerReceiver(qmsApprovalBroadcastReceiver,
                new IntentFilter("com.ralrimex.gtacv3.ACTION_QMS_APPROVAL_NOTIFICATION"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getLifecycleActivity()).unregisterReceiver(syncCompletedReceiver);
        LocalBroadcastManager.getInstance(getLifecycleActivity()).unregisterReceiver(dataLoadCompletedReceiver);
        LocalBroadcastManager.getInstance(getLifecycleActivity()).unregisterReceiver(qmsApprovalBroadcastReceiver);
    }

    /**
     * Reloads when a sync finishes; the action is checked again, case-insensitively, before
     * loading.
     */
    private BroadcastReceiver syncCompletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralrimex.gtacv3.ACTION_SYNC_COMPLETED".equalsIgnoreCase(intent.getAction())) {
                QMSItemFragment.this.load();
            }
        }
    };

    /**
     * Reloads when QMS data has finished loading elsewhere.
     */
    private BroadcastReceiver dataLoadCompletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralrimex.gtacv3.ACTION_QMS_DATA_LOADED".equalsIgnoreCase(intent.getAction())) {
                QMSItemFragment.this.load();
            }
        }
    };

    /**
     * Reloads only for approval notifications about the checklist now selected. The "qms_detail"
     * extra is parsed from JSON into a QMSDetailsEntity; a null intent, a different action, an
     * empty extra, a null parse result or another checklist id ends the handler with no effect.
     */
    private BroadcastReceiver qmsApprovalBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "onReceive: ------");
            if (intent == null)
                return;
            if (!"com.ralrimex.gtacv3.ACTION_QMS_APPROVAL_NOTIFICATION".equalsIgnoreCase(intent.getAction()))
                return;

            String jsonString = intent.getStringExtra("qms_detail");
            Log.e(TAG, "onReceive: qms detail - " + jsonString);
            if (TextUtils.isEmpty(jsonString))
                return;

            QMSDetailsEntity detailsEntity = NXOGsonUtils.getInstance().fromJson(
                    jsonString,
                    QMSDetailsEntity.class
            );
            Log.e(TAG, "onReceive: details: " + detailsEntity);
            if (detailsEntity == null)
                return;

            Log.e(TAG, "onReceive: SessionManager.getInstance().getSelectedQmsChecklist().getIdQmsChecklist(): " +
                    SessionManager.getInstance().getSelectedQmsChecklist().getIdQmsChecklist());
            Log.e(TAG, "detailsEntity.getIdQmsChecklist(): " + detailsEntity.getIdQmsChecklist());
            if (detailsEntity.getIdQmsChecklist() != SessionManager.getInstance().getSelectedQmsChecklist().getIdQmsChecklist())
                return;

            // Goes through delayLoad, so several notifications that arrive close together cause a
            // single reload.
            delayLoad();
        }
    };

    @Override
    public void onDestroyView() {
        // Pending bar ticks are cancelled before the view is torn down, because the runnable
        // writes to the binding's progress view.
        stopProgress();
        super.onDestroyView();
    }

    /**
     * Recomputes the target from detailsData and replays the animation from width 0 after 500 ms.
     * Example: 3 of 8 items done with a 400 px name view gives percent 37 (37.5 truncated), target
     * 148 and step ceil(1.48) = 2, so 74 ticks of 5 ms.
     */
    private void startProgress() {
        Log.e(TAG, ": completed: " + detailsData.getCompletedCount() + "  total: " + detailsData.getDetailsList().size());
        // The bar is scaled against the name view's current width, which is 0 if that view hasn't
        // been laid out yet.
        totalWidth = dataBinding.name.getWidth();
        // An empty list gives 0/0, a NaN that casts to a percent of 0, so the bar stays empty.
        int percent = (int) (((float) detailsData.getCompletedCount() / (float) detailsData.getDetailsList().size()) * 100);
        targetWidth = (percent * totalWidth) / 100;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataBinding.progress.getLayoutParams();
        params.width = 0;
        dataBinding.progress.setLayoutParams(params);
        double dIncrement = (double) targetWidth / 100.0;
        increment = (int) Math.ceil(dIncrement);
        handler.postDelayed(updateProgress, 500);
    }

    private void stopProgress() {
        handler.removeCallbacks(updateProgress);
    }

    @Override
    public String getTitle() {
        return getString(R.string.qms_item);
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    public void onCheckQmsItem(QMSDetailsEntity qmsDetailsEntity, boolean checked) {
        Log.e(TAG, "onCheckQmsItem: checked -- " + checked);
        if (checked) {
            if (qmsDetailsEntity.isCompleted())
                return;
            if (qmsDetailsEntity.getQmsItemPhoto() == 1) {
                if (ConnectivityUtils.isOnline(getLifecycleActivity().getApplicationContext()))
                    validateQMSItemOffline(qmsDetailsEntity);
                else
                    validateQMSItemOffline(qmsDetailsEntity);
            } else
                addToCompleted(qmsDetailsEntity);
        } else {
            if (!qmsDetailsEntity.isCompleted())
                return;
            removeFromCompleted(qmsDetailsEntity);
        }

    }

    @Override
    public void onSelectQMSItem(QMSDetailsEntity qmsDetailsEntity) {
        // Item taps are forwarded to the host activity that onCreate checked.
        callback.onSelectQmsItem(qmsDetailsEntity);
    }

    private void validateQmsItemOnline(QMSDetailsEntity qmsDetailsEntity) {
        Log.e(TAG, "validateQmsItemOnline: ");
    }

    /**
     * Off the main thread, adds the pending photo updates to the stored photos for the selected
     * site's project location and this item's checklist data id. Back on the main thread, it
     * completes the item if that total is above zero.
     */
    private void validateQMSItemOffline(QMSDetailsEntity qmsDetailsEntity) {
        Log.e(TAG, "validateQMSItemOffline: ");
        appExecutors.diskIO().execute(() -> {
            int count = qmsDao.getPhotoUpdateCount(
                    SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation(),
                    qmsDetailsEntity.getIdQmsChecklistData()
            ) + qmsDao.getPhotosCount(
                    SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation(),
                    qmsDetailsEntity.getIdQmsChecklistData()
            );

            appExecutors.mainThread().execute(() -> {

                if (count > 0)
                    addToCompleted(qmsDetailsEntity);
                else {
                    // Otherwise the item stays incomplete and the whole list is redrawn, so the
                    // ticked checkbox returns to unticked, and a translated hint asks for the
                    // photo.
                    qmsDetailsEntity.setCompleted(false);
                    dataBinding.recyclerView.getAdapter().notifyDataSetChanged();
                    Toast.makeText(getLifecycleActivity(), TranslationUtils.translate("This item is not yet completed. Please upload required photo"), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * Saves an acknowledgement record (acknowledged = 1, the current user's PTID, the current
     * time) on the disk executor first. Only after that write does the main thread mark the item
     * done, add one to the completed count, replay the bar and try to send the acknowledgement.
     */
    public void addToCompleted(QMSDetailsEntity qmsDetailsEntity) {
        appExecutors.diskIO().execute(() -> {
            QMSAutoCheckEntity autoCheckEntity = new QMSAutoCheckEntity();
            autoCheckEntity.setIdQmsChecklistData(qmsDetailsEntity.getIdQmsChecklistData());
            autoCheckEntity.setQmsItemAcknowleged(1);
            autoCheckEntity.setQmsItemAcknowlegedBy(SessionManager.getInstance().getUser().getPTID());
            autoCheckEntity.setQmsItemAcknowlegedDate(IMSDateTimePicker.formatDateTime(Calendar.getInstance()));

            qmsDao.saveAutocheck(autoCheckEntity);

            appExecutors.mainThread().execute(() -> {
                qmsDetailsEntity.setCompleted(true);
                detailsData.setCompletedCount(detailsData.getCompletedCount() + 1);
                startProgress();
                ackItem(autoCheckEntity);
            });
        });
    }

    private void ackItem(QMSAutoCheckEntity ack) {
        // The server call is tried only when online; whatever the outcome, the local record stays
        // and the result is only logged.
        if (!ConnectivityUtils.isOnline(getContext()))
            return;
        qmsService.ackQmsChecklist(
                ack.getIdQmsChecklistData(),
                ack.getQmsItemAcknowleged(),
                ack.getQmsItemAcknowlegedBy(),
                ack.getQmsItemAcknowlegedDate()
        ).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful())
                    Log.e(TAG, "onResponse: ack success");
                else
                    Log.e(TAG, "onResponse: ack failed");
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: ack error");
            }
        });
    }

    /**
     * Deletes the local acknowledgement using a record that carries only the checklist data id.
     * Then, on the main thread, it unticks the item, takes one off the completed count and replays
     * the bar; no server call is made.
     */
    public void removeFromCompleted(QMSDetailsEntity qmsDetailsEntity) {
        appExecutors.diskIO().execute(() -> {
            QMSAutoCheckEntity autoCheckEntity = new QMSAutoCheckEntity();
            autoCheckEntity.setIdQmsChecklistData(qmsDetailsEntity.getIdQmsChecklistData());
            qmsDao.deleteAutoCheck(autoCheckEntity);
            appExecutors.mainThread().execute(() -> {
                qmsDetailsEntity.setCompleted(false);
                detailsData.setCompletedCount(detailsData.getCompletedCount() - 1);
                startProgress();
            });
        });
    }

    /**
     * Debounce: any pending reload is dropped and a new one is posted 500 ms out, so a burst of
     * calls within that window runs load() once.
     */
    private void delayLoad() {
        handler.removeCallbacks(loadRunnable);
        handler.postDelayed(loadRunnable, 500);
    }

    private Runnable loadRunnable = () -> load();

    @Override
    public boolean sync() {
        return false;
    }
}

/*
 * Screen for marking points on one as-built photo. The launch intent supplies the photo's file
 * path and its as-built id. The photo is loaded straight from the file, and the points saved for
 * that id are listed below it. A tap on the photo opens a label dialog; the point is then stored
 * locally, a sync job is queued, and the list is read again. Database reads and writes run on the
 * disk executor, and every adapter update is posted back to the main thread.
 */
package com.caltetor.qms.ui.asbuilt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.workers.qms.asbuilt.AsbuiltSyncWorker;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinate;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.ActivityAsbuiltDrawingBinding;
import com.caltetor.qms.databinding.ItemAsbuiltCoordinateBinding;
import com.caltetor.qms.databinding.PhotoBindingAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows a downloaded as-built photo with its marked points. Tapping the photo marks a new point
 * (x and y as fractions of the photo's size) under a label; it is saved offline and synced by
 * AsbuiltSyncWorker.
 */
public class AsbuiltDrawingActivity extends BaseProtectedActivity<ActivityAsbuiltDrawingBinding> {

    public static final String TAG = AsbuiltDrawingActivity.class.getSimpleName();
    private static final String EXTRA_ID_QMS_ASBUILT = "EXTRA_ID_QMS_ASBUILT";
    private static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";

    @Inject
    QMSDao qmsDao;

    @Inject
    AppExecutors appExecutors;

    /**
     * Defaults to 0 when the extra is missing; used both to read points and to tag new ones.
     */
    private long idQmsAsbuilt;
    /**
     * Created with the activity; each load replaces its whole list.
     */
    private final CoordinateListAdapter adapter = new CoordinateListAdapter();

    /**
     * The tapped cell becomes the shared element of the transition to the photo.
     */
    public static void navigate(AppCompatActivity activity, View sharedView, long idQmsAsbuilt, String filePath) {
        Intent intent = new Intent(activity, AsbuiltDrawingActivity.class);
        intent.putExtra(EXTRA_ID_QMS_ASBUILT, idQmsAsbuilt);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        // The transition name must match the one on the photo view of the target layout, or the
        // shared-element animation does not run.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, "asbuilt_photo");
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_asbuilt_drawing;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate(getString(R.string.title_asbuilt)));
        idQmsAsbuilt = getIntent().getLongExtra(EXTRA_ID_QMS_ASBUILT, 0);

        // Precondition: the path extra names a photo file already on disk; nothing is fetched from
        // the network here.
        PhotoBindingAdapter.loadFile(dataBinding.imageView, getIntent().getStringExtra(EXTRA_FILE_PATH));
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.setAdapter(adapter);

        dataBinding.imageView.setOnTouchListener((view, event) -> {
            // Only the finger-up event marks a point, and a view that has not been laid out yet
            // (width or height 0) is skipped so the division below never divides by zero.
            if (event.getAction() == MotionEvent.ACTION_UP && view.getWidth() > 0 && view.getHeight() > 0) {
                // Scales the tap to the view's size, e.g. a tap at (300, 150) on a 600 by 300 view
                // gives (0.5, 0.5).
                double x = event.getX() / view.getWidth();
                double y = event.getY() / view.getHeight();
                // The label is trimmed before saving; the cancel action does nothing.
                DialogueUtils.showInputDialogue(getActivityContext(), TranslationUtils.translate("Mark point"),
                        TranslationUtils.translate("Label"), TranslationUtils.translate(getString(R.string.action_save)),
                        label -> saveCoordinate(x, y, label.trim()), () -> {
                        });
            }
            // Consuming every event, including ACTION_DOWN, keeps the gesture flowing to this
            // listener, so the ACTION_UP it waits for still arrives.
            return true;
        });
        load();
    }

    private void load() {
        appExecutors.diskIO().execute(() -> {
            // A null result is replaced with an empty list, so the adapter never holds null.
            List<AsbuiltCoordinate> coordinates = qmsDao.getAsbuiltCoordinates(idQmsAsbuilt);
            appExecutors.mainThread().execute(() -> adapter.setData(coordinates != null ? coordinates : new ArrayList<>()));
        });
    }

    private void saveCoordinate(double x, double y, String label) {
        AsbuiltCoordinate coordinate = new AsbuiltCoordinate();
        // The creation time in milliseconds serves as the local id.
        coordinate.setIdQmsAsbuiltCoordinate(new Date().getTime());
        coordinate.setIdQmsAsbuilt(idQmsAsbuilt);
        coordinate.setX(x);
        coordinate.setY(y);
        coordinate.setLabel(label);
        // Marks the point as stored only on the device; the sync job queued after the save picks
        // it up.
        coordinate.setOffline(true);
        appExecutors.diskIO().execute(() -> {
            qmsDao.saveAsbuiltCoordinates(Collections.singletonList(coordinate));
            appExecutors.mainThread().execute(() -> {
                // workManager comes from the base activity; the job is queued only after the write
                // has finished, so the new row already exists.
                workManager.enqueue(AsbuiltSyncWorker.getDefaultRequest());
                // Reloads from the database instead of appending, so the list shows exactly what
                // was stored.
                load();
            });
        });
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    /**
     * Swaps in the whole list on each setData and redraws every row, with no per-item diffing.
     */
    static class CoordinateListAdapter extends BaseAdapter<CoordinateListAdapter.CoordinateViewHolder, AsbuiltCoordinate> {

        private List<AsbuiltCoordinate> items = new ArrayList<>();

        @Override
        public void setData(List<AsbuiltCoordinate> data) {
            // Keeps the caller's list as is; load always hands over a list of its own.
            items = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CoordinateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new CoordinateViewHolder(ItemAsbuiltCoordinateBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CoordinateViewHolder viewHolder, int position) {
            // Applies the new item at once, so a recycled row does not briefly show the previous
            // point.
            viewHolder.binding.setItem(items.get(position));
            viewHolder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class CoordinateViewHolder extends RecyclerView.ViewHolder {
            final ItemAsbuiltCoordinateBinding binding;

            CoordinateViewHolder(ItemAsbuiltCoordinateBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

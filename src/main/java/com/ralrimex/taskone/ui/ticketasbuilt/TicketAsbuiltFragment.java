/*
 * Shows the current ticket's as-built photos in a two-column grid with pull-to-refresh. The views
 * are set up once in onCreateView, and load runs again on every resume and every swipe. Each load
 * shows the refresh spinner, then keeps it in step with the resource's LOADING status and hands
 * each resource to the layout binding. Tapping a photo comes back through the photo-list callback
 * and opens the drawing screen for that photo, passing the tapped view on as the shared view.
 */
package com.ralrimex.taskone.ui.ticketasbuilt;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.FragmentTicketAsbuiltBinding;
import com.ralrimex.taskone.ui.details.DetailViewModel;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.taskone.TicketAsbuiltPhoto;

public class TicketAsbuiltFragment extends BaseFragment<DetailViewModel, FragmentTicketAsbuiltBinding>
        implements SwipeRefreshLayout.OnRefreshListener, TicketAsbuiltPhotoListCallback {

    public static final String TAG = "TicketAsbuiltFragment";

    public TicketAsbuiltFragment() { }

    public static TicketAsbuiltFragment newInstance() {
        return new TicketAsbuiltFragment();
    }

    @Override
    public Class<DetailViewModel> getViewModel() {
        return DetailViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ticket_asbuilt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        dataBinding.swipeRefreshView.setOnRefreshListener(this);

        // Second argument is the column count, so photos are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        dataBinding.recyclerView.setLayoutManager(layoutManager);

        // The fragment passes itself as the callback, so photo taps reach onSelectPhoto.
        TicketAsbuiltPhotoListAdapter adapter = new TicketAsbuiltPhotoListAdapter(this);
        dataBinding.recyclerView.setAdapter(adapter);

        return dataBinding.getRoot();
    }

    @Override
    public void onRefresh() {
        load();
    }

    private void load() {
        // The spinner goes on before observing, so it shows even before the first resource
        // arrives, and only turns off once a resource with a status other than LOADING comes in.
        dataBinding.swipeRefreshView.setRefreshing(true);
        observeLatest(viewModel.getAsbuiltPhotos(viewModel.getIdTicket()), this, resource -> {
            dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);

            dataBinding.setResource(resource);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than only at creation refreshes the grid each time the fragment
        // comes back to the foreground, such as when the drawing screen closes.
        load();
    }

    @Override
    public void onSelectPhoto(TicketAsbuiltPhoto photo, View sharedView) {
        Log.e(TAG, "onSelectPhoto: ");
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        TicketAsbuiltDrawingActivity.navigate((AppCompatActivity) getLifecycleActivity(), sharedView, photo.getIdTicketAsbuilt(), photo.getPath());
    }
}

/*
 * Subclasses supply the Retrofit call and the three keys. onCreateView sets up the list and the
 * pull-to-refresh listener and then starts the first load. Each load shows the spinner, enqueues a
 * fresh call, and on reply stops the spinner and either installs a new SimpleListAdapter built
 * from the array under the list key or shows the failed_loading message through the host activity.
 */
package com.ralrimex.taskone.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.viewmodel.MainViewModel;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.FragmentTaskoneListBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the plain list fragments: the rows are the objects listed under the list key of the
 * server's reply, one row per object with its title and subtitle values; pulling down reloads.
 */
public abstract class JsonListFragment extends BaseFragment<MainViewModel, FragmentTaskoneListBinding> {
    protected static final String ARG_TITLE = "title";

    /**
     * Must return a new Call on each use, since a Retrofit Call can be enqueued only once and load
     * calls this on every refresh.
     */
    protected abstract Call<JsonObject> createCall();

    protected abstract String getListKey();

    protected abstract String getTitleKey();

    protected abstract String getSubtitleKey();

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_taskone_list;
    }

    @Override
    public String getTitle() {
        // Null when the fragment has no arguments or they hold no title.
        return getArguments() == null ? null : getArguments().getString(ARG_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // dataBinding is used only after super.onCreateView returns.
        super.onCreateView(inflater, container, savedInstanceState);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.swipeRefreshView.setOnRefreshListener(this::load);
        load();
        return dataBinding.getRoot();
    }

    private void load() {
        dataBinding.swipeRefreshView.setRefreshing(true);
        createCall().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dataBinding.swipeRefreshView.setRefreshing(false);
                // The reply must succeed, have a body and contain the list key; for example, a 200
                // reply without that key shows the failure message.
                if (response.isSuccessful() && response.body() != null && response.body().has(getListKey())) {
                    // A new adapter replaces the old one on every load, so a refresh drops all
                    // earlier rows. The second argument passed to SimpleListAdapter is null.
                    dataBinding.recyclerView.setAdapter(new SimpleListAdapter(SimpleScreenActivity.rows(response.body().getAsJsonArray(getListKey()), getTitleKey(), getSubtitleKey()), null));
                } else if (getLifecycleActivity() != null) {
                    ((BaseActivity) getLifecycleActivity()).showMessage(getString(R.string.failed_loading));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dataBinding.swipeRefreshView.setRefreshing(false);
                // The message is skipped when no activity is returned, and the host activity must
                // be a BaseActivity for the cast to succeed.
                if (getLifecycleActivity() != null) {
                    ((BaseActivity) getLifecycleActivity()).showMessage(getString(R.string.failed_loading));
                }
            }
        });
    }
}

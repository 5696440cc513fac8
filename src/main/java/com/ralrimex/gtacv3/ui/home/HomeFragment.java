/*
 * Shows the home screen as a two-column grid of menu entries built from the module menu list that
 * the shared MainViewModel publishes. onCreate takes the hosting activity as the
 * ModuleMenuListCallback, and onCreateView hands it to the adapter. onViewCreated then observes
 * the menu list, keeps the raw list in data, and binds a success Resource built by NXOMenuUtils to
 * the layout. refreshMenu rebuilds that bound resource from the kept list, so it has an effect
 * only after a result with non-null data has arrived.
 */
package com.ralrimex.gtacv3.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.FragmentHomeBinding;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.Shoutable;
import com.caltetor.core.utils.NXOMenuUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.local.entity.ModuleMenu;
import com.caltetor.data.session.SessionManager;

import java.util.List;

public class HomeFragment extends BaseFragment<MainViewModel, FragmentHomeBinding> implements Shoutable {

    public static final String TAG = "HomeFragment";

    private ModuleMenuListCallback callback;
    private HomeMenuAdapter adapter;
    /**
     * Last menu list received from the view model; it stays null until the observer delivers a
     * result with non-null data, and refreshMenu reuses it.
     */
    List<ModuleMenu> data;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast when the host activity does not implement the callback, because the adapter
        // created in onCreateView is built with it.
        if (getLifecycleActivity() instanceof ModuleMenuListCallback) {
            callback = (ModuleMenuListCallback) getLifecycleActivity();
        } else {
            throw new IllegalStateException("Activity must implements " + ModuleMenuListCallback.class.getSimpleName());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        dataBinding.setCustomerName(SessionManager.getInstance().getCustomerName());
        // The project name is bound only when the session holds a project; otherwise the binding
        // keeps whatever value it already had.
        if (SessionManager.getInstance().getProject() != null) {
            dataBinding.setProjectName(SessionManager.getInstance().getProject().getProjectName());
        }
        adapter = new HomeMenuAdapter(callback);
        // The grid has two spans per row, the unit getSpanSize counts in; for example a type-0
        // item followed by four type-1 items lays out as one full-width row and then two rows of
        // two.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter != null) {
                    // view type 0 spans the full row, view type 1 takes one column
                    switch (adapter.getItemViewType(position)) {
                        case 0:
                            return 2;
                        case 1:
                            return 1;
                    }
                }
                return -1;
            }
        });
        dataBinding.recyclerView.setLayoutManager(manager);
        dataBinding.recyclerView.setAdapter(adapter);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner ties the observer to this view, so a re-created
        // view registers a fresh observer instead of stacking a second one.
        viewModel.getModuleMenuList().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                // When the result's data is null, the previously bound resource stays in place,
                // but the grid is still scrolled back to the top.
                data = result.data;
                if (data != null) {
                    dataBinding.setResource(Resource
                            .success(NXOMenuUtils.generateHomeScreenMenuList(getContext(), data)));
                }
            }
            // Runs for every emission, including null results, so each update shows the list from
            // its first item.
            dataBinding.recyclerView.scrollToPosition(0);
        });
    }

    /**
     * Rebuilds the bound menu from the stored list without waiting for a new emission; does
     * nothing before the first list has arrived.
     */
    public void refreshMenu() {
        if (data != null) {
            dataBinding.setResource(Resource
                    .success(NXOMenuUtils.generateHomeScreenMenuList(getContext(), data)));
        }
    }

    /**
     * Returns true once any entry's menu URL equals url ignoring case, stopping at the first
     * match; a null or empty list gives false.
     */
    private boolean hasAccess(String url, List<ModuleMenu> menuList) {
        if (menuList == null) {
            return false;
        }
        boolean hasAccess = false;
        for (ModuleMenu menu : menuList) {
            if (url.equalsIgnoreCase(menu.getSysModuleMenuUrl())) {
                hasAccess = true;
                break;
            }
        }
        return hasAccess;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.prompt_home);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }
}

/*
 * Fragment for a QMS checklist's section screen, which lists its templates or, once the checklist
 * is submitted, its punch list. The session manager supplies the selected site, checklist and
 * submitted flag, which are pushed into the layout binding together with the host activity as
 * callback. Two pull-to-refresh containers, each around its own list, both route to load, which
 * asks the shared main view model for the matching data and feeds the resulting resource into the
 * binding. The host activity must implement the section callback, and row clicks and the as-built
 * action are passed on to it.
 */
package com.caltetor.qms.ui.qmssection;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.core.ui.Asbuiltable;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Status;
import com.caltetor.data.session.SessionManager;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.FragmentQmsSectionBinding;

public class QMSSectionFragment extends BaseFragment<MainViewModel, FragmentQmsSectionBinding> implements SwipeRefreshLayout.OnRefreshListener, Asbuiltable {

    public final static String TAG = "QMSSectionFragment";
    private QMSSectionCallback callback;

    public static QMSSectionFragment newInstance() {
        return new QMSSectionFragment();
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_qms_section;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails as soon as the fragment is created under an activity that cannot receive the
        // callback events, instead of failing later on the first click.
        if (!(getLifecycleActivity() instanceof QMSSectionCallback)) {
            throw new IllegalStateException("Activity must implements " + QMSSectionCallback.class.getSimpleName());
        }
        callback = (QMSSectionCallback) getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call is relied on to set up dataBinding, which every following line uses.
        super.onCreateView(inflater, container, savedInstanceState);
        dataBinding.setCallback(callback);
        dataBinding.setSite(SessionManager.getInstance().getSelectedQMSSite());
        dataBinding.setChecklist(SessionManager.getInstance().getSelectedChecklist());
        dataBinding.setIsSubmitted(SessionManager.getInstance().isChecklistSubmitted());
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        // Both refresh containers share this fragment as listener, and load decides which list to
        // reload from the submitted flag.
        dataBinding.swipeRefreshView2.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        // The divider takes the list's vertical orientation so it is drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation());
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        dataBinding.recyclerView.setAdapter(new QMSSectionAdapter(callback));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getLifecycleActivity());
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(dataBinding.recyclerViewPunchlist.getContext(), linearLayoutManager2.getOrientation());
        dataBinding.recyclerViewPunchlist.addItemDecoration(dividerItemDecoration2);
        dataBinding.recyclerViewPunchlist.setLayoutManager(linearLayoutManager2);
        dataBinding.recyclerViewPunchlist.setAdapter(new QMSSectionPunchlistAdapter(callback));

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-reads the submitted flag just before loading, so the layout and load pick the same
        // branch.
        dataBinding.setIsSubmitted(SessionManager.getInstance().isChecklistSubmitted());
        this.load();
    }

    @Override
    public void onRefresh() {
        load();
    }

    /**
     * Each call loads one list, chosen from the submitted flag. With the flag true, it fetches the
     * punch list for the selected site's project location id and the checklist's QMS id and starts
     * the second spinner. With the flag false, it fetches templates for the checklist's QMS id and
     * starts the first spinner. Observing with the view lifecycle owner stops the updates once the
     * view is destroyed.
     */
    private void load() {
        if (SessionManager.getInstance().isChecklistSubmitted()) {
            dataBinding.swipeRefreshView2.setRefreshing(true);
            viewModel.getQMSPunchlist(SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation(), SessionManager.getInstance().getSelectedChecklist().getIdQms())
                    .observe(getViewLifecycleOwner(), resource -> {
                        Log.e(TAG, "load punchlist: " + resource.status);
                        if (resource.data != null) {
                            Log.e(TAG, "load punc-- size: " + resource.data.size());
                        }
                        dataBinding.setResourcePunchlist(resource);
                        // The spinner stays on only while the status is LOADING; any other status
                        // hides it.
                        dataBinding.swipeRefreshView2.setRefreshing(resource.status == Status.LOADING);
                    });
        } else {
            dataBinding.swipeRefreshView.setRefreshing(true);
            viewModel.getTemplates(SessionManager.getInstance().getSelectedChecklist().getIdQms()).observe(getViewLifecycleOwner(), resource -> {
                dataBinding.setResource(resource);
                Log.e(TAG, "load: " + resource.status);
                if (resource.data != null) {
                    Log.e(TAG, "load: size--" + resource.data.size());
                }
                // As in the punch list branch, this spinner is cleared as soon as the template
                // resource is no longer LOADING.
                dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);
            });
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.prompt_qms_section);
    }

    @Override
    public void onOpenAsbuilt() {
        // As-built requests are handed straight to the host activity through the callback.
        callback.onAsbuiltClicked();
    }
}

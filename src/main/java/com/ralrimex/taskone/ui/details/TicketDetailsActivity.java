/*
 * Reads the ticket title and id from the launching intent, shows them in the toolbar and stores
 * the id in DetailViewModel before the pager is attached. The pager adapter then maps positions 0,
 * 1 and 2 to the workflow, chat and as-built fragments. The tab layout takes its labels from the
 * same translated titles array, so titles and pages share one index.
 */
package com.ralrimex.taskone.ui.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.ActivityTicketDetailsBinding;
import com.ralrimex.taskone.ui.chat.ChatFragment;
import com.ralrimex.taskone.ui.ticketasbuilt.TicketAsbuiltFragment;
import com.ralrimex.taskone.ui.workflow.WorkflowFragment;

import javax.inject.Inject;

/**
 * One ticket in three tabs: its workflow, its chat and its as-built photos. The tabs share this
 * activity's DetailViewModel, which holds the ticket id.
 */
public class TicketDetailsActivity extends BaseProtectedActivity<ActivityTicketDetailsBinding> {
    private static final String TAG = TicketDetailsActivity.class.getSimpleName();
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ID_TICKET = "id_ticket";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static Intent newIntent(Activity activity, String title, int idTicket) {
        return new Intent(activity, TicketDetailsActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_ID_TICKET, idTicket);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        // A launch without the id extra gets 0, which is then shown as "#0" and stored as the
        // ticket id.
        final int idTicket = getIntent().getIntExtra(EXTRA_ID_TICKET, 0);
        // The action bar exists only after setupActionBar. Title "Repair" with id 42 gives "Repair
        // #42"; a missing title extra concatenates as "null #42".
        getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE) + " #" + idTicket);
        // ViewModelProviders.of(this, …) scopes the model to this activity, so every fragment that
        // asks the activity for DetailViewModel gets this instance with the id already set.
        ViewModelProviders.of(this, viewModelFactory).get(DetailViewModel.class).setIdTicket(idTicket);

        final String[] titles = {TranslationUtils.translate("Workflow"), TranslationUtils.translate("Chat"), TranslationUtils.translate("As-built")};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment is resumed;
        // the neighbours the pager keeps stay started.
        dataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 or 1 yields the as-built fragment. The chat fragment
                // is always created with 0.
                return position == 0 ? WorkflowFragment.newInstance() : position == 1 ? ChatFragment.newInstance(0) : TicketAsbuiltFragment.newInstance();
            }

            @Override
            public int getCount() {
                // The count follows the titles array, so a new tab needs both a title and a branch
                // in getItem.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager builds one tab per page and labels it from getPageTitle.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ticket_details;
    }
}

/*
 * Opens the chat for the workflow item in the intent. It puts the item's ticket id into the
 * activity's DetailViewModel and places ChatFragment, given the item id, in the content frame.
 */
package com.ralrimex.taskone.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.SimpleScreenActivity;
import com.ralrimex.taskone.ui.details.DetailViewModel;

import javax.inject.Inject;

/**
 * The chat of one workflow item: hosts ChatFragment, which shares this activity's DetailViewModel
 * for the item's ticket.
 */
public class ChatActivity extends SimpleScreenActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static Intent newIntent(Activity activity, WorkflowItemEntity workflowItemEntity) {
        return newIntent(activity, ChatActivity.class, workflowItemEntity.getWorkflowItemName(), workflowItemEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WorkflowItemEntity item = getWorkflowItem();
        // The id is set on every creation. The view model is scoped to this activity, so fragments
        // that ask for it through the activity get this same instance.
        ViewModelProviders.of(this, viewModelFactory).get(DetailViewModel.class).setIdTicket(item.getIdTicket());
        dataBinding.content.setVisibility(View.VISIBLE);
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second chat.
        if (savedInstanceState == null) {
            // The item id is narrowed to int, so it must fit in that range.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, ChatFragment.newInstance((int) item.getIdTicketWorkflowItem()), ChatFragment.TAG)
                    .commit();
        }
    }
}

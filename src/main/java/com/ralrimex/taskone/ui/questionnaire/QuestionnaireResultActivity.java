/*
 * The caller's bundle is copied into the intent as a whole. onCreate reads the workflow item id
 * from it and lists the "questionnaire" array, with "question" as title and "answer" as subtitle.
 */
package com.ralrimex.taskone.ui.questionnaire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltetor.data.remote.services.taskone.TicketService;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import javax.inject.Inject;

/**
 * Shows the questions and answers of a questionnaire item; the bundle holds its long
 * "id_ticket_workflow_item".
 */
public class QuestionnaireResultActivity extends SimpleScreenActivity {

    @Inject
    TicketService ticketService;

    public static Intent newIntent(Activity activity, String title, Bundle bundle) {
        // putExtras copies every entry of the bundle, so any other keys in it travel along.
        return newIntent(activity, QuestionnaireResultActivity.class, title).putExtras(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The literal key must match what the caller puts in the bundle. A missing or non-long
        // value gives id 0.
        showList(ticketService.getQuestionnaireResult(getIntent().getLongExtra("id_ticket_workflow_item", 0)), "questionnaire", "question", "answer");
    }
}

/*
 * Click handlers for a workflow screen's refresh and back buttons, each given the tapped view.
 */
package com.ralrimex.taskone.ui.workflow;

import android.view.View;

public interface WorkflowPresenter {
    void onRefreshClicked(View view);

    void onBackButtonClicked(View view);
}

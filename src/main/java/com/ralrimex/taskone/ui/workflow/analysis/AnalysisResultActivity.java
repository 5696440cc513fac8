/*
 * Parses the item's status value into a RustAnalysisResult and shows two rows, the level 4 and
 * level 5 percentages, each next to a translated label.
 */
package com.ralrimex.taskone.ui.workflow.analysis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltetor.data.local.computed.taskone.RustAnalysisResult;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import java.util.Arrays;

/**
 * Shows the rust analysis result held in the item's value.
 */
public class AnalysisResultActivity extends SimpleScreenActivity {

    public static Intent newIntent(Activity activity, WorkflowItemEntity workflowItemEntity) {
        return newIntent(activity, AnalysisResultActivity.class, TranslationUtils.translate("Analysis Result"), workflowItemEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value must be JSON in the shape of RustAnalysisResult; the percentages are read as
        // text and shown unchanged.
        RustAnalysisResult result = NXOGsonUtils.getInstance().fromJson(getWorkflowItem().getTicketWorkflowItemStatusValue(), RustAnalysisResult.class);
        // Each row is a label and value pair; no tap handler is passed, unlike the checklist
        // screen, so taps on these rows do nothing.
        showRows(Arrays.asList(new String[]{TranslationUtils.translate("Rust level 4"), result.getLevel4percent()},
                new String[]{TranslationUtils.translate("Rust level 5"), result.getLevel5percent()}), null);
    }
}

/*
 * Parses the item's stored status value as JSON and lists each entry of its "files" array as one
 * row whose second column is null.
 */
package com.ralrimex.taskone.ui.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the flight files held in the item's value ({"files": [...]}).
 */
public class FlightFilesActivity extends SimpleScreenActivity {

    public static Intent newIntent(Activity activity, WorkflowItemEntity workflowItemEntity) {
        return newIntent(activity, FlightFilesActivity.class, TranslationUtils.translate("Flight Files"), workflowItemEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsonObject value = NXOGsonUtils.getInstance().fromJson(getWorkflowItem().getTicketWorkflowItemStatusValue(), JsonObject.class);
        List<String[]> rows = new ArrayList<>();
        // A value with no "files" array, including a null parse result, leaves rows empty, so an
        // empty list is shown instead of an error.
        if (value != null && value.has("files") && value.get("files").isJsonArray()) {
            for (JsonElement file : value.getAsJsonArray("files")) {
                // Primitive entries show as their text, for example "a.jpg"; objects or arrays
                // show as their JSON, for example {"n":1}.
                rows.add(new String[]{file.isJsonPrimitive() ? file.getAsString() : file.toString(), null});
            }
        }
        showRows(rows, null);
    }
}

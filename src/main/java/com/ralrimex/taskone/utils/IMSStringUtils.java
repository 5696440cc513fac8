package com.ralrimex.taskone.utils;

import android.text.TextUtils;

import com.caltetor.data.local.entity.taskone.TicketEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.translation.TranslationUtils;

/**
 * Display texts of tickets and workflow items. The workflow formatters are called by the row
 * binding with a null item too, and give "" for it.
 */
public class IMSStringUtils {

    /**
     * For example ticket 401 gives "#401".
     */
    public static String formatTicketTitle(TicketEntity ticketEntity) {
        return "#" + ticketEntity.getIdTicket();
    }

    /**
     * Joins the values with commas: {"a", "b"} gives "a,b".
     */
    public static String toCSV(String[] values) {
        return TextUtils.join(",", values);
    }

    public static String formatWorkflowTitle(WorkflowItemEntity item) {
        return item == null ? "" : "WID: " + item.getIdTicketWorkflowItem();
    }

    /**
     * Who last changed the item's status and when, or "" when nobody has.
     */
    public static String formatStatusByText(WorkflowItemEntity item) {
        if (item == null || TextUtils.isEmpty(item.getTicketWorkflowItemLastUpdatedByName())) {
            return "";
        }
        return TranslationUtils.translate("Updated by") + " " + item.getTicketWorkflowItemLastUpdatedByName()
                + " " + nonNull(item.getTicketWorkflowItemLastUpdated());
    }

    public static String formatAcknowledgeByText(WorkflowItemEntity item) {
        if (item == null || TextUtils.isEmpty(item.getTicketWorkflowItemAcknowledgedByName())) {
            return "";
        }
        return TranslationUtils.translate("Acknowledged by") + " " + item.getTicketWorkflowItemAcknowledgedByName()
                + " " + nonNull(item.getTicketWorkflowItemAcknowledgedDate());
    }

    /**
     * Names the parent item of a sub-workflow item, or "" for a top-level item.
     */
    public static String formatDependentText(WorkflowItemEntity item) {
        if (item == null || item.getIdTicketWorkflowItemParent() <= 0) {
            return "";
        }
        return TranslationUtils.translate("Sub workflow of") + " WID: " + item.getIdTicketWorkflowItemParent();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

package com.caltetor.data.utils;

import com.caltetor.data.local.computed.projectone.NameValuePair;
import com.caltetor.data.local.computed.projectone.QmsResultData;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QmsResultValue;
import com.caltetor.data.local.entity.projectone.QmsResultValueChecklist;

import java.util.List;

/**
 * QMS item results (qms_item_data_result): 0 open, 1 pass, 2 fail, 3 N/A, 4 submitted (an update
 * sent by the field user, waiting for review).
 */
public class NXOQmsUtils {

    private static final int RESULT_PASS = 1;
    private static final int RESULT_NA = 3;
    private static final int RESULT_SUBMITTED = 4;

    /**
     * The result an item gets when the user sends an update without choosing a result itself.
     */
    public static int getSubmittedStatus() {
        return RESULT_SUBMITTED;
    }

    /**
     * Pass and N/A are final results; an update keeps them.
     */
    public static boolean isResultComplete(int resultValue) {
        return resultValue == RESULT_PASS || resultValue == RESULT_NA;
    }

    public static boolean isResultNA(int resultValue) {
        return resultValue == RESULT_NA;
    }

    /**
     * Sets the item's result value (name and value) from the result values of its checklist's
     * QMS; it stays unset when its result is none of them.
     */
    public static void setQmsDataResult(QMSDetailsEntity details, List<QmsResultValue> resultValues, List<QmsResultValueChecklist> resultValueChecklists) {
        for (NameValuePair pair : new QmsResultData(resultValues, resultValueChecklists).getValueList()) {
            if (pair.getValue() == details.getQmsItemDataResult()) {
                details.setResultValue(pair);
                return;
            }
        }
    }
}

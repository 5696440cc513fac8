/*
 * Keeps both lists as given and builds a new NameValuePair list on each getValueList call, so
 * later changes to either list show in the next call.
 */
package com.caltetor.data.local.computed.projectone;

import com.caltetor.data.local.entity.projectone.QmsResultValue;
import com.caltetor.data.local.entity.projectone.QmsResultValueChecklist;

import java.util.ArrayList;
import java.util.List;

/**
 * The results an item can be given: every result value, named by the QMS's own label when the
 * QMS has one for that value.
 */
public class QmsResultData {

    private final List<QmsResultValue> values;

    private final List<QmsResultValueChecklist> checklistValues;

    public QmsResultData(List<QmsResultValue> values, List<QmsResultValueChecklist> checklistValues) {
        this.values = values;
        this.checklistValues = checklistValues;
    }

    public List<NameValuePair> getValueList() {
        List<NameValuePair> valueList = new ArrayList<>();
        if (values == null) return valueList;
        for (QmsResultValue value : values) {
            String name = value.getQmsResultName();
            if (checklistValues != null) {
                for (QmsResultValueChecklist checklistValue : checklistValues) {
                    // The first checklist entry with the same value wins, and break skips the
                    // rest. For example, values 1 "Pass" and 2 "Fail" with a checklist label 2
                    // "Not OK" give Pass/1 and Not OK/2.
                    if (checklistValue.getQmsResultValue() == value.getQmsResultValue()) {
                        name = checklistValue.getQmsResultName();
                        break;
                    }
                }
            }
            // Output follows the order of values, so a checklist value with no matching entry in
            // values is never added.
            valueList.add(new NameValuePair(name, value.getQmsResultValue()));
        }
        return valueList;
    }
}

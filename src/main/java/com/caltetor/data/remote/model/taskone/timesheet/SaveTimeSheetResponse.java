/*
 * Holds no fields of its own; only BaseResponse status and message.
 */
package com.caltetor.data.remote.model.taskone.timesheet;

import com.caltetor.data.remote.model.BaseResponse;

public class SaveTimeSheetResponse extends BaseResponse {
}

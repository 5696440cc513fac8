package com.caltetor.data.remote.model.taskone;

import com.caltetor.data.remote.model.BaseResponse;

public class WorkflowSubmissionResponse extends BaseResponse {
}

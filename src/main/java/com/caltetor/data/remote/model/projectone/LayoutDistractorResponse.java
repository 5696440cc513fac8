package com.caltetor.data.remote.model.projectone;

import com.caltetor.data.remote.model.BaseResponse;

public class LayoutDistractorResponse extends BaseResponse {
}

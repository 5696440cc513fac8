/*
 * Declares nothing beyond BaseResponse, so only status and message deserialize.
 */
package com.caltetor.data.remote.model.assetone;

import com.caltetor.data.remote.model.BaseResponse;

public class DocumentTypesResponse extends BaseResponse {
}

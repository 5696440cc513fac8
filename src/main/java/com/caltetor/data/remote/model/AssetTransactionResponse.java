package com.caltetor.data.remote.model;

public class AssetTransactionResponse extends BaseResponse {
}

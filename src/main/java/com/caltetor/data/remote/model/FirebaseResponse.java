package com.caltetor.data.remote.model;

public class FirebaseResponse extends BaseResponse {
}

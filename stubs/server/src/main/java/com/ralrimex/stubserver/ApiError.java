// Stands in for the backend's error replies: an HTTP status plus the {"message": ...} body the app reads as ErrorResponse.
package com.ralrimex.stubserver;

final class ApiError extends RuntimeException {
  final int code;

  ApiError(int code, String message) {
    super(message);
    this.code = code;
  }
}

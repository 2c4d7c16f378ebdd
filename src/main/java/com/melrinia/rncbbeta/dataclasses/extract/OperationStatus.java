/*
 * Reports the stage of an operation with one of three codes, START, COMPLETE or ERROR, and can
 * carry server error data or a request exception. Each constructor fills at most one of the two
 * error fields and leaves the other null, though the setters can fill both later. Unlike its
 * neighbours it is neither Parcelable nor annotated for Gson.
 */
package com.melrinia.rncbbeta.dataclasses.extract;

import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

public class OperationStatus {
  public static final int START = 1;
  public static final int COMPLETE = 2;
  public static final int ERROR = 3;

  private int status;
  private ErrorData errorData;
  private RequestDataException requestDataException;

  public OperationStatus(int status) {
    this.status = status;
  }

  public OperationStatus(int status, ErrorData errorData) {
    this.status = status;
    this.errorData = errorData;
  }

  public OperationStatus(int status, RequestDataException requestDataException) {
    this.status = status;
    this.requestDataException = requestDataException;
  }

  public ErrorData getErrorData() {
    return errorData;
  }

  public RequestDataException getRequestDataException() {
    return requestDataException;
  }

  public int getStatus() {
    return status;
  }

  public void setErrorData(ErrorData errorData) {
    this.errorData = errorData;
  }

  public void setRequestDataException(RequestDataException requestDataException) {
    this.requestDataException = requestDataException;
  }

  public void setStatus(int status) {
    this.status = status;
  }

}

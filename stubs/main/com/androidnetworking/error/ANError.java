// Stands in for Fast Android Networking's com.androidnetworking.error.ANError (not served): the error handed to
// StringRequestListener.onError. Code 0 means no HTTP reply (connection failure or cancelled request).
package com.androidnetworking.error;

/**
 * Keeps only a body and a code; the library's ANError also holds an error detail and the response.
 */
public class ANError extends Exception {
    private String errorBody;
    private int errorCode = 0;

    public ANError() {
    }

    public ANError(Throwable throwable) {
        super(throwable);
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}

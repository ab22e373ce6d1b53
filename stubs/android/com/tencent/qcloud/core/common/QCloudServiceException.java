// Stand-in for Tencent Cloud's foundation library (qcloud-foundation, not served): an error answer of the service.
package com.tencent.qcloud.core.common;

public class QCloudServiceException extends Exception {
    private int statusCode;
    private String errorCode;

    public QCloudServiceException(String message) {
        super(message);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}

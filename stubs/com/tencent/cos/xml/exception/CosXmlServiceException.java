/* Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): the service answered with an error
 * (such as AccessDenied or ExpiredToken). */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;
    private final String httpMessage;

    public CosXmlServiceException(int statusCode, String httpMessage, String errorCode, String message) {
        super(message);
        this.statusCode = statusCode;
        this.httpMessage = httpMessage;
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getHttpMessage() {
        return httpMessage;
    }
}

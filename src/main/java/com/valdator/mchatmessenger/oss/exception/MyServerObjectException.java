/*
 * Checked exception that keeps the backend's code apart from the message, so callers can branch on
 * getErrorCode while the message stays for logs.
 */
package com.valdator.mchatmessenger.oss.exception;

/**
 * Error reported by a storage backend, with the backend's error code ("SecurityTokenExpired",
 * "serverError", "404", ...).
 */
public class MyServerObjectException extends Exception {
    private final String errorCode;

    public MyServerObjectException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "MyServerObjectException{errorCode='" + errorCode + "', message='" + getMessage() + "'}";
    }
}

/*
 * Wraps either a Retrofit Response or a thrown error into one immutable result; callers test
 * isSuccessful and then read body or errorMessage.
 */
package com.valdator.mchatmessenger.api;

import java.io.IOException;

import retrofit2.Response;

/**
 * The outcome of a call made through the LiveData call adapter: the HTTP code with the parsed
 * body on success, or an error message taken from the error body or the exception.
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final String errorMessage;

    /**
     * A call that failed before a response came (no connection, timeout, a parse failure).
     */
    public ApiResponse(Throwable error) {
        // Failures without a response are reported as 500, so isSuccessful is false for them;
        // errorMessage stays null when the exception carries no message.
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    // A failure to read the error body leaves message null, so the HTTP status
                    // text is used instead.
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            // Example: a 404 with an empty or whitespace-only error body gets the response's
            // status message.
            if (message == null || message.trim().isEmpty()) {
                message = response.message();
            }
            body = null;
            errorMessage = message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}

/*
 * Generic response envelope that pairs a string response code with a typed result T. The static
 * constants give the code values callers check the response code against.
 */
package com.valdator.mchatmessenger.bean;

public class ResponseBean<T> {

    /**
     * Held as a String, so compare it with the constants using equals, not ==, which only matches
     * the same object.
     */
    private String response_code;
    public static final String SUCCESS = "1000";
    public static final String NO_DATA = "1001";
    public static final String FAIL = "1010";
    public static final String PARAMS_FAIL = "5002";
    public static final String AUTHORIZATION_FAIL = "5003";
    public static final String REQ_FAST_FAIL = "5004";
    public static final String AUTHORIZATION_FAIL_401 = "401";
    public static final String AUTHORIZATION_FAIL_402 = "402";
    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    /**
     * Stays null until setResult is called; its type is fixed by the caller's choice of T.
     */
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseBean{" +
                "response_code='" + response_code + '\'' +
                ", result=" + result +
                '}';
    }
}

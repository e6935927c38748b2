/*
 * Generic envelope that pairs a string response code with a result of any type T. The three
 * constants are the codes the class names for success, no data and failure. toString renders both
 * fields, but first defers to a Robust patch if one is installed.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ResponseBean<T> {
    public static final String SUCCESS = "1000";
    public static final String NO_DATA = "1001";
    public static final String FAIL = "1010";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compare with SUCCESS, NO_DATA or FAIL using equals, since these are strings; the setter does
     * not reject other values.
     */
    private String response_code;
    private T result;

    public String getResponse_code() {
        return response_code;
    }


    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }


    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // When a Robust patch replaces this method, isSupported is true and the patch's string is
        // returned instead of the text built below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 351,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // result is concatenated through its own toString, so a null result prints as null, e.g.
        // ResponseBean{response_code='1000', result=null}.
        return "ResponseBean{" +
                "response_code='" + response_code + '\'' +
                ", result=" + result +
                '}';
    }


}

// Stand-in for XHttp2's ApiException (com.xuexiang:xhttp2): a failed request with its code.
package com.xuexiang.xhttp2.exception;

public class ApiException extends Exception {
    /**
     * Code of a failure that carried none (no connection, unreadable reply, ...).
     */
    public static final int UNKNOWN = -1;

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        return new ApiException(e.getMessage() == null ? e.toString() : e.getMessage(), UNKNOWN);
    }
}

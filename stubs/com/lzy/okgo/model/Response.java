// Stand-in for the OkGo HTTP library: outcome of a request handed to onSuccess/onError.
package com.lzy.okgo.model;

/** The converted body on success, or the exception that ended the request. */
public class Response<T> {
    private final T body;
    private final Throwable exception;
    private final int code;

    private Response(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, null, code);
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        return new Response<>(null, exception, code);
    }

    public T body() {
        return body;
    }

    /** HTTP status code, or -1 when no response arrived. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}

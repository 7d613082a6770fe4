package com.zennora.open.data.wknet.http;

/**
 * Holds either a result (isSuccess true) or an error (isSuccess false). The constructors are
 * private, so instances come only from the factory methods.
 */
public class WkResponse<T> {
    /**
     * Returns a successful response containing the parsed type.
     */
    public static <T> WkResponse<T> success(int code, T result) {
        return new WkResponse<T>(code, result);
    }

    /**
     * Returns a failed response containing the given error code and cause.
     */
    public static <T> WkResponse<T> error(int code, Throwable error) {
        // errMsg is null in this overload.
        return new WkResponse<T>(code, error, null);
    }

    /**
     * Returns a failed response containing the given error code, cause and error message.
     */
    public static <T> WkResponse<T> error(int code, Throwable error, String errMsg) {
        return new WkResponse<T>(code, error, errMsg);
    }

    /**
     * Whether this response is considered successful.
     */
    public final boolean isSuccess;

    /**
     * 结果
     */
    public final T result;

    /**
     * 返回码
     */
    public final int code;

    /**
     * 异常信息
     */
    public final Throwable error;

    /**
     * 错误信息
     */
    public final String errMsg;


    /**
     * error and errMsg are always null here; result is whatever the caller passed, which may be
     * null.
     */
    private WkResponse(int code, T result) {
        this.code = code;
        this.result = result;
        this.error = null;
        this.errMsg = null;
        this.isSuccess = true;
    }

    private WkResponse(int code, Throwable error, String errMsg) {
        this.code = code;
        this.result = null;
        this.error = error;
        this.errMsg = errMsg;
        this.isSuccess = false;
    }
}

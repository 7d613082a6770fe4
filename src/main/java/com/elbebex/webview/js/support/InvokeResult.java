package com.elbebex.webview.js.support;

/** What a bridge call answers: a code (0 = done) and its data. */
public class InvokeResult {
    private final int code;
    private final Object data;

    public InvokeResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}

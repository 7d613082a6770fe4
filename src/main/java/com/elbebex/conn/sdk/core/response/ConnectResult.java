package com.elbebex.conn.sdk.core.response;

/**
 * A key-query server answer: code "0" with the reply bytes, or the failure code and message.
 */
public class ConnectResult {
    private final String code;
    private final String message;
    private final byte[] data;

    public ConnectResult(String code, String message, byte[] data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "code:" + code + " message:" + message;
    }
}

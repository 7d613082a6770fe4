/*
 * Groups the app's failure kinds as nested Throwable subclasses, so callers can tell network,
 * server, business and version failures apart by type. ServerError and BusinessError carry an
 * integer code set by their constructors. ServerError also holds a bind token that starts empty
 * and is filled later through its setter.
 */
package com.elbebex.mastersim.config;

/**
 * Extracting group of Errors to static components
 */
public class Errors {
    /**
     * Network error
     */
    public static class NetworkError extends Throwable {
        public NetworkError() {
            // NetworkError always carries this fixed message; callers cannot pass their own.
            super("网络出错了");
        }
    }

    /**
     * Server error
     */
    public static class ServerError extends Throwable {
        int code = 0;
        String bindToken = "";

        public String getBindToken() {
            return bindToken;
        }

        public ServerError(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public void setBindToken(String bindToken) {
            this.bindToken = bindToken;
        }
    }

    /**
     * Business error
     */
    public static class BusinessError extends Throwable {
        int code = 0;

        public BusinessError(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Version error
     */
    public static class VersionError extends Throwable {
        public VersionError(String message) {
            super(message);
        }
    }
}

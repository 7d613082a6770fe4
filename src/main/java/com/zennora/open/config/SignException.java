package com.zennora.open.config;

/**
 * A pushed configuration without a valid sign.
 */
public class SignException extends Exception {
    public SignException() {
        super("config sign is not valid");
    }
}

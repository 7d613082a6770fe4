/*
 * Unchecked exception for serialization failures, optionally wrapping the underlying cause.
 */
package com.elbebex.search.jsoup;

public final class SerializationException extends RuntimeException {

    public SerializationException() {
    }

    public SerializationException(Throwable cause) {
        super(cause);
    }
}

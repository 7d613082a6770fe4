/*
 * Declares a generic parser contract that builds a message either from a coded input stream or
 * from a byte string, using an extension registry.
 */
package com.calvadex.core;

public interface MessageParser<MessageType> {
    public abstract MessageType parseFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry);

    public abstract MessageType parseFromBytes(ByteString bytes, ExtensionRegistryLite extensionRegistryLite);
}

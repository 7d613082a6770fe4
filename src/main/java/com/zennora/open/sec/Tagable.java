package com.zennora.open.sec;

/**
 * A source of collected info; its tag names the info in the upload.
 */
public interface Tagable {
    String getTag();
}

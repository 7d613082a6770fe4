/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): only the members the app calls. */
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
    /** Whether length bytes from position of the resource stored under key are in the cache. */
    boolean isCached(String key, long position, long length);
}

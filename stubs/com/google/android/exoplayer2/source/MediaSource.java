/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): only the members the app calls. */
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    /** The media the source reads (the stand-in player hands it to MediaPlayer). */
    Uri getUri();
}

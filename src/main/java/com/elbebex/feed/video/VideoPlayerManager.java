package com.elbebex.feed.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * The one media player of the feed's video players and the players that show it: the current
 * player (the one playing), and while full screen is on, the full-screen player and the list
 * player it came from. The media's events go to the current player on the main thread.
 */
public class VideoPlayerManager {

    private static JCVideoPlayer currentPlayer;
    private static JCVideoPlayer listPlayer;
    private static JCVideoPlayer fullscreenPlayer;
    private static MediaPlayer mediaPlayer;
    private static boolean prepared;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static JCVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public static void setCurrentPlayer(JCVideoPlayer player) {
        currentPlayer = player;
    }

    /** The full-screen player while full screen is on, else null. */
    public static JCVideoPlayer getFullscreenPlayer() {
        return fullscreenPlayer;
    }

    /** The player full screen was started from, while full screen is on, else null. */
    public static JCVideoPlayer getListPlayer() {
        return listPlayer;
    }

    static void setFullscreen(JCVideoPlayer list, JCVideoPlayer full) {
        listPlayer = list;
        fullscreenPlayer = full;
    }

    /** Leaves full screen and releases the current player and the media. */
    public static void releaseAll() {
        if (fullscreenPlayer != null) {
            fullscreenPlayer.backFromFullscreen();
        }
        JCVideoPlayer player = currentPlayer;
        currentPlayer = null;
        if (player != null) {
            player.onRelease();
        }
        releaseMedia();
    }

    static MediaPlayer getMediaPlayer() {
        return prepared ? mediaPlayer : null;
    }

    /** Starts preparing the url in a new media player; it starts playing once prepared. */
    static void prepare(String url) throws Exception {
        releaseMedia();
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer m) {
                post(mp, new Runnable() {
                    @Override
                    public void run() {
                        prepared = true;
                        m.start();
                        currentPlayer.onMediaPrepared();
                    }
                });
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                post(mp, new Runnable() {
                    @Override
                    public void run() {
                        currentPlayer.setState(6);
                    }
                });
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer m, final int percent) {
                post(mp, new Runnable() {
                    @Override
                    public void run() {
                        currentPlayer.setBufferProgress(percent);
                    }
                });
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                post(mp, new Runnable() {
                    @Override
                    public void run() {
                        currentPlayer.setState(7);
                    }
                });
                return true;
            }
        });
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer m, final int what, int extra) {
                post(mp, new Runnable() {
                    @Override
                    public void run() {
                        currentPlayer.onMediaInfo(what);
                    }
                });
                return false;
            }
        });
        mp.setDataSource(url);
        mp.prepareAsync();
    }

    /** Runs the event on the main thread if that media player is still the one in use. */
    private static void post(final MediaPlayer mp, final Runnable event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mp == mediaPlayer && currentPlayer != null) {
                    event.run();
                }
            }
        });
    }

    static void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}

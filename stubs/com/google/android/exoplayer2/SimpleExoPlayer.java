/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): only the members the app calls.
 * This player plays through android.media.MediaPlayer and reports its state to the listeners as ExoPlayer would. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Context context;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean prepared;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private int bufferedPercentage;
    private PlaybackParameters playbackParameters;
    private boolean firstFrame;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void setVideoScalingMode(int videoScalingMode) {
        if (mediaPlayer != null) {
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }
    }

    public void setVideoTextureView(TextureView textureView) {
        SurfaceTexture texture = textureView == null ? null : textureView.getSurfaceTexture();
        surface = texture == null ? null : new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void prepare(MediaSource mediaSource) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE);
        mediaPlayer.setVolume(volume, volume);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            applyPlaybackParameters();
            if (playWhenReady) {
                mp.start();
            }
            setState(STATE_READY);
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            for (VideoListener l : videoListeners) {
                l.onVideoSizeChanged(width, height, 0, 1f);
            }
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                renderedFirstFrame();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setState(STATE_READY);
            }
            return false;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercentage = percent);
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_ENDED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            error(new IOException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, mediaSource.getUri());
            setState(STATE_BUFFERING);
            for (Player.EventListener l : listeners) {
                l.onLoadingChanged(true);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // as ExoPlayer does, a source that fails is reported after prepare has returned
            new Handler(Looper.getMainLooper()).post(() -> error(e));
        }
    }

    private void renderedFirstFrame() {
        if (!firstFrame) {
            firstFrame = true;
            for (VideoListener l : videoListeners) {
                l.onRenderedFirstFrame();
            }
        }
    }

    private void error(Exception cause) {
        ExoPlaybackException error = new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, cause);
        state = STATE_IDLE;
        for (Player.EventListener l : listeners) {
            l.onPlayerError(error);
        }
    }

    private void setState(int newState) {
        state = newState;
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, newState);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE);
        }
        for (Player.EventListener l : listeners) {
            l.onRepeatModeChanged(repeatMode);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
        applyPlaybackParameters();
        for (Player.EventListener l : listeners) {
            l.onPlaybackParametersChanged(playbackParameters);
        }
    }

    private void applyPlaybackParameters() {
        if (playbackParameters != null && mediaPlayer != null && prepared && Build.VERSION.SDK_INT >= 23) {
            PlaybackParams params = new PlaybackParams().setSpeed(playbackParameters.speed).setPitch(playbackParameters.pitch);
            mediaPlayer.setPlaybackParams(params);
        }
    }

    public void seekTo(long positionMs) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) positionMs);
            for (Player.EventListener l : listeners) {
                l.onSeekProcessed();
            }
        }
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : C.TIME_UNSET;
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
        }
        prepared = false;
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        firstFrame = false;
        state = STATE_IDLE;
    }
}

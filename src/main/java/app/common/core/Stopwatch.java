package app.common.core;

import android.os.SystemClock;

/**
 * Measures running time in milliseconds. It runs from construction; pause and resume leave out
 * the time between them; start begins a new measurement from 0.
 */
public class Stopwatch {

    private final String name;
    private long total;
    private long sessionStart;
    private long session;
    private boolean running;

    public Stopwatch(String name) {
        this.name = name;
        start();
    }

    public synchronized void start() {
        total = 0;
        session = 0;
        sessionStart = SystemClock.elapsedRealtime();
        running = true;
    }

    public synchronized void pause() {
        if (running) {
            session = SystemClock.elapsedRealtime() - sessionStart;
            total += session;
            running = false;
        }
    }

    public void end() {
        pause();
    }

    public synchronized void resume() {
        if (!running) {
            sessionStart = SystemClock.elapsedRealtime();
            running = true;
        }
    }

    /** Pauses and returns the total time. */
    public long stop() {
        pause();
        return getElapsed();
    }

    /** The total time, including the part now running. */
    public synchronized long getElapsed() {
        return running ? total + SystemClock.elapsedRealtime() - sessionStart : total;
    }

    public long getDuration() {
        return getElapsed();
    }

    public long getTotalTime() {
        return getElapsed();
    }

    /** The time since the last resume (or start), or of the last session once paused. */
    public synchronized long getSessionTime() {
        return running ? SystemClock.elapsedRealtime() - sessionStart : session;
    }

    @Override
    public String toString() {
        return name + ":" + getElapsed();
    }
}

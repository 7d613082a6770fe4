package com.zennora.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifecycleCallbackImpl2Test {

    /** Going from one page to the next (pause, then resume at once) keeps the app in front. */
    @Test
    public void goingToAnotherPageReportsNoSecondForeground() {
        boolean resumed = AppLifecycleDetector.hasActivityResumed;
        boolean autoFilter = ActivityUtils.autoFilter;
        AppLifecycleDetector.hasActivityResumed = false;
        ActivityUtils.autoFilter = false;
        try {
            final List<Long> opens = new CopyOnWriteArrayList<Long>();
            LifecycleCallbackImpl2 callback = new LifecycleCallbackImpl2(
                    PersistMgr.getInstance(RuntimeEnvironment.getApplication()), new PendingLifecycleListener() {
                @Override
                public void onSwitchToForeground(long openTs, boolean isBoot) {
                    opens.add(openTs);
                }
            });
            Activity first = Robolectric.buildActivity(Activity.class).get();
            Activity second = Robolectric.buildActivity(Activity.class).get();

            callback.onActivityResumed(first);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            callback.onActivityPaused(first);
            callback.onActivityResumed(second);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals(1, opens.size());
        } finally {
            AppLifecycleDetector.hasActivityResumed = resumed;
            ActivityUtils.autoFilter = autoFilter;
        }
    }

    /** A resume the host recorded before initialize reports that the last session ended abnormally. */
    @Test
    public void anEarlyResumeReportsTheLastAbnormalEnd() {
        boolean resumed = AppLifecycleDetector.hasActivityResumed;
        String name = AppLifecycleDetector.activityName;
        PersistMgr persistMgr = PersistMgr.getInstance(RuntimeEnvironment.getApplication());
        persistMgr.updateActiveTs(70000L, 7000L);
        persistMgr.saveLastOpenTs(10000L, 1000L);
        // One worker writes in order: once the open time reads back, the active time is stored too.
        while (persistMgr.findLastOpenTs().first != 10000L) {
            Thread.yield();
        }
        AppLifecycleDetector.hasActivityResumed = true;
        AppLifecycleDetector.activityName = "a.B";
        try {
            final List<Long> durations = new CopyOnWriteArrayList<Long>();
            new LifecycleCallbackImpl2(persistMgr, new PendingLifecycleListener() {
                @Override
                public void onLastAbnormalSwitchToBackground(long openTs, long leaveTs, long duration) {
                    durations.add(duration);
                }
            });

            assertEquals(Arrays.asList(6000L), durations);
        } finally {
            AppLifecycleDetector.hasActivityResumed = resumed;
            AppLifecycleDetector.activityName = name;
        }
    }
}

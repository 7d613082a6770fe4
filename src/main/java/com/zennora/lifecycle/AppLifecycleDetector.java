/*
 * Singleton entry point that wires lifecycle tracking into an Application. The first initialize
 * builds the instance, installs the crash handler and registers a LifecycleCallbackImpl2. That
 * callback's first listener is a PendingLifecycleListener, which buffers events until a real
 * listener is registered. A resume reported through activityOnResumed before initialize is stored
 * in static fields and replayed by the callback's constructor. getInstance throws until initialize
 * has run.
 */
package com.zennora.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.zennora.open.data.log.WKLog;

import java.util.Set;

/**
 * 检测APP前后台切换 以及每次Activity/Page启动和销毁的类
 *
 */
public class AppLifecycleDetector {

    private static AppLifecycleDetector ourInstance;

    private Context mCtx;

    private LifecycleCallbackImpl2 callback;

    /**
     * After the first registerListener drains this listener and unregisters it, it gets no further
     * events. Later registrations still drain it, but they find its queue empty.
     */
    private PendingLifecycleListener pendingLifecycleListener = new PendingLifecycleListener();

    private AppLifecycleDetector(Application application) {
        mCtx = application.getApplicationContext();
        // 防止注册listener之前有回调丢掉 采用pending listener缓存一下数据
        callback = new LifecycleCallbackImpl2(PersistMgr.getInstance(mCtx), pendingLifecycleListener);

        CrashMgr.getInstance().init(mCtx);

        // Registered last. Activity callbacks that happen before this point are lost unless they
        // were reported through activityOnResumed.
        application.registerActivityLifecycleCallbacks(callback);
    }

    /**
     * 业务从代码层主动判断退出APP的场景
     */
    public void appManualClose() {
        // Writes the last active time synchronously on the caller's thread, so it is stored before
        // this returns. On the next launch it is compared with the last open time.
        final long activeTs = System.currentTimeMillis();
        final long activeTsFromBoot = SystemClock.elapsedRealtime();
        PersistMgr.getInstance(mCtx).updateActiveTsSync(activeTs, activeTsFromBoot);
    }

    /**
     * Static so a resume can be recorded before the singleton exists. Only the most recent
     * non-ignorable resume is kept, and it is read once by the callback constructor.
     */
    static boolean hasActivityResumed;
    static String activityName;
    static int activityHashCode;

    public static void activityOnResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        // Uses ActivityUtils.autoFilter as it is at call time, which is its default of true until
        // initialize changes it.
        if (ActivityUtils.isIgnorableActivity(activity)) {
            return;
        }
        hasActivityResumed = true;
        activityName = activity.getClass().getCanonicalName();
        activityHashCode = activity.hashCode();
    }

    /**
     * 注册一个监听器 监听前后台切换和页面开始/结束
     *
     * @param listener 监听器
     */
    public void registerListener(AppLifecycleListener listener) {
        if (listener == null) {
            return;
        }
        callback.registerListener(listener);

        // 取消pending listener的监听 解决消息转发问题
        if (pendingLifecycleListener != null) {
            // The buffered events are replayed into the new listener first, in arrival order, and
            // only then is the buffer removed from the list.
            pendingLifecycleListener.consumePendingCallbacks(listener);
            unregisterListener(pendingLifecycleListener);
        }
    }

    /**
     * 删除生命周期监听器
     *
     * @param listener 监听器
     */
    public boolean unregisterListener(AppLifecycleListener listener) {
        if (listener == null) {
            return false;
        }
        return callback.unregisterListener(listener);
    }


    /**
     * 获取AppLifecycleDetector单例对象
     *
     * @return AppLifecycleDetector单例对象
     */
    public static AppLifecycleDetector getInstance() {
        if (ourInstance == null) {
            throw new IllegalStateException("#lifecycle# Must be initialized before getInstance");
        }

        return ourInstance;
    }

    /**
     * 初始化实例对象
     *
     * @param application application实例
     */
    public static void initialize(Application application) {
        initialize(application, true);
    }

    /**
     * 初始化实例对象
     *
     * @param application application实例
     * @param skipActivityNames activity黑名单 不需要去通知上游业务
     */
    public static void initialize(Application application, Set<String> skipActivityNames) {
        // If an instance already exists, autoFilter stays unchanged, but the names are still
        // added.
        initialize(application, false);
        ActivityUtils.skipActivityNames.addAll(skipActivityNames);
    }

    /**
     * 初始化实例对象
     *
     * @param application application实例
     * @param autoFilter 是否启用自动过滤
     */
    public static void initialize(Application application, boolean autoFilter) {
        // A null application is only logged. On first creation the constructor then fails when it
        // asks for the application context.
        if (application == null) {
            WKLog.e("#lifecycle# Argument application is null when initialize!");
        }

        if (ourInstance == null) {
            synchronized (AppLifecycleDetector.class) {

                if (ourInstance == null) {
                    // 替初始化之前的resume数据兜底
                    ourInstance = new AppLifecycleDetector(application);
                    // Set only when the instance is first created, so later initialize calls with
                    // another value have no effect.
                    ActivityUtils.autoFilter = autoFilter;
                }
            }
        }
    }
}

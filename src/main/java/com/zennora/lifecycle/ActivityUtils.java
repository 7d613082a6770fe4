/*
 * Decides whether an activity should be left out of lifecycle reporting. With autoFilter off, only
 * names in skipActivityNames are skipped. With it on, names in ignoredActivityNames are skipped,
 * and so are instances cached earlier, 1x1 windows, activities whose content view has no children,
 * and windows with a positive side under 20 px. Only the 1x1 and empty-content matches are
 * remembered in a weak map, keyed by the activity instance.
 */
package com.zennora.lifecycle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zennora.open.data.log.WKLog;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 部分activity不需要去通知上游业务
 * 由于此类Activity数量较多 没法每次手动去过滤 所以此类采取了自动过滤的逻辑 但可能会有误伤
 * 如果担心误伤 请调用AppLifecycleDetector.initialize时加上skipActivityNames参数
 */
public class ActivityUtils {

    /**
     * 是否启用自动过滤
     */
    public static boolean autoFilter = true;

    /**
     * activity黑名单 不需要去通知上游业务
     */
    public static Set<String> skipActivityNames = new HashSet<String>();

    /**
     * 已经知晓的需要过滤的activity名字
     */
    public static Set<String> ignoredActivityNames = new HashSet<String>();

    /**
     * 尽量采取弱引用 防止内存泄漏
     */
    private static WeakHashMap<Activity, Boolean> ignoredActivities = new WeakHashMap<Activity, Boolean>();

    /**
     * Synchronized on the class because it reads and writes shared static collections. It returns
     * false for null and whenever any check throws, so a failing check lets the activity be
     * reported.
     */
    static synchronized boolean isIgnorableActivity(Activity activity) {

        if (activity == null) {
            return false;
        }

        try {
            // skipActivityNames is consulted only in this branch. In auto mode it has no effect
            // and ignoredActivityNames is used instead.
            if (!autoFilter) {
                if (skipActivityNames.contains(activity.getClass().getCanonicalName())) {
                    return true;
                }
                return false;
            }

            if (ignoredActivityNames.contains(activity.getClass().getCanonicalName())) {
                return true;
            }

            // 先判断一下当前activity的宽高是否为1
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();

            WKLog.v("#lifecycle# check is ignore activity[%s] info[%sx%s]"
                    , activity.toString()
                    , layoutParams.height
                    , layoutParams.width);

            // A cached instance stays ignored for as long as it is alive, even if its window later
            // grows.
            if (ignoredActivities.containsKey(activity)) {
                WKLog.d("#lifecycle# ignore cached ignore activity[%s]", activity);
                return true;
            } else if (layoutParams.height == 1 && layoutParams.width == 1) {
                WKLog.d("#lifecycle# ignore one pixel activity[%s]", activity);
                ignoredActivities.put(activity, true);
                return true;
            } else {

                // A lookup failure leaves contentView null, so the empty-content check is skipped
                // and the size check still runs.
                View contentView = null;
                try {
                    contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                } catch (Throwable e) {
                    WKLog.wtf(e, "#lifecycle# get contentView error");
                }

                //contentView存在且是空viewgroup则添加到黑名单中
                if (contentView != null && contentView instanceof ViewGroup) {
                    if (((ViewGroup) contentView).getChildCount() == 0) {
                        WKLog.d("#lifecycle# ignore contentView empty activity[%s]", activity);
                        ignoredActivities.put(activity, true);
                        return true;
                    }
                }

                //定义activity大小宽高小于20px认为是属于hide的activity dummy activity
                if (layoutParams.height > 0 && layoutParams.height < 20
                        || layoutParams.width > 0 && layoutParams.width < 20) {
                    WKLog.d("#lifecycle# ignore small pixel activity[%s]", activity);
                    return true;
                }

            }

        } catch (Throwable t) {
            WKLog.wtf(t, "check activity error");
        }

        return false;
    }
}

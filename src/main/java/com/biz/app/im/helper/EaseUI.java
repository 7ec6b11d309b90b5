/*
 * Tracks resumed activities in a list with the most recent first, so isForegroundActivity can tell
 * whether a given activity is the one on screen. Lifecycle callbacks push an activity on resume
 * and remove it on pause or destroy. All access to the list is synchronized.
 */
package com.biz.app.im.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * IM 界面辅助: 记录当前在前台的 Activity, 只有前台界面弹出订单消息对话框
 */
public class EaseUI {
    private static EaseUI instance;
    /**
     * 已显示(resumed)的 Activity, 最新的在最前
     */
    private final List<Activity> activityList = new ArrayList<>();

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * 跟踪应用内 Activity 的前后台切换
     */
    public synchronized void init(Context context) {
        // Clears any earlier entries before the callbacks are registered.
        activityList.clear();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                pushActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Removing on pause means the list normally holds only the resumed activity.
                // Removing on destroy as well ensures a destroyed activity never stays listed.
                popActivity(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                popActivity(activity);
            }
        });
    }

    public synchronized void pushActivity(Activity activity) {
        // Removing first and then inserting at index 0 keeps each activity in the list at most
        // once, at the head.
        activityList.remove(activity);
        activityList.add(0, activity);
    }

    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 该 Activity 是否在前台
     */
    public synchronized boolean isForegroundActivity(Activity activity) {
        // Returns false on an empty list, for example while every activity is paused. The check
        // compares references, not equals.
        return !activityList.isEmpty() && activityList.get(0) == activity;
    }
}

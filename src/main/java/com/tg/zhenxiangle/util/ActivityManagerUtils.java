/*
 * Keeps one process-wide list of Activities, in the order pushed, so that exitApp can finish them
 * all at once. getInstance creates the holder lazily and is synchronized so two first calls cannot
 * build two.
 */
package com.tg.zhenxiangle.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的 Activity 栈，用于退出整个 APP
 */
public class ActivityManagerUtils {
    private static ActivityManagerUtils instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManagerUtils getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtils();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束所有 Activity
     */
    public void exitApp() {
        // Loops over a copy so that a removal during the loop, such as through popActivity, cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Clearing drops every reference, so later pushes start from an empty list.
        activities.clear();
    }
}

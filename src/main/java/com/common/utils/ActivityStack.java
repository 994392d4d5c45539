/*
 * Keeps one static list of activities in the order they were added, and treats the last one as the
 * top. Callers add and remove activities explicitly, and the list holds strong references until
 * they are removed. Only finishAllActivityExceptClass and exitApp call finish(); the other removal
 * methods just drop entries from the list.
 */
package com.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理类
 */

public class ActivityStack
{

    private ActivityStack()
    {
    }

    private static List<Activity> sActivities = new ArrayList<>();

    /**
     * 返回栈顶的activity，栈为空时返回null
     */
    public static Activity getTopActivity()
    {
        // The null check never fails because the list is created at class load, so only an empty
        // list returns null.
        if (sActivities != null && !sActivities.isEmpty())
        {
            int index = sActivities.size() - 1;
            Activity activity = sActivities.get(index);
            return activity;
        }
        return null;
    }

    /**
     * 将activity添加到栈中
     */
    public static void addActivity(Activity activity)
    {
        sActivities.add(activity);
    }

    /**
     * 移除指定的activity
     */
    public static void removeActivity(Activity activity)
    {
        sActivities.remove(activity);
    }

    /**
     * 从栈中移除第一个属于指定类的activity
     */
    public static void finishActivity(Class<? extends Activity> activity2)
    {
        for (Activity activity : sActivities)
        {
            // The class must match exactly, so a subclass of the given class does not match.
            if (activity.getClass().equals(activity2))
            {
                sActivities.remove(activity);
                // Returning right after remove means the for-each iterator is not advanced over
                // the changed list.
                return;
            }
        }
    }

    /**
     * 从栈中移除指定的activity
     */
    public static void finishActivity(Activity activity)
    {
        sActivities.remove(activity);
    }

    /**
     * 关闭除指定类以外的所有activity
     */
    public static void finishAllActivityExceptClass(Class<? extends Activity> activity2)
    {
        for (int i = 0; i < sActivities.size(); i++)
        {
            Activity activity = sActivities.get(i);
            if (!activity.getClass().equals(activity2))
            {
                sActivities.remove(activity);
                activity.finish();
                // remove shifts later entries left, so the index steps back. Example: with [A, B,
                // C] and B removed at i=1, C moves to index 1 and would be skipped without i--.
                i--;
            }
        }
    }

    /**
     * 退出应用程序
     */
    public static void exitApp()
    {
        while (sActivities.size() > 0)
        {
            Activity activity = sActivities.get(0);
            activity.finish();//系统finish
            // Index 0 is always taken, so activities finish oldest first until the list is empty.
            sActivities.remove(0);//程序移除
        }
    }
}

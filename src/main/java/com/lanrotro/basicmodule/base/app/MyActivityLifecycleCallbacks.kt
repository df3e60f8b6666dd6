/*
 * Keeps activities in creation order, adding each on create and removing it on destroy. exitApp
 * finishes all of them and empties the list at once.
 */
package com.lanrotro.basicmodule.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/** 记录打开中的 Activity，最后一个为当前顶部的 Activity */
class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val activityList = LinkedList<Activity>()

    fun getCurrentActivity(): Activity? = activityList.lastOrNull()

    /**
     * Returns the live list, not a copy, so a caller's changes alter the tracking.
     */
    fun getActivityList(): LinkedList<Activity> = activityList

    fun exitApp() {
        // Iterating over a copy lets the list change during the loop. Clearing right after makes
        // getCurrentActivity return null before the destroy callbacks arrive, and their later
        // remove calls find nothing.
        activityList.toList().forEach { it.finish() }
        activityList.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityList.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/*
 * Keeps one process-wide stack of live activities behind a single shared instance. Callers add
 * activities with addActivity and remove them with finishActivity. finishAllActivity closes every
 * registered activity at once. The static isAppRunning reports true when the stack has any entry,
 * or when the system's running tasks include one whose base activity belongs to this package.
 */
package com.lannovia.milai.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {

    /**
     * Static, so the stack belongs to the whole process rather than to the instance; each entry
     * stays referenced until it is removed or the stack is cleared.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈中移除指定的Activity（在它的onDestroy中调用，它已在结束）
     */
    public void finishActivity(Activity activity) {
        // Only drops the reference and never calls finish(); a null argument is ignored, and an
        // activity not in the stack leaves it unchanged.
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            // Activities already finishing are skipped, so finish() is not called on them a second
            // time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than inside it, because removing entries while the
        // for-each iterator walks the stack would throw ConcurrentModificationException.
        activityStack.clear();
    }

    /**
     * 应用是否在运行（有打开的界面）
     */
    public static boolean isAppRunning(Context context) {
        if (!activityStack.isEmpty()) {
            return true;
        }
        // The system is only asked when the stack is empty; a non-empty stack answers true at
        // once.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 running tasks and returns true on the first whose base activity has
        // this app's package name; tasks with no base activity are skipped.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && context.getPackageName().equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}

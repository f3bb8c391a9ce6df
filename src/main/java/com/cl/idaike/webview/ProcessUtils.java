/*
 * Finds the current process's name by matching its pid against the running app processes that
 * ActivityManager reports.
 */
package com.cl.idaike.webview;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {
    /**
     * 获取当前进程名
     */
    public static String getAppProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfo = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfo) {
            if (pid == appProcess.pid) {
                return appProcess.processName;
            }
        }
        // Reached when no listed process has this pid, so callers must handle a null result.
        return null;
    }
}

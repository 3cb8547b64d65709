/*
 * Finds the name of the process the code runs in by matching its pid against the running
 * processes, falling back to the package name when the system gives no list or no match.
 */
package com.eltero.joker.urils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class CommonUtils {

    /**
     * 获取当前进程名；找不到时为包名
     */
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return context.getPackageName();
    }
}

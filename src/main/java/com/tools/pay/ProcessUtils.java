/*
 * Works out and caches the current process name so the app can tell its main process, whose name
 * equals the package name, from secondary ones. It also offers a separate uncached read of
 * /proc/self/cmdline.
 */
package com.tools.pay;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public final class ProcessUtils {
    public static String cachedProcessName;

    public static boolean isMainProcess(Context context) {
        // Called to fill cachedProcessName; its return value is ignored.
        getProcessName(context);
        Log.e("", StringBuilderHelper.createBuilder("process name : ").append(cachedProcessName).toString());
        String processName = cachedProcessName;
        String packageName = context.getPackageName();
        // Only a name starting with the package name can count as non-main. For package "com.x",
        // "com.x:push" gives false, "com.x" gives true, and an empty or unrelated name gives true.
        if (!TextUtils.isEmpty(processName) && processName.startsWith(packageName)) {
            return packageName.equals(processName);
        }

        return true;
    }

    public static String getProcessName(Context context) {
        // A null or empty result is not treated as cached, so the next call tries again.
        if (TextUtils.isEmpty(cachedProcessName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cachedProcessName = Application.getProcessName();
            } else {
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Method currentProcessNameMethod = activityThreadClass.getDeclaredMethod("currentProcessName");
                    cachedProcessName = (String) currentProcessNameMethod.invoke(null);
                } catch (Exception e) {
                    // If the reflective call fails, the package name is cached instead, so
                    // isMainProcess then reports true.
                    cachedProcessName = context.getPackageName();
                }
            }
        }
        return cachedProcessName;
    }

    /** The name the kernel holds for this process (/proc/self/cmdline), or null when it can't be read. */
    public static String readProcessName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            String line = reader.readLine();
            // cmdline separates its arguments with NUL characters, so the text is cut at the first
            // NUL. Without a NUL the whole line is returned, and for an empty file the null line
            // is returned as null.
            int end = line == null ? -1 : line.indexOf('\0');
            return end < 0 ? line : line.substring(0, end);
        } catch (IOException e) {
            return null;
        }
    }
}

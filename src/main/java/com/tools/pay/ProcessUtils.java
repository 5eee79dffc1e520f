package com.tools.pay;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public final class ProcessUtils {
    public static String cachedProcessName;

    public static boolean isMainProcess(Context context) {
        if (TextUtils.isEmpty(cachedProcessName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cachedProcessName = Application.getProcessName();
            } else {
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Method currentProcessNameMethod = activityThreadClass.getDeclaredMethod("currentProcessName");
                    cachedProcessName = (String) currentProcessNameMethod.invoke(null);
                } catch (Exception e) {
                    cachedProcessName = context.getPackageName();
                }
            }
        }
        Log.e("", StringBuilderHelper.createBuilder("process name : ").append(cachedProcessName).toString());
        String processName = cachedProcessName;
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(processName) && processName.startsWith(packageName)) {
            return packageName.equals(processName);
        }

        return true;
    }
}

/*
 * Static root-probe helpers: a reflective system-property read and a check for su or superuser
 * files at fixed paths. rooted is a nullable cache that stays null until a result is stored in it.
 */
package app.applog;

import java.io.File;
import java.lang.reflect.Method;

/** Root checks for the report parameters; the result is cached in [rooted]. */
public final class GsonHolder {
    public static Boolean rooted;

    public static String getSystemProperty(String key) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class);
            // An empty value comes back as it is, and any Throwable, errors included, gives null.
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean checkRootFiles() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su"};
        for (String path : paths) {
            // The first path that exists ends the search with true.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}

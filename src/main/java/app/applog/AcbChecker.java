/*
 * Reads whether accessibility is switched on and, only when that secure setting equals 1, splits
 * the enabled-services string on ':' into a list. UrlBuilder turns "list is non-empty" into the
 * a11y flag and caches it in accessibilityEnabled.
 */
package app.applog;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.tools.pay.AppInfoCache;

import java.util.ArrayList;

public final class AcbChecker {

    /**
     * Null until UrlBuilder.buildUrl first fills it. Once set, buildUrl reuses it instead of
     * reading the settings again.
     */
    public static Boolean accessibilityEnabled;

    public static ArrayList getAccessibilityServices(Context context) {
        ArrayList<String> resultList = new ArrayList<>();
        try {
            // getInt without a default throws SettingNotFoundException when the setting is absent,
            // and the catch below then returns the empty list.
            int accessEnabled = 
                Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), 
                    "accessibility_enabled");

            TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
            if (accessEnabled == 1) {
                String settingValue = 
                    AppInfoCache.getEnabledAccessibilityServices(context.getApplicationContext().getContentResolver());
                    
                if (settingValue != null) {
                    colonSplitter.setString(settingValue);
                    while (colonSplitter.hasNext()) {
                        String service = colonSplitter.next();
                        resultList.add(service);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Never null. An empty list means accessibility is off, the setting is missing, or reading
        // it failed.
        return resultList;
    }
}

/*
 * Fetches the ibu config from the reporter's base URL plus /ibu. isEnabled allows a fetch only
 * when encryption is on in AppConfig and no config is cached yet. handleResponse accepts only
 * result == 1. It then caches result and iss as JSON under key_ibu_config, calls the anti-fraud
 * init listener when an init config exists, and reports xh_is_ibu.
 */
package app.applog;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util2.ReportLogger;

import com.base.subscribe.InitListener;
import com.base.subscribe.SubInitManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class IbuConfigLoader extends RetryableLoader {

    public static final IbuConfigLoader instance = new IbuConfigLoader();

    public IbuConfigLoader() {
    }

    @NonNull
    @Override
    public final String getReportPath() {

        String baseUrl = AnalyticsReporter.getBaseUrl();
        StringBuilder url = new StringBuilder();
        url.append(baseUrl);
        url.append("/ibu");
        return url.toString();
    }

    @Override
    public final boolean handleResponse(@NonNull JSONObject json) {
        int result = json.optInt("result", 0);
        int iss = json.optInt("iss", 0);

        // Any other result returns false and caches nothing, including a missing result that
        // defaults to 0, so isEnabled still reports the config as missing.
        if (result != 1) {
            return false;
        }

        Log.d("XHReportSdk", "ibu结果拉取成功");

        JSONObject ibuConfig = null;
        try {
            JSONObject data = new JSONObject();
            data.put("result", result);
            data.put("iss", iss);
            ibuConfig = data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Once this is stored, PrefsHelper.getIbuConfig returns non-null, and isEnabled returns
        // false on later checks.
        if (ibuConfig != null) {
            SharedPreferences p = PrefsHelper.getPrefs();
            p.edit().putString("key_ibu_config", ibuConfig.toString()).apply();
        }

        AppConfig b = AnalyticsReporter.config;
        // The listener is called only when AppConfig carries an initConfig. A null config,
        // initConfig or listener skips this step.
        if ((b != null ? b.initConfig : null) != null) {
            SubInitManager manager = SubInitManager.INSTANCE;
            InitListener listener = manager.getInitListener();
            if (listener != null) {
                listener.initAntiFraud();
            }
        }

        AnalyticsReporter.reportEvent("xh_is_ibu", null, false);
        return true;
    }

    @NonNull
    @Override
    public final String getEventName() {
        return "IbuConfigLoader";
    }

    @Override
    public final boolean isEnabled() {
        AppConfig b = AnalyticsReporter.config;
        // Encryption must be on; otherwise no fetch happens even when nothing is cached.
        boolean enabled = b != null && b.enableEncrypt;
        if (!enabled) {
            return false;
        }

        IbuConfig config = PrefsHelper.getIbuConfig();
        boolean shouldSend = config == null;
        if (shouldSend) {
            ReportLogger.debug("IbuConfigLoader 数据为空，需尝试拉取");
        }
        return shouldSend;
    }
}

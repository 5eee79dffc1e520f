/*
 * Mutable settings holder with public fields; serviceClasses starts as null, enableDefault starts
 * as true, and every other field starts at the Java default (null or false).
 */
package app.applog;

import androidx.annotation.Nullable;

import java.util.List;

public final class AppConfig {
        public String host;
        public String appKey;
        public ReportCallbackBase initConfig;
        public boolean enableLog;
        public boolean enableEncrypt;
        public boolean enableAb;
        public String appName;
        public String versionName;
        public DeviceIdentifier deviceIdentifier;
        public String channel;
        public String region;
        @Nullable
        public List<Class<?>> serviceClasses = null;
        public boolean enableDefault = true;
    }

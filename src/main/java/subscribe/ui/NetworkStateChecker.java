/*
 * Reports whether the active network offers internet access. The constructor reads the
 * connectivity manager once to seed connected, then builds a NetworkCallbackHolder with this
 * instance. On API 24 and up, isConnected returns that stored flag; on older versions it queries
 * the active network again on each call. instanceLazy exposes a shared instance.
 */
package subscribe.ui;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.base.subscribe.SubInitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkStateChecker {
    
    public final ConnectivityManager connectivityManager;
    
    public boolean connected;
    
    public final NetworkCallbackHolder networkCallback;
    
    public static final Lazy instanceLazy;
    
    public NetworkStateChecker() {
        boolean connected = false;
        this.connectivityManager = ContextCompat.getSystemService(
                SubInitManager.INSTANCE.getAppContext$page_subscribe_release(), ConnectivityManager.class);
        // Without a connectivity manager or active-network capabilities, the result stays false.
        if (this.connectivityManager != null) {
            NetworkCapabilities networkCapabilities =
                    this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                // 12 = NetworkCapabilities.NET_CAPABILITY_INTERNET
                if (networkCapabilities.hasCapability(12)) {
                    connected = true;
                }
            }
        }
        this.connected = connected;
        this.networkCallback = new NetworkCallbackHolder(this);
    }
    
    public boolean isConnected() {
        // On API 24 and up, the answer is only as current as the last write to connected.
        if (Build.VERSION.SDK_INT >= 24) {
            return this.connected;
        }
        boolean z = false;
        if (this.connectivityManager != null) {
            NetworkCapabilities networkCapabilities =
                    this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                if (networkCapabilities.hasCapability(12)) {
                    z = true;
                }
            }
        }
        return z;
    }
    
    static {
        // SYNCHRONIZED mode means NetworkCheckerInitializer runs only once, even when several
        // threads ask first.
        instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkCheckerInitializer.INSTANCE);
    }
}

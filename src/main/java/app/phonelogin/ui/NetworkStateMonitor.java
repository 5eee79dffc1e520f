/*
 * Holds a single, lazily created record of whether the device currently has an internet-capable
 * active network. It reads this once at creation from the application's ConnectivityManager. It
 * then passes itself to a NetworkWatcher.
 */
package app.phonelogin.ui;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.core.content.ContextCompat;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkStateMonitor {
    /**
     * The instance is created on the first getValue call, under a lock, so concurrent first calls
     * share one instance.
     */
    public static final Lazy<NetworkStateMonitor> networkLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkStateMonitor::new);
    public final ConnectivityManager connectivityManager;
    /**
     * Set in the constructor from the active network's capabilities. It is not a field that
     * updates by itself.
     */
    public boolean connected;

    public NetworkStateMonitor() {
        this.connectivityManager = ContextCompat.getSystemService(PhoneLoginHelper.INSTANCE.getApplication$phoneloginlib_release(), ConnectivityManager.class);
        ConnectivityManager connectivityManager = this.connectivityManager;
        boolean active = false;
        if (connectivityManager != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                // A missing active network or missing capabilities means not connected.
                active = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        this.connected = active;

        // Built after connected has been set, so the watcher sees the initial state.
        new NetworkWatcher(this);
    }
}

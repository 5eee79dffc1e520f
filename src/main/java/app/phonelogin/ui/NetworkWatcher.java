/*
 * Sets the monitor's connected flag from default-network callbacks and registers itself in its
 * constructor. With no manager on the monitor it is never registered, and the flag is left
 * unchanged.
 */
package app.phonelogin.ui;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Keeps NetworkStateMonitor.connected current: registers a default-network callback on the monitor's manager.
 */
public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final NetworkStateMonitor monitor;

    public NetworkWatcher(NetworkStateMonitor monitor) {
        this.monitor = monitor;
        if (monitor.connectivityManager != null) {
            monitor.connectivityManager.registerDefaultNetworkCallback(this);
        }
    }

    @Override
    public void onAvailable(Network network) {
        monitor.connected = true;
    }

    @Override
    public void onLost(Network network) {
        monitor.connected = false;
    }
}

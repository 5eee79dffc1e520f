/*
 * Two ways to tell whether traffic may go through a VPN. isVpnInterfaceUp scans interface names
 * and needs no permission. isVpnNetworkActive asks ConnectivityManager whether the active network
 * has the VPN transport.
 */
package app.applog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public final class NetworkUtils {
    // 檢測是否存在 VPN 介面（無需權限）
    public static boolean isVpnInterfaceUp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                // name carries over between loop passes. It is replaced only for an interface that
                // is up, so a down interface is tested with the last up interface's name, or with
                // "" before any.
                String name = "";
                for (NetworkInterface nif : Collections.list(interfaces)) {
                    if (nif.isUp()) {
                        name = nif.getName();
                    }
                    // Substring match, so "tun0" matches "tun" and "ppp0" matches "ppp".
                    if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                        return true;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false whenever the service, the active network or its capabilities are null. The
     * Class-based getSystemService and getActiveNetwork need API 23.
     */
    public static boolean isVpnNetworkActive(Context context) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        }
        return false;
    }
}

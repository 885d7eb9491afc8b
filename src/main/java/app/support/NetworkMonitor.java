/*
 * Tells listeners whether the device is online, and stays registered for connectivity broadcasts
 * only while it has listeners. addListener and removeListener update the set and then call
 * updateRegistration, which registers or unregisters this receiver with the stored context. The
 * registered flag keeps it from registering twice or unregistering when not registered. Each
 * broadcast and each addListener call re-checks the active network and passes the result to every
 * listener.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.common.player.DebugLog;

import com.altenix.official.BaseApplication;

import java.util.HashSet;
import java.util.Set;

public class NetworkMonitor extends BroadcastReceiver {

    public interface NetworkListener {
        void onConnectivityChanged(boolean isConnected);
    }


    public final static String TAG = "b.f.a.d.e";
    public static NetworkMonitor instance;

    public final Context context;
    public Set<NetworkListener> listeners = new HashSet<>();
    public boolean registered = false;

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor(BaseApplication.getAppContext());
        }
        return instance;
    }

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // All three must hold, so a network that is available but still connecting counts as
        // offline.
        return netInfo != null && netInfo.isAvailable() && netInfo.isConnected();

    }

    public final void notifyListeners() {
        boolean isConnected = isOnline();
        DebugLog.debug(TAG, "onUpdateRequested: isConnected: " + isConnected);

        // A HashSet gives no fixed order, so listeners must not depend on being called in any
        // particular order.
        for (NetworkListener listener : listeners) {
            listener.onConnectivityChanged(isConnected);
        }
    }

    public final void updateRegistration() {

        if (this.listeners.size() > 0) {
            if (registered) return;
            registered = true;

            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // From here on, connectivity broadcasts reach onReceive, which re-checks and notifies.
            this.context.registerReceiver(this, filter);
        } else {
            if (!registered) return;

            registered = false;
            this.context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        notifyListeners();
    }


    public void addListener(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        // Every listener, not only the new one, gets the current state at once.
        notifyListeners();
        updateRegistration();
    }

    public void removeListener(NetworkListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }

        updateRegistration();
    }
}

/*
 * One shared agent keeps its handlers and switches in memory, while the registration token is kept
 * in SharedPreferences, so it stays the same across restarts. register calls back at once, on the
 * caller's thread. deliver respects the enabled switch, while click ignores it.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.entity.UMessage;

import java.util.UUID;

/**
 * Stand-in for Umeng's push SDK (the served version lacks the calls the app makes; the push service cannot be
 * reached here). Registration hands out a device token kept on this device, switches are kept locally, and
 * {@link #deliver} and {@link #click} hand a message to the app's handlers as the service would.
 */
public final class PushAgent {
    /** The served Umeng common SDK takes a push SDK with this field as one of 6.2 or newer, which this stands for. */
    private static final boolean isZyb = true;
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    public boolean enabled = true;
    public boolean packageListenerEnabled = true;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setPackageListenerEnable(boolean enable) {
        packageListenerEnabled = enable;
    }

    public void register(UPushRegisterCallback callback) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void enable(UPushSettingCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(UPushSettingCallback callback) {
        enabled = false;
        callback.onSuccess();
    }

    public void onAppStart() {
    }

    public void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void deliver(UMessage message) {
        if (enabled && messageHandler != null) {
            messageHandler.dealWithNotificationMessage(context, message);
        }
    }

    public void click(UMessage message) {
        if (clickHandler != null) {
            clickHandler.launchApp(context, message);
        }
    }
}

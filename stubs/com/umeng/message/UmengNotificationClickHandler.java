package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Part of the Umeng push stand-in: told when the user taps a pushed notification. */
public class UmengNotificationClickHandler {
    /**
     * Does nothing here; Umeng's handler opens the app's launch screen.
     */
    public void launchApp(Context context, UMessage message) {
    }
}

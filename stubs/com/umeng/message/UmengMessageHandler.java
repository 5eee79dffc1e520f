package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Part of the Umeng push stand-in: told of each message that arrives. */
public class UmengMessageHandler {
    /**
     * Shows nothing here; Umeng's handler shows the message as a notification.
     */
    public void dealWithNotificationMessage(Context context, UMessage message) {
    }
}

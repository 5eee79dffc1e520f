package com.umeng.message.api;

/** Part of the Umeng push stand-in (see PushAgent). */
public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}

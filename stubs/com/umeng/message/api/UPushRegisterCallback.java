package com.umeng.message.api;

/** Part of the Umeng push stand-in (see PushAgent). */
public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}

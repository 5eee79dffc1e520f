/*
 * Each event is stored as JSON with event, params and type.
 */
package com.bytedance.applog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ByteDance's AppLog SDK, which no registry serves: it keeps the events relayed to it in memory
 * instead of sending them to ByteDance.
 */
public final class AppLog {
    public static final List<JSONObject> events = new ArrayList<>();

    public static synchronized void onEventV3(String event, JSONObject params, int eventType) {
        try {
            events.add(new JSONObject().put("event", event).put("params", params).put("type", eventType));
        } catch (Exception ignored) {
        }
    }
}

package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** Part of the Umeng push stand-in: a pushed message. */
public class UMessage {
    public String title;
    public String content;
    public Map<String, String> extra = new HashMap<>();
}

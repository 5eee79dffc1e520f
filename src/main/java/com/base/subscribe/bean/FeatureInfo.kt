package com.base.subscribe.bean

/** A VIP feature that the expiry dialog lists: its icon (a URL or resource) and its text. */
class FeatureInfo(val icon: Any?, val msg: String?)

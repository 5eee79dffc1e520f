package com.base.subscribe.bean

/** Honor IAP start-up settings; used only where Honor pay is supported. */
data class HonorInitConfig(val appId: String?, val cpId: String?, val callback: Any? = null)

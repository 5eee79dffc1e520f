/*
 * A no-argument callback that, when invoked, opens CameraActivity with the type of the watermark
 * item it was given.
 */
package com.mivozo.camera.home

import android.content.Context
import app.watermark.ui.Watermark as WatermarkItem

class CameraLaunchAction(context: Context, item: WatermarkItem) : () -> Unit {

    private val context = context
    private val tool = item

    override fun invoke() {
            val type = tool.type
            CameraActivity.start(context, type)
        }
}

/*
 * Shows one saved photo or video. launch puts the Uri under "photo_uri", and initView reads it
 * back and has Glide load it into the image view. The back button's clicks go to a
 * DialogCancelListener built with 2 and this activity.
 */
package com.mivozo.camera.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import app.pay.dialog2.DialogCancelListener
import base.BaseActivity
import com.bumptech.glide.Glide
import com.mivozo.camera.R

/** Shows the photo or video just saved to the gallery ("photo_uri"). */
class PhotoResultActivity : BaseActivity() {
    override fun inflateLayout() = layoutInflater.inflate(R.layout.activity_take_photo_result, null, false)

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(DialogCancelListener(2, this))
        val uri: Uri? = intent.getParcelableExtra("photo_uri")
        Glide.with(this).load(uri).into(findViewById(R.id.iv_photo))
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, uri: Uri) {
            context.startActivity(Intent(context, PhotoResultActivity::class.java).putExtra("photo_uri", uri))
        }
    }
}

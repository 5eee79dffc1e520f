/*
 * Receives the brand bitmap that Glide decodes for a WatermarkView and sizes the owner's brandIm
 * view to fit the watermark's first recorded size. It then shows the image in place of the
 * selectIm prompt and posts an enabled WatermarkOptions on the EventBus. Clearing the load puts
 * the placeholder back.
 */
package watermark

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.EventBus
import android.app.Activity

class BrandImageTarget(private val owner: WatermarkView) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        owner.binding.brandIm.isVisible = true
        // Keep the original size if it fits, otherwise scale down relative to the initial watermark size
        if (owner.initWidth >= resource.width && owner.initHeight >= resource.height) {
            val params = owner.binding.brandIm.layoutParams
            params.height = resource.height
            params.width = resource.width
        } else if (resource.width > resource.height) {
            // Landscape bitmaps take half the initial width: with initWidth 400 and a 1000x500
            // bitmap, the ratio is 0.5*400/1000 = 0.2, giving 200x100.
            val ratio = 0.5f * owner.initWidth / resource.width
            val params = owner.binding.brandIm.layoutParams
            params.width = (resource.width * ratio).toInt()
            params.height = (resource.height * ratio).toInt()
        } else {
            // Portrait and square bitmaps take 80% of the initial height: with initHeight 200 and
            // a 300x600 bitmap, the ratio is about 0.267, giving 80x160.
            val ratio = 0.8f * owner.initHeight / resource.height
            val params = owner.binding.brandIm.layoutParams
            params.height = (resource.height * ratio).toInt()
            params.width = (resource.width * ratio).toInt()
        }
        owner.binding.selectIm.isVisible = false
        owner.binding.brandIm.setImageBitmap(resource)

        // Every subscriber for WatermarkOptions on the default EventBus gets this new instance
        // with enabled set to true.
        WatermarkOptions().apply {
            enabled = true
        }.also { EventBus.getDefault().post(it) }
        (owner.context as? Activity)?.runOnUiThread {
            UI.errorToast(owner.context.getString(R.string.watermark_use_brand_image_tip))
        }
    }

    /**
     * Called when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // After this callback Glide may reuse the bitmap, so swapping in the placeholder drops the
        // view's reference to it.
        owner.binding.brandIm.setImageDrawable(placeholder)
        (owner.context as? Activity)?.runOnUiThread {
            UI.errorToast(owner.context.getString(R.string.watermark_no_use_brand))
        }
    }
}

/*
 * Banner image factory whose data items are already ImageViews, so each one is returned unchanged
 * as its own view.
 */
package app.subscribe

import android.widget.ImageView
import com.global.pay.ui.view.BannerView

class ImageViewCreator : BannerView.ImageFactory<ImageView, ImageView> {
    override fun createView(data: ImageView): ImageView {
        return data
    }
}

/*
 * Finds the three views of one feature cell in the expiry dialog's feature list once, when built
 * from the cell's root.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.base.subscribe.R

/** The views of layout_vip_expire_feature_item: the box the adapter places, its icon and its text. */
class LayoutVipExpireFeatureItemBinding(val root: View) {
    /**
     * All lookups run in the constructor, so the root must already contain content_box, image and
     * text.
     */
    val contentBox: View = root.findViewById(R.id.content_box)
    val image: ImageView = root.findViewById(R.id.image)
    val text: TextView = root.findViewById(R.id.text)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LayoutVipExpireFeatureItemBinding(inflater.inflate(R.layout.layout_vip_expire_feature_item, parent, attach))
    }
}

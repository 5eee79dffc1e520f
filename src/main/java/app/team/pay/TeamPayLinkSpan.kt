/*
 * A clickable text span that triggers the shared buy action on tap and draws in the link colour
 * without a shadow.
 */
package app.team.pay

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mivozo.camera.R
import com.mivozo.camera.team.pay.TeamPayActivity
import pay.PayHelper

class TeamPayLinkSpan(activity: TeamPayActivity) : ClickableSpan() {
    val activity: TeamPayActivity = activity

    override fun onClick(widget: View) {
        // Does nothing when no buy handler is set.
        PayHelper.onBuyClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = activity.resources.getColor(R.color.color_link_btn)
        ds.clearShadowLayer()
    }
}

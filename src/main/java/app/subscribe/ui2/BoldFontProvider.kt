/*
 * Hands Lottie the platform bold typeface, whatever font name an animation asks for.
 */
package app.subscribe.ui2

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

class BoldFontProvider : FontAssetDelegate() {
	override fun fetchFont(name: String?): Typeface {
		return Typeface.DEFAULT_BOLD
	}
}

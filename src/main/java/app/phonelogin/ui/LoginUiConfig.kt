package app.phonelogin.ui

import android.graphics.drawable.Drawable

/** Texts and images of the one-key auth page and its agreement dialog. */
data class LoginUiConfig(
    val protocolName: String,
    val termUrl: String,
    val sloganTxt: String,
    val navTitle: String,
    val navLeftImg: Drawable?,
    val dialogTitKey: String,
    val dialogConfirmKey: String,
    val dialogConfirmBgImg: Drawable?,
    val dialogCancelKey: String,
)

/*
 * A dialog built entirely in its init block: it inflates the call layout, makes the window
 * transparent, writes the service number and wires the two buttons. phoneNumber is declared above
 * init, so it is read from resources before init runs and is ready for the text view.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.subscribe.ui2.FragmentClickListener
import com.mivozo.camera.R
import subscribe.ui.DispatchClickListener

/**
 * Customer-service dialog: shows the service line; its call button opens the dialer with the number
 * (DispatchClickListener kind 4) and cancel closes it (FragmentClickListener kind 3).
 */
class CallDialog(context: Context) : Dialog(context) {

    /** The service line is not in the tree: it is the string setting service_phone_number. */
    val phoneNumber: String = context.getString(R.string.service_phone_number)

    init {
        // Inflated without a parent; setContentView then places it in the dialog's window.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_call, null, false)
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(root)
        root.findViewById<TextView>(R.id.tv_phone_num).text = phoneNumber
        root.findViewById<View>(R.id.tv_confirm).setOnClickListener(DispatchClickListener(4, this))
        root.findViewById<View>(R.id.tv_cancel).setOnClickListener(FragmentClickListener(3, this))
    }
}

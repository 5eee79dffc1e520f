/*
 * Inflate listener for a notice stub that wires the inflated view's back button to a
 * NoticeBackClickListener for the fragment with 2, and makes the view clickable.
 */
package app.team.ui

import android.view.View
import android.view.ViewStub
import app.ui.NoticeBackClickListener

class ViewStubInflateListener(private val owner: PhotoListFragment) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        view.apply {
            findViewById<View>(R.id.error_back).setOnClickListener(
                NoticeBackClickListener(owner, 2)
            )
            isClickable = true
        }
    }
}

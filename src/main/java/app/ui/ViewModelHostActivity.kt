/*
 * An open FragmentActivity base that gives subclasses a SubscribeViewModel through a lazy
 * property. onCreate only defers to the superclass.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.subscribe.SubscribeViewModel

open class ViewModelHostActivity :  FragmentActivity() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * The view model is created on first access.
     */
    val viewModel: SubscribeViewModel by lazy {
        // Built directly rather than through a ViewModelProvider, so each activity instance owns
        // its own copy.
        SubscribeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}

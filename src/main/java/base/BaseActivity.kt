/*
 * When inflateLayout returns null, onCreate returns early and skips both setContentView and
 * initView, so such a screen must do its own setup.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The app's base screen: a subclass gives its content view (inflateLayout), then sets it up in initView. */
abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = inflateLayout() ?: return
        setContentView(content)
        // initView runs after setContentView, so it can already find views in the content.
        initView()
    }

    /** The content view; a screen that sets its own in onCreate gives none. */
    open fun inflateLayout(): View? = null

    open fun initView() {}
}

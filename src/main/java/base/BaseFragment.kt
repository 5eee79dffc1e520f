/*
 * Runs a fixed order: handleArguments gets the arguments in onCreate, getRootView supplies the
 * view in onCreateView, and initView runs in onViewCreated.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The app's base fragment: its arguments (handleArguments), its root view (getRootView), then initView. */
abstract class BaseFragment : Fragment() {
    /**
     * Tagged with the concrete subclass's simple name, because javaClass is the runtime class.
     */
    protected val logger = Logger(javaClass.simpleName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { handleArguments(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getRootView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    open fun getRootView(): View? = null

    open fun handleArguments(arguments: Bundle) {}

    open fun initView() {}
}

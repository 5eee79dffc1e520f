/*
 * A Fragment that shows records in a RecyclerView and has a network-error panel whose retry text
 * reloads them. onCreateView inflates the layout and checks every required child view, throwing if
 * one is missing. onViewCreated then attaches the adapter and the retry listener. Loading is gated
 * by the needsLoad and resumed flags, so onResume fetches once per created view. Loads run in
 * lifecycleScope through LoadRecordsLambda. setLoading and setNetErrorVisible let other code
 * change the load flag and the list visibility.
 */
package app.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import kotlinx.coroutines.launch
import subscribe.ui.OpenRecordBinding
import subscribe.ui.RecordAdapter
import subscribe.ui.TextRootBinding

class RecordViewModel : Fragment() {

    /**
     * 是否需要加载数据
     */
    private var needsLoad = true
    /**
     * Set in onResume and cleared only in onDestroyView; there is no onPause reset.
     */
    private var resumed = false
    /**
     * Non-null only between onCreateView and onDestroyView; accessors use safe calls, so calls
     * after that do nothing.
     */
    private var binding: OpenRecordBinding? = null // viewbinding
    /**
     * Created on first access and kept for the Fragment's lifetime, so the same adapter is
     * reattached to each new RecyclerView.
     */
    val adapter: RecordAdapter by lazy { RecordAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.fragment_open_record_layout, container, false)
        // 逐个查找必需控件，缺失时抛出异常
        var missingId = R.id.include_net_err
        val netErrView: View? = ViewBindings.findChildViewById(rootView, missingId)
        if (netErrView != null) {
            // netErrChildId is advanced before each child lookup, so a failure reports the child
            // that was not found; for example, a missing tvNetErrInfo throws naming tvNetErrInfo.
            var netErrChildId = R.id.ivNetErr
            if (ViewBindings.findChildViewById<AppCompatImageView>(netErrView, netErrChildId) != null) {
                // The error panel root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val netErrLayout = netErrView as ConstraintLayout
                netErrChildId = R.id.tvNetErrInfo
                if (ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrChildId) != null) {
                    netErrChildId = R.id.tvNetErrRetry
                    val retryView: AppCompatTextView? = ViewBindings.findChildViewById(netErrView, netErrChildId)
                    if (retryView != null) {
                        netErrChildId = R.id.tvNetErrTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrChildId) != null) {
                            // Only the retry text and the panel root are stored; the image, info
                            // and title views are checked for presence but not kept.
                            val netErr = TextRootBinding(retryView, netErrLayout)
                            missingId = R.id.recyclerView
                            val recyclerView: RecyclerView? = ViewBindings.findChildViewById(rootView, missingId)
                            if (recyclerView != null) {
                                val root = rootView as ConstraintLayout
                                binding = OpenRecordBinding(root, netErr, recyclerView) // viewbinding
                                return root
                            }
                            // Reached only when recyclerView is missing, since missingId was
                            // switched to it just before.
                            throw NullPointerException(
                                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
                            )
                        }
                    }
                }
            }
            // Reached when any of the four panel children is missing.
            throw NullPointerException(
                "Missing required view with ID: " + netErrView.resources.getResourceName(netErrChildId)
            )
        }
        // Reached only when the include_net_err panel itself is missing.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() { // 视图销毁
        binding = null
        // Resetting needsLoad makes the next onResume reload into the recreated view; clearing
        // resumed stops onViewCreated from loading before onResume.
        needsLoad = true
        resumed = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resumed && needsLoad) { // 已 resume 且需要加载
            needsLoad = false
            loadRecords()
        }
        binding?.recyclerView?.adapter = adapter // 设置adpater
        // The retry tap ignores needsLoad, so each tap starts a new load.
        binding?.netErr?.textView?.setOnClickListener { // 设置重试
            loadRecords() // 重新加载
        }
    }

    override fun onResume() { // 页面可见
        super.onResume()
        resumed = true
        if (needsLoad) { // 需要发起请求
            // Cleared before launching, so repeated onResume calls do not start duplicate loads.
            needsLoad = false
            loadRecords()
        }
    }

    /**
     * 在生命周期作用域内加载记录
     */
    private fun loadRecords() {
        lifecycleScope.launch {
            // The coroutine is cancelled when the Fragment's lifecycle is destroyed.
            LoadRecordsLambda(this@RecordViewModel).invoke()
        }
    }

    /** Sets whether the records still have to be loaded (the load flag). */
    fun setLoading(loading: Boolean) {
        // Passing true makes the next onResume load again.
        needsLoad = loading
    }

    /**
     * 设置列表可见性
     */
    fun setNetErrorVisible(visible: Boolean) {
        // Does nothing once the view is destroyed, because binding is then null.
        binding?.recyclerView?.isVisible = visible
    }
}

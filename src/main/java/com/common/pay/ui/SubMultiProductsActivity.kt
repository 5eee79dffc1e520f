/*
 * Hosts the multi-product subscription page: it marks the window secure, inflates a layout that
 * must contain the products fragment container, records where the page was opened from and reports
 * a pay_show event with that source. Other code can read source and toggle the loading dialog
 * through showLoading and dismissLoading.
 */
package com.common.pay.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.common.pay.R
import com.tools.pay.LoadingDialog
import pay.PayHelper
import base.BaseActivity

class SubMultiProductsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only this class can change it; stays "unknown" when the intent carries no extra_source.
     */
    var source: String = "unknown"
        private set
    /**
     * Created on first use, so calling dismissLoading first still builds the dialog.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        val view = layoutInflater.inflate(R.layout.activity_sub_multi_productes_layout, null, false)
        val containerId = R.id.subMultiProductsContainer
        // Fails fast, naming the resource, if the inflated layout lacks the fragment container.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, containerId) == null) {
            val resourceName = view.resources.getResourceName(containerId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as ConstraintLayout)
        source = intent.getStringExtra("extra_source") ?: "unknown"
        PayHelper.payCallback?.invoke("pay_show", "source", source, 0)
    }

    /** The pay page's spinner while its products or a login load. */
    fun showLoading() {
        // Skipped while the activity is finishing, so no dialog is shown on a window that is going
        // away.
        if (!isFinishing) loadingDialog.show()
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }
}

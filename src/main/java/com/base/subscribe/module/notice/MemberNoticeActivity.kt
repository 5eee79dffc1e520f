/*
 * Shows a member notice page drawn full-screen under the status bar. A spacer view is resized to
 * the status-bar inset so content is not hidden, and the back icon closes the page.
 */
package com.base.subscribe.module.notice

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import subscribe.ui.AppUtils
import subscribe.ui.MemberNoticeBinding

class MemberNoticeActivity : AppCompatActivity() {

    lateinit var viewBinding: MemberNoticeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullScreenStatusBar(window)
        viewBinding = MemberNoticeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The spacer's height equals the top status-bar inset. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.statusView) { v: View?, insets: WindowInsetsCompat ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val layoutParams = v!!.layoutParams
            layoutParams.height = statusBarHeight
            v.layoutParams = layoutParams
            insets
        }
        viewBinding.backIcon.setOnClickListener {
            finish()
        }
    }
}

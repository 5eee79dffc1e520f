/*
 * A single-field text editor that is opened for a result. The companion start method packs type,
 * title, current value and a prefill flag into the intent, and initView reads them back to set the
 * toolbar title and, if the flag is set, prefill the input. The toolbar's right button is wired to
 * a DispatchClickListener with code 5, and tapping the title text goes back. The keyboard is
 * raised on open by focusing the field and setting the soft input state.
 */
package com.mivozo.camera.home

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import base.BaseActivity
import app.ui.binding.InputToolbarBinding
import com.mivozo.camera.R
import subscribe.ui.DispatchClickListener

class TextEditActivity : BaseActivity() {

    companion object TextEditLauncher {
        fun start(
            activity: BaseActivity,
            type: Int,
            title: String,
            value: String,
            modifyValue: Boolean,
            intentLauncher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(activity, TextEditActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            intent.putExtra("value", value)
            // These keys must match the ones read in initView; modified decides whether value is
            // placed in the field or only kept in initialValue.
            intent.putExtra("modified", modifyValue)
            // 启动 Activity
            intentLauncher.launch(intent)
        }
    }

    var initialValue: String? = null

    // 绑定布局
    lateinit var binding: InputToolbarBinding

    override fun inflateLayout(): View {
        binding = InputToolbarBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // 标题栏标题加粗
        binding.toolbar.apply {
            adjustStatusBarHeight()

            setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))

            // A missing intent or extra gives an empty title instead of null.
            val title = intent?.getStringExtra("title") ?: ""
            this.setTitle(title)
        }

        // 修改提示词
        binding.inputField.hint = getString(R.string.please_input)

        // 输入框原始值
        initialValue = intent?.getStringExtra("value")

        // 预填充原始值
        if (intent?.getBooleanExtra("modified", false) == true) {
            // If the flag is set but no value was passed, the field is set to empty text.
            binding.inputField.setText(initialValue ?: "")
        }

        // 按钮点击事件
        binding.titleText.setOnClickListener {
            onBackPressed()
        }
        // the toolbar's button saves: the text goes back to the caller
        binding.toolbar.setRightButtonImage(R.drawable.text_edit_save)
        binding.toolbar.setRightButtonVisible(true)
        binding.toolbar.setRightButtonListener(DispatchClickListener(5, this))
        binding.toolbar.findViewById<View>(com.product.base.R.id.title_bar_btn).contentDescription = getString(R.string.save)

        binding.inputField.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
}

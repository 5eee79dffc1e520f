/*
 * Shows one message whose id comes from the "noticeId" extra. A MessageViewModel fetch fills the
 * title and text through an observer, and each delivered body triggers markMessageRead for the
 * same id.
 */
package com.common.pay.push

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.subscribe.ui2.MultiClickListener
import com.mivozo.camera.R
import app.push.MessageViewModel
import app.push.fetchMessage
import app.push.markMessageRead
import kotlinx.coroutines.launch

/** One notice ("noticeId"); opening it marks it read. */
class MessageDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        // Wired before the id check, so the back button still works when the extra is missing and
        // the page stays empty.
        findViewById<View>(R.id.msg_back).setOnClickListener(MultiClickListener(1, this))
        val id = intent.getStringExtra("noticeId") ?: return
        val viewModel: MessageViewModel by viewModels()
        // A result with a null body is skipped, leaving the views blank and the message unmarked.
        viewModel.fetchResult.value.observe(this) { result ->
            val message = result.body ?: return@observe
            findViewById<TextView>(R.id.msg_title).text = message.title
            findViewById<TextView>(R.id.msg_text).text = message.msg
            lifecycleScope.launch { viewModel.markMessageRead(id) }
        }
        lifecycleScope.launch { viewModel.fetchMessage(id) }
    }
}

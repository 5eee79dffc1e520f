/*
 * Lists pushed messages in a RecyclerView backed by the messages list. onResume reloads the first
 * page of up to 50 from PayPush and redraws, and the adapter binds each row and points its
 * holder's onAction at the detail page for that message's id. Because the list reloads on every
 * resume, a message opened and marked read shows as read on return. When notifications are off,
 * onCreate also starts NotificationPermissionActivity on top.
 */
package com.common.pay.push

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.ui2.SubDialogClickListener
import push.PushActionHolder
import app.subscribe.ui2.AlbumClickAction
import com.mivozo.camera.R
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.launch

/** The message centre: the notices from the push server, unread ones marked; a tap opens the notice. */
class MessageListActivity : AppCompatActivity() {
    /**
     * Replaced wholesale by each reload. The adapter reads it directly, so it changes only
     * together with a notifyDataSetChanged.
     */
    private val messages = mutableListOf<PushMessage>()
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list)
        findViewById<View>(R.id.msg_back).setOnClickListener(AlbumClickAction(1, this))
        empty = findViewById(R.id.msg_empty)
        list = findViewById(R.id.msg_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = Adapter()
        // Checked on creation, not on resume, so notifications turned off later are asked for only
        // when the page is created anew.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            startActivity(Intent(this, NotificationPermissionActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val page = PayPush.getMessageList(1, 50)
            // Cleared only after the fetch returns, so the old rows stay visible while it runs.
            messages.clear()
            messages.addAll(page)
            list.adapter?.notifyDataSetChanged()
            empty.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            PushActionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Also called for recycled holders, so the title, text, dot and onAction below are all
            // reset for the message now at this position.
            val message = messages[position]
            holder.itemView.findViewById<TextView>(R.id.msg_title).text = message.title
            holder.itemView.findViewById<TextView>(R.id.msg_text).text = message.msg
            // Only read == 1 hides the unread dot; 0 or any other value shows it.
            holder.itemView.findViewById<View>(R.id.msg_unread).visibility = if (message.read == 1) View.GONE else View.VISIBLE
            (holder as PushActionHolder).onAction = {
                startActivity(Intent(this@MessageListActivity, MessageDetailActivity::class.java).putExtra("noticeId", message.id))
            }
            holder.itemView.setOnClickListener(SubDialogClickListener(2, holder))
        }
    }
}

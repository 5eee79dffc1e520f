/*
 * Hosts the SMS login pages in a navigation host. The "type" extra passed to start is copied into
 * a bundle and attached to the inflated graph as a default argument before the graph is installed.
 * This lets the pages read it.
 */
package com.callaren.phonelogin.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import app.phonelogin.ui.NoSmsLayoutInflater
import com.callaren.phonelogin.R

/**
 * The SMS login: a page host that starts at the phone input (pl_nav_sms_login); the pages read the login type
 * from the graph's "type_extra" bundle.
 */
class PlNoteLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(NoSmsLayoutInflater(this).invoke().root)
        // The layout must hold a NavHostFragment with this id; otherwise the cast fails.
        val host = supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.navigation.pl_nav_sms_login)
        // A start without the extra gives type 0.
        val extra = Bundle().apply { putInt("type", intent.getIntExtra("type", 0)) }
        graph.addArgument("type_extra", NavArgument.Builder().setDefaultValue(extra).build())
        // Setting the graph opens its start page, so the argument has to be added before this
        // line.
        host.navController.graph = graph
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, type: Int) {
            // A null activity starts nothing.
            activity ?: return
            activity.startActivity(Intent(activity, PlNoteLoginActivity::class.java).putExtra("type", type))
        }
    }
}

/*
 * Shows a team introduction screen, then moves the user on once the shared TeamViewModel reports a
 * login result. initView fills the header and wires the clicks, and onStart logs a page view.
 * onCreate collects loginState for the activity's lifecycle: a success opens MyTeamActivity or
 * TeamPayActivity and closes this screen, while errors either show a toast or close it.
 */
package com.mivozo.camera.team

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import base.BaseActivity
import com.mivozo.camera.team.mine.MyTeamActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import app.ui.binding.ImageTextViewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.AuthException
import app.network.NetworkException
import app.network.Resource
import app.network.ScreenUtils
import app.team.pay.TeamViewModel
import app.subscribe.ui2.AlbumClickAction
import com.mivozo.camera.network.entity.TeamUserInfo

class TeamIntroActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * while loginState is collected.
     */
    val viewModel: TeamViewModel by viewModels()

    /**
     * Inflated on first access, so inflateLayout and initView share one view tree whichever reads
     * it first.
     */
    private val binding: ImageTextViewBinding by lazy {
        ImageTextViewBinding.inflate(layoutInflater)
    }

    override fun inflateLayout(): View {
        return binding.root
    }

    override fun initView() {
        binding.divider.layoutParams.height = ScreenUtils.getStatusBarHeight(this)
        val name = getString(2131951733)
        // The first string resource is passed as the format argument of the second.
        binding.subtitleText.text = getString(2131951886, name)
        binding.titleText.setOnClickListener(AlbumClickAction(4, this))
        binding.imageView.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onStart() {
        super.onStart()
        Analytics.logEvent("show", "page", "team_intro_page")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchIn(lifecycleScope) cancels collection when the activity is destroyed; results that
        // are neither success nor error are ignored.
        viewModel.loginState.onEach { result ->
            if (result is Resource.SuccessResource<*>) {
                // If data is null or not a TeamUserInfo, the safe cast yields null and the pay
                // screen is opened.
                if ((result.data as? TeamUserInfo)?.teamInfo != null) {
                    MyTeamActivity.TeamLauncher.start(this, false)
                } else {
                    TeamPayActivity.Launcher.start(this, false)
                }
                // Runs after either launch, so this screen does not stay on the back stack.
                finish()
            } else if (result is Resource.ErrorResource<*>) {
                val error = result.error
                when (error) {
                    is AuthException -> {
                        // On an auth failure the screen stays open, and only a toast is shown.
                        Toast.makeText(this, 2131951911, Toast.LENGTH_SHORT)
                            .show()
                    }

                    is NetworkException -> {
                        finish()
                    }

                    else -> {}
                }
            }
        }.launchIn(lifecycleScope)
    }

    object Launcher {
        fun start(context: ContextWrapper) {
            context.startActivity(Intent(context, TeamIntroActivity::class.java))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Shows the current team's invite description and code, and wires the code, copy and share views
 * to click listeners. initView first subscribes to the view model's share-info flow, then starts
 * the request that fills it. When the request succeeds, the description is built from the share
 * info's code and link plus the current team user's nickname and team name. initView reads
 * binding, so inflateLayout must have run first.
 */
package com.mivozo.camera.team.invite

import analytics.Analytics
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.mivozo.camera.App
import com.mivozo.camera.R
import com.product.base.ui.AppToolBar
import base.BaseActivity
import app.team.invite.loadShareInfo
import com.mivozo.camera.network.entity.ShareInfo
import app.team.invite.SetStateCallback
import app.team.invite.TeamClickListener
import databinding.ActivityInviteBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.pay.ui2.ActionClickListener
import app.pay.ui2.ItemClickListener
import app.network.CoroutineFlows
import app.network.Resource
import app.prefs2.PrefsStore
import app.team.TeamUtils

class InviteActivity : BaseActivity() {
    lateinit var binding: ActivityInviteBinding
    private val viewModel by viewModels<InviteViewModel>()
    private val prefsStore by lazy { PrefsStore.factory.getInstance(App.application) }

    override fun initView() {
        // Collected in lifecycleScope, so this subscription ends when the activity is destroyed.
        viewModel.shareInfoFlow.onEach { r ->
            if (r is Resource.SuccessResource) {
                // If any of the share info, code, nickname or link is missing, the update is
                // skipped and the views keep their previous text.
                val info = r.data as? ShareInfo ?: return@onEach
                val code = info.code ?: return@onEach
                val nickname = TeamUtils.currentTeamUser()?.userInfo?.nickname ?: return@onEach
                val link = info.link ?: return@onEach
                // The team name is not null-checked and goes into the format as it is.
                binding.inviteInfoView.text = getString(R.string.teamInviteDescribeFormat, code, getString(R.string.teamInviteObject), nickname, TeamUtils.currentTeamUser()?.teamInfo?.name, link)
                binding.inviteCodeView.text = code
            }
        }.launchIn(lifecycleScope)
        // The request runs in viewModelScope, not lifecycleScope, so it is tied to the view
        // model's lifetime.
        CoroutineFlows.launchRequest(viewModel.viewModelScope, { viewModel.loadShareInfo() }, SetStateCallback(viewModel))

        val toolbar: AppToolBar = binding.toolbar
        toolbar.setTitleColor(Color.BLACK)
        toolbar.setTitleTypeFace(Typeface.DEFAULT_BOLD)
        toolbar.setTitle(getString(R.string.myInviteTitle))
        toolbar.adjustStatusBarHeight()

        binding.inviteCodeView.setOnClickListener(ActionClickListener(1, this))
        binding.copyView.setOnClickListener(ItemClickListener(this, 1))
        binding.shareView.setOnClickListener(TeamClickListener(0, this))
    }

    override fun inflateLayout(): View {
        binding = ActivityInviteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Logged on every onStart, so returning to the page logs the event again.
        Analytics.trackEvent("show", "page", "invite_page")
    }
}

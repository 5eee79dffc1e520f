/*
 * Hosts a two-page pager with a photo list and a team manager, where the header shows the current
 * team name and the tab labels grow and turn bold when selected. The click listeners, pager, tabs
 * and optional invite loading are set up in initView. onCreate collects the rename results from
 * inviteViewModel and, on success, stores the new name in TeamUtils and posts EventBus events.
 * updateTeamTitle handles the PhotoUpdateEvent posted this way and re-reads the header text from
 * TeamUtils. The is_pay extra that TeamLauncher sets decides whether invite info is loaded and the
 * share dialog shown.
 */
package com.mivozo.camera.team.mine

import analytics.Analytics
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseActivity
import base.BaseFragment
import app.clicks.DispatchClickListener
import app.clicks.TaggedClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mivozo.camera.App
import com.mivozo.camera.R
import com.mivozo.camera.team.invite.InviteViewModel
import app.ui.binding.TabPagerPanelBinding
import app.ui.binding.TextViewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.clicks.ActivityClickListener
import app.network.ApiException
import app.network.Resource
import app.network.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.prefs2.PrefsStore
import app.team.TeamUtils
import app.team.ui.CaptionHolder
import app.team.ui.PhotoListFragment
import app.team.ui.PhotoUpdateEvent
import app.team.BaseTokenActivity as TeamBaseActivity
import app.team.ui.TeamManagerFragment
import app.team.ui.showShareDialog

class MyTeamActivity : TeamBaseActivity() {
    /**
     * Lazy because getString needs the activity's resources, which are not ready during
     * construction. Index 0 labels the photo list page and index 1 labels the manager page,
     * matching fragments.
     */
    private val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.hqsyxj_app_t_r_t),
            getString(R.string.hqsyxj_app_t_t)
        )
    }

    /**
     * The fragment instances are created once with the activity, and createFragment hands back
     * these same objects by pager position.
     */
    private val fragments = arrayOf<BaseFragment>(
        PhotoListFragment(),
        TeamManagerFragment()
    )

    /**
     * Inflating is deferred until inflateLayout first reads binding, since layoutInflater needs
     * the activity to be attached.
     */
    private val binding by lazy {
        TabPagerPanelBinding.inflate(layoutInflater)
    }

    val inviteViewModel: InviteViewModel by viewModels()

    val prefsStore by lazy {
        PrefsStore.factory.getInstance(App.application)
    }

    override fun inflateLayout(): View {
        return binding.root
    }

    override fun initView() {
        binding.iconView.setOnClickListener(TaggedClickListener(3, this))
        binding.badgeImage.setOnClickListener(DispatchClickListener(4, this))
        binding.titleText.setOnClickListener(ActivityClickListener(2, this))
        binding.divider.apply {
            layoutParams.height = ScreenUtils.getStatusBarHeight(this@MyTeamActivity)
        }
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
        // The header text is set only when there is a current team user and that user's team has a
        // name. Otherwise the layout's own text stays.
        TeamUtils.currentTeamUser()?.let {
            it.teamInfo?.name?.let { name ->
                binding.descriptionText.text = name
            }
        }
        val tabLayout = binding.tabLayout
        // A null colour removes the ripple drawn on tab touch.
        tabLayout.tabRippleColor = null
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs without a custom view are skipped, because the styling works on the label
                // inside item_my_team_tab.
                val customView = tab?.customView ?: return
                TextViewBinding.bind(customView).label.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.33F)
                    setTextColor(Color.BLACK)
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView ?: return
                TextViewBinding.bind(customView).label.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33F)
                    setTextColor(Color.BLACK)
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // The mediator runs this once per page on attach. The pager starts on page 0, so position
        // 0 gets the selected style here (15.33sp bold) and the other tab gets the unselected
        // style (13.33sp normal). After that, the listener above keeps the styles in step.
        TabLayoutMediator(tabLayout, binding.pager) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.item_my_team_tab)
            // customView is non-null here because setCustomView was called on the line above.
            TextViewBinding.bind(tab.customView!!).label.apply {
                // getOrNull leaves the label empty instead of throwing if the pager ever has more
                // pages than there are titles.
                text = tabTitles.getOrNull(position)
                if (position == 0) {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.33F)
                    setTextColor(Color.BLACK)
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33F)
                    setTextColor(Color.BLACK)
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
            }
        }.attach()
        binding.titleText.setOnClickListener(ActivityClickListener(3, this))
        // 支付后进入时刷新邀请信息
        if (isPay) {
            // The invite dialog shows once the invite info has loaded.
            inviteViewModel.shareInfoFlow
                .onEach { showShareDialog(it) }
                .launchIn(lifecycleScope)
            // The collector above is started before this call, so the share dialog opens once the
            // loaded invite info is emitted.
            inviteViewModel.loadInviteInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        inviteViewModel.stateFlow
            .onEach {
                when (it) {
                    is Resource.SuccessResource -> {
                        // The success data is treated as the new team name, with null becoming an
                        // empty string. The same value becomes the CaptionHolder title below.
                        TeamUtils.renameTeam(it.data as String? ?: "")
                        // needsRefresh = true is the flag that makes updateTeamTitle re-read the
                        // header name.
                        EventBus.getDefault().post(
                            PhotoUpdateEvent().apply {
                                needsRefresh = true
                            }
                        )
                        EventBus.getDefault()
                            .post(
                                CaptionHolder().apply {
                                    title = it.data as String? ?: ""
                                }
                            )
                    }
                    is Resource.ErrorResource -> {
                        Toast.makeText(this, R.string.hqsyxj_app_toast_team_rename_failed, Toast.LENGTH_SHORT).show()
                        when (val throwable = it.error) {
                            is ApiException -> {
                                // The exception message is read as a numeric error code. Code 9203
                                // picks a different toast text than every other code.
                                when (throwable.message?.toInt()) {
                                    9203 -> {
                                        Toast.makeText(this, R.string.hqsyxj_app_toast_team_rename_action_repeat, Toast.LENGTH_SHORT).show()
                                    }
                                    else -> {
                                        Toast.makeText(this, R.string.hqsyxj_app_toast_team_rename_failed, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                            else -> {
                                Toast.makeText(this, R.string.hqsyxj_app_toast_team_rename_failed, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // This is logged on every start, so coming back to the activity from the background logs
        // the event again.
        Analytics.logEvent("my_team_page_show")
    }

    @Subscribe
    fun updateTeamTitle(event: PhotoUpdateEvent) {
        // Events without needsRefresh leave the header unchanged. When refreshed, a missing user
        // or team name clears the text to an empty string.
        if (event.needsRefresh) {
            binding.descriptionText.apply {
                text = TeamUtils.currentTeamUser()?.teamInfo?.name ?: ""
            }
        }
    }

    object TeamLauncher {
        @JvmStatic
        fun start(context: BaseActivity, isPay: Boolean) {
            context.startActivity(
                Intent(context, MyTeamActivity::class.java).apply {
                    putExtra("is_pay", isPay)
                }
            )
        }
    }

    companion object {
        const val REQUEST_NONE = 0
    }

    val isPay: Boolean by lazy {
        // The value defaults to false when the extra is absent. It is read once, on first access.
        intent.getBooleanExtra("is_pay", false)
    }
}

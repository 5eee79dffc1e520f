/*
 * Hosts a two-tab main screen: a pager holding a home fragment and a settings fragment, a tab bar
 * linked to it, and a button that opens the camera. The pager adapter and the tab setup both read
 * one list of label, icon and fragment triples, so tab order and page order stay the same. Swiping
 * is turned off, so pages change only through the tab bar, whose listener logs analytics and
 * switches the label's text style. The activity registers with the default EventBus in onCreate
 * and unregisters in onDestroy.
 */
package com.mivozo.camera.home

import app.account.ui.SettingFragment
import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.TabPagerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mivozo.camera.R
import com.mivozo.camera.team.invite.InviteViewModel
import base.BaseActivity as BaseBindingActivity
import home.StateHolder
import home.TabConfigurator
import subscribe.ui.AppUtils.setOnSafeClick as setOnClickAction
import app.team.TeamUtils
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : BaseBindingActivity() {

    private val inviteViewModel: InviteViewModel by viewModels()

    /**
     * Lazy, so the layout is inflated on first access, which happens when the base class calls
     * inflateLayout.
     */
    private val bindingLazy = lazy { TabPagerBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    private val teamInProgress: AtomicBoolean = TeamUtils.hasTeam

    override fun inflateLayout(): View {
        return binding.root
    }

    override fun initView() {
        val tabInfoAndFragments = listOf(
            Triple(R.string.home_tab, R.drawable.tab_home, HomeFragment()),
            Triple(R.string.setting_tab, R.drawable.tab_mine, SettingFragment())
        )

        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun getItemCount(): Int {
                return tabInfoAndFragments.size
            }

            // Returns the fragment instance stored in the list, so a position gets the same object
            // each time instead of a new one.
            override fun createFragment(position: Int): Fragment {
                return tabInfoAndFragments[position].third
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Home is detected by comparing the tab's text with the first entry's string; any
                // other tab, which here can only be settings, logs tab_mine.
                if (tab.text == getString(tabInfoAndFragments[0].first)) {
                    Analytics.logEvent("click", "btn", "tab_home")
                } else {
                    Analytics.logEvent("click", "btn", "tab_mine")
                }

                // The !! assumes every tab has a custom view containing a TextView with id text1;
                // a tab without one throws here, and the same holds in onTabUnselected.
                TextViewCompat.setTextAppearance(
                    tab.customView!!.findViewById<TextView>(android.R.id.text1),
                    R.style.fontWeight600SelectedTab
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                TextViewCompat.setTextAppearance(
                    tab.customView!!.findViewById<TextView>(android.R.id.text1),
                    R.style.fontWeight500SelectedTab
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // ignore
            }

        })

        // attach ties tab count and selection to the pager; TabConfigurator receives the same list
        // the adapter uses, so labels line up with pages.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabConfigurator(this@MainActivity, tabInfoAndFragments)
        )
            .attach()

        val fabCamera: ImageView = binding.imageView
        fabCamera.setOnClickAction {
            Analytics.logEvent("click", "btn", "take_photo")
            CameraActivity.CameraStarter.start(this@MainActivity)
        }
    }

    @Subscribe
    fun updateTeamVipState(updateTeamVipState: StateHolder) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Analytics.logShow("main_pe_sw", null, 2)
    }
}

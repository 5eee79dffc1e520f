/*
 * Settings and account screen: it inflates a layout whose child views are all required, shows the
 * user's avatar, nickname and VIP state, and lists five menu rows in a RecyclerView. onViewCreated
 * wires the click handlers, launches repeatOnResumedVip, repeatOnResumedNotify and
 * observeUserState in coroutines, and observes the view model's subscribed data. getRootView marks
 * the adapter as needed, and the next onResume attaches it. The notification row at index 0 is
 * kept in step with PayPush and the stored preference through updateSwitchItem, which
 * requestNotificationPermission also ends in. User and VIP text is re-read from UserCache on every
 * refresh.
 */
package app.account.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import app.pay.dialog2.DialogClickListener
import app.phonelogin.ui.LoadingDialog
import app.network.ViewClickBinder
import app.prefs2.PrefsStore
import app.settings.LoadSubscribeCoroutine
import app.settings.RadioItem
import app.settings.SettingsAdapter
import app.settings.SettingsItem
import app.settings.SubscribeViewModel
import app.settings.TextItem
import app.store.UserCache
import app.ui.ConfirmDialog
import app.ui.binding.LoginViewBinding
import app.util.DateFormats
import app.util.ResourceStrings
import com.bumptech.glide.Glide
import com.common.pay.push.MessageUnReadManager
import com.google.android.material.imageview.ShapeableImageView
import com.mivozo.camera.R
import com.mivozo.camera.widget.RoundLayout
import com.mivozo.camera.widget.StatusBar
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import pay.PayHelper
import pay.isVip

class SettingFragment : BaseFragment() {
    private val logTag = "DemoSettingFragmentView"

    /**
     * Set by getRootView and cleared by onResume, so each newly inflated view gets one adapter.
     */
    private var needsAdapterSetup = true

    /**
     * Built once per fragment instance and kept across view recreation. Row order matters because
     * updateSwitchItem addresses rows by index and casts index 0 to RadioItem. The radio row
     * starts from the stored PayPush switch.
     */
    private val menuItems: List<SettingsItem> by lazy {
        mutableListOf<SettingsItem>().apply {
            add(RadioItem(getString(R.string.hqsyxj_app_n_s), PayPush.getNotificationSwitch(), PermissionToggleHandler(this@SettingFragment)))
            add(TextItem(getString(R.string.str_pay_renewal_manager), true, OpenRenewalHandler(this@SettingFragment)))
            add(TextItem(getString(R.string.l_o), true, ShowVipDialogHandler(this@SettingFragment)))
            add(TextItem(getString(R.string.hqsyxj_app_online_custom), true, ShowInfoDialogHandler(this@SettingFragment)))
            add(TextItem(getString(R.string.hqsyxj_app_a_u), false, OpenAboutHandler(this@SettingFragment)))
        }
    }

    /**
     * Scoped to this fragment rather than its view, so it survives view recreation just as
     * menuItems does.
     */
    val viewModel: app.settings.SubscribeViewModel by lazy {
        ViewModelProvider(this).get(app.settings.SubscribeViewModel::class.java)
    }

    /**
     * Assigned in getRootView and cleared only in onDestroy. Every use goes through safe calls,
     * because it is null before inflation and after destruction.
     */
    var binding: LoginViewBinding? = null
    var notificationEnabled = false
    var dialogHolder: LoadingDialog? = null
    var firstLoad = false
    var vipPending = false

    /**
     * Created on first use with the host activity, which must be attached by then. Its d callback
     * is set to ViewVisibilityLambda. It is registered on each view lifecycle in onViewCreated and
     * removed in onDestroyView.
     */
    private val unReadManager: MessageUnReadManager by lazy {
        MessageUnReadManager(requireActivity()).apply {
            d = ViewVisibilityLambda(this@SettingFragment)
        }
    }

    /**
     * The load runs in viewModelScope, so it is tied to the view model rather than the view. force
     * is passed through to LoadSubscribeCoroutine unchanged.
     */
    fun loadUserInfo(force: Boolean) {
        viewModel?.let { target ->
            target.viewModelScope.launch {
                LoadSubscribeCoroutine(force, target).load()
            }
        }
    }

    fun updateUserInfo() {
        val user = UserCache.loadUser()
        binding?.avatarImage?.let {
            val image = user?.avatar
            // Both the placeholder and the error image are the default icon.
            Glide.with(this).load(image).placeholder(R.drawable.base_icon_default).error(R.drawable.base_icon_default).into(it)
        }
        if (user != null) {
            if (user.nickName.isNullOrBlank()) {
                val user0 = UserCache.loadUser()
                // Signed in means the cached user has a non-empty third-party payment ID. Only a
                // null ID falls back to PaySdk.isLogin(); an empty ID counts as signed out without
                // asking PaySdk.
                val loggedIn = user0?.paymentThirdPlatformUserId?.isNotEmpty() ?: PaySdk.isLogin()
                binding?.nickname?.setText(
                    ResourceStrings.getText(
                        if (loggedIn) R.string.account_need_set_info else R.string.account_need_login
                    )
                )
            } else {
                binding?.nickname?.setText(user.nickName)
            }

            // Shown only while there is no nickname and no signed-in account
            val showPersonInfo = if (user.nickName.isNullOrBlank()) {
                val user0 = UserCache.loadUser()
                !(user0?.paymentThirdPlatformUserId?.isNotEmpty() ?: PaySdk.isLogin())
            } else false
            // Example: a blank nickname with cached ID "x" hides the line. A blank nickname with a
            // null ID while PaySdk is not logged in shows it.
            binding?.personInfo?.setVisibility(if (showPersonInfo) View.VISIBLE else View.GONE)
        } else {
            // With no cached user the line is shown and the nickname text is left as it was.
            binding?.personInfo?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * pk controls only whether vipGroup is visible; the texts follow PayHelper.isVip() and the
     * cached user.
     */
    fun updateVipState(pk: Boolean) {
        val show = pk
        binding?.vipGroup?.setVisibility(if (show) View.VISIBLE else View.GONE)
        if (PayHelper.isVip()) {
            val user = UserCache.loadUser()
            // A missing user or timestamp gives 0. For a VIP who is not forever, that skips both
            // branches and leaves vipTitle and vipDate as they were.
            var expirationTime = user?.vipExpireTimeTimestamp ?: 0L
            val user0 = UserCache.loadUser()
            // The forever flag takes precedence over any expiry timestamp.
            if (user0 != null && user0.isForeverVip) {
                binding?.vipTitle?.setText(ResourceStrings.getText(R.string.forever_user))
                binding?.vipDate?.setVisibility(View.GONE)
            } else if (expirationTime > 0) {
                binding?.vipTitle?.setText(ResourceStrings.getText(R.string.current_expire))
                binding?.vipDate?.setVisibility(View.VISIBLE)
                binding?.vipDate?.let { dateView ->
                    // Per-thread cache of date formats keyed by pattern
                    val formats = DateFormats.formatCache.get() as MutableMap<String, SimpleDateFormat>
                    var format: DateFormat? = formats["yyyy-MM-dd"]
                    // On a miss the format is created and stored, so later calls on the same
                    // thread reuse it.
                    if (format == null) {
                        // The pattern uses the device's default time zone, so the shown day can
                        // differ from the UTC date of the timestamp.
                        format = SimpleDateFormat("yyyy-MM-dd")
                        formats["yyyy-MM-dd"] = format
                    }
                    dateView.setText(
                        ResourceStrings.context.resources.getString(R.string.effective_time, format.format(Date(expirationTime)))
                    )
                }
            }
            binding?.vipStatus?.setText(ResourceStrings.getText(R.string.active_vip))
        } else {
            binding?.vipStatus?.setText(ResourceStrings.getText(R.string.not_active_vip))
            binding?.vipTitle?.setText(ResourceStrings.getText(R.string.open_vip_desc))
            binding?.vipDate?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * If the user turns the switch on while the system has notifications blocked, a confirm dialog
     * offers to open them, and cancelling runs ToggleModeLambda. The row and the stored switch are
     * set to status right away, before the dialog is answered. Nothing happens if no activity is
     * attached.
     */
    fun requestNotificationPermission(status: Boolean) {
        getActivity()?.let { ctx ->
            if (!NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled() && status) {
                ConfirmDialog(ctx).apply {
                    setMessage(R.string.msg_notification_forbidden)
                    setCancelText(R.string.cancel)
                    setOkText(R.string.open)
                    onOkClick = ContextActionLambda(this)
                    onCancelClick = ToggleModeLambda(this@SettingFragment)
                    show()
                }
            }
            updateSwitchItem(0, status)
        }
    }

    override fun getRootView(): View {
        // Inflated without a parent; the children are then looked up by hand instead of through a
        // generated binding.
        val view = layoutInflater.inflate(R.layout.login_view, null, false)
        // Every child of the layout is required; the first one missing fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Views like this one are checked for presence only and are not kept in the binding.
        requireChild<TextView>(R.id.titleText)
        val recyclerView = requireChild<RecyclerView>(R.id.recyclerView)
        val accountLayout = requireChild<ConstraintLayout>(R.id.accountLayout)
        val vipCard = requireChild<ConstraintLayout>(R.id.vipCard)
        requireChild<ImageView>(R.id.arrowImage)
        val backButton = requireChild<AppCompatImageView>(R.id.back_button)
        val avatarImage = requireChild<ShapeableImageView>(R.id.avatarImage)
        requireChild<AppCompatImageView>(R.id.vipIcon)
        val vipGroup = requireChild<AppCompatImageView>(R.id.vipGroup)
        val logoutButton = requireChild<AppCompatImageView>(R.id.logoutButton)
        requireChild<StatusBar>(R.id.statusBar)
        val vipStatus = requireChild<AppCompatTextView>(R.id.vipStatus)
        val personInfo = requireChild<AppCompatTextView>(R.id.personInfo)
        val nickname = requireChild<AppCompatTextView>(R.id.nickname)
        val vipDate = requireChild<AppCompatTextView>(R.id.vipDate)
        val vipTitle = requireChild<AppCompatTextView>(R.id.vipTitle)
        val moreButton = requireChild<AppCompatImageView>(R.id.moreButton)
        requireChild<RoundLayout>(R.id.roundLayout)
        // The root must be a ConstraintLayout, or the cast throws.
        binding = LoginViewBinding(view as ConstraintLayout, recyclerView, accountLayout, vipCard, backButton, avatarImage, vipGroup, logoutButton, vipStatus, personInfo, nickname, vipDate, vipTitle, moreButton)
        // A new view needs its own adapter, so the next onResume attaches one.
        needsAdapterSetup = true
        return view
    }

    /**
     * key must index a RadioItem, and in menuItems that is only row 0.
     */
    fun updateSwitchItem(key: Int, status: Boolean) {
        notificationEnabled = status
        (menuItems.get(key) as RadioItem).checked = status
        PayPush.setNotificationSwitch(status)
        // Before an adapter exists this call does nothing, but the item has already been updated,
        // so the adapter created later shows the new state.
        binding?.recyclerView?.adapter?.notifyItemChanged(key)
        // Turning the switch off also clears the notification-open preference; turning it on
        // leaves that preference untouched.
        if (!status) {
            notificationEnabled = false
            PrefsStore.factory.getInstance(requireContext())?.let { ps ->
                ps.putBoolean(ps.notificationOpenKey, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here releases the views held by the last inflated layout.
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated, so each view lifecycle holds one registration.
        viewLifecycleOwner.lifecycle.removeObserver(unReadManager)
    }

    override fun onResume() {
        super.onResume()
        // The adapter is attached on the first resume of each view; later resumes reuse it and keep
        // menuItems shared.
        if (needsAdapterSetup) {
            binding?.recyclerView?.let {
                // The adapter shares menuItems, so any switch state set before this point shows
                // up.
                it.adapter = SettingsAdapter(menuItems)
                it.layoutManager = LinearLayoutManager(it.getContext(), LinearLayoutManager.VERTICAL, false)
            }
            needsAdapterSetup = false
        }
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        // Launched in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnResumedVip(viewLifecycleOwner, this@SettingFragment)
        }
        binding?.backButton?.let {
            ViewClickBinder.bindClick(1000L, it, FinishOnClick(this@SettingFragment))
        }
        binding?.vipCard?.let {
            ViewClickBinder.bindClick(1000L, it, VipInfoClick(this@SettingFragment))
        }
        binding?.accountLayout?.let {
            ViewClickBinder.bindClick(1000L, it, LoginClickHandler(this@SettingFragment, viewLifecycleOwner))
        }
        binding?.logoutButton?.setOnClickListener(DialogClickListener(this@SettingFragment, 1))
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnResumedNotify(viewLifecycleOwner, this@SettingFragment)
        }
        // This uses the fragment's own scope, unlike the other two launches. It runs until the
        // fragment is destroyed, and a new one starts for each new view.
        lifecycleScope.launch {
            observeUserState(this@SettingFragment)
        }
        // The view's lifecycle owner is used, so the observer is removed with each view.
        viewModel?.let { mVm ->
            mVm.subscribedLiveData?.let { pd ->
                pd.observe(viewLifecycleOwner, SwitchStateHandler(this@SettingFragment))
            }
        }
        viewModel.refreshSubscribed()
        viewLifecycleOwner.lifecycle.addObserver(unReadManager)
    }
}

/*
 * Drives the phone-number step of a login flow: it builds the view binding, styles the page from a
 * theme attribute set, wires the third-party login rows and the privacy checkbox, and submits the
 * typed number. In onCreateView every required child view is looked up and packed into a
 * PhoneInputBinding, or the method throws. onViewCreated then runs initView, applies the style,
 * adds the input filter and text watcher, and finally calls initAgreement. The agreed flag and
 * PhoneLoginHelper.smsPrivacyState are kept equal by initAgreement and onAgreeClick. Keyboard
 * handling moves the phone container up so the submit button stays above the keyboard, using
 * window insets on tablets and a window keyboard listener otherwise.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.callaren.phonelogin.widget.PlHideBordView

import kotlinx.coroutines.launch

import app.phonelogin.ui.LoadingDialog
import app.phonelogin.ui.NetworkStateMonitor
import app.phonelogin.ui.PhoneInputBackCallback
import app.phonelogin.ui.PhoneInputBinding
import app.phonelogin.ui.PhoneInputFocusAction
import app.phonelogin.ui.PhoneInputLayoutListener
import app.phonelogin.ui.PhoneInputTextWatcher
import app.phonelogin.ui.PhoneLoginLog
import app.phonelogin.ui.PhoneSubmitTask
import app.phonelogin.ui.PrivacyClickListener
import app.phonelogin.ui.PrivacyDialog
import app.phonelogin.ui.ProtocolClickListener2
import app.phonelogin.ui.SmsLoginLambda
import app.phonelogin.ui.WhitespaceInputFilter

import subscribe.ui.AppUtils

/**
 * 手机登录窗体
 */
class PlPhoneInputFrag : Fragment(), Bean {

    /**
     * View binding built in onCreateView; it stays null until then, which is why every later
     * access goes through a safe call.
     */
    var bind: PhoneInputBinding? = null

    /**
     * Kept as a field so that onDestroyView can detach the same watcher instance that
     * onViewCreated attached.
     */
    var phoneTextWatcher: PhoneInputTextWatcher? = null

    /**
     * Created on the first showLoading call and dropped in hideLoading, so the next show builds a
     * fresh dialog.
     */
    var loadingDialog: LoadingDialog? = null    //处理中提示框

    /**
     * Agreement state mirrored by the checkbox's selected flag and
     * PhoneLoginHelper.smsPrivacyState; onDestroy resets it to false.
     */
    var agreed = false

    //区域高度：
    @JvmField
    var areaHeight = 0
    // 底部高度：
    @JvmField
    var bottomHeight = 0

    fun hideLoading() {
        PhoneLoginHelper.mLoadDialogCallback
        // Dismisses the current dialog, if any, and clears the reference so a later showLoading
        // does not reuse a dismissed instance.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showLoading() {
        try {
            // requireActivity throws when the fragment is not attached; the empty catch then
            // leaves the page without a loading dialog instead of crashing.
            val act = requireActivity()
            PhoneLoginHelper.mLoadDialogCallback
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * 底部协议点击功能
     */
    fun clickPrivacy(text: String, privacyPolicyUrl: String?) {
        val bundle = Bundle()
        // The URL comes from PhoneLoginHelper.mProtocolParams, and the visible link text becomes
        // the page title; both are passed through AppUtils.startPhoneLoginWeb.
        bundle.putString("url", PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
        bundle.putString("title", text)
        PhoneLoginWebClientActivity.UNSET.apply {
            val activity = requireActivity()
            AppUtils.startPhoneLoginWeb(activity, bundle)
        }
    }

    fun clickProtocol(text: String, userAgreeUrl: String?) {
        val bundle = Bundle()
        // Same flow as clickPrivacy, but it uses the user protocol URL from the helper's protocol
        // params.
        bundle.putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
        bundle.putString("title", text)
        PhoneLoginWebClientActivity.UNSET.apply {
            val activity = requireActivity()
            AppUtils.startPhoneLoginWeb(activity, bundle)
        }
    }

    /**
     * 初始化：
     */
    fun initView() {
        PhoneLoginLog.logError("PhoneLoginHelper", "initView")

        try {
            // The back callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and does not pile up across view re-creation.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, PhoneInputBackCallback(this)
            )
        } catch (ignore: Exception) {
        }
        val callbackData = NavHostFragment.findNavController(this).let { controller ->
            val graph = controller.graph
            // Reads the default value of the nav graph's "type_extra" argument; if that argument
            // is missing or is not a Bundle, this cast throws and initView stops here.
            graph.arguments["type_extra"]?.defaultValue as Bundle
        }
        callbackData.getBoolean("is_show_ali_login", false)

        // Each login row is shown only when the second value of its PhoneLoginHelper pair is true;
        // a hidden row keeps its click listener but cannot be tapped.
        bind?.huaweiLayout?.visibility =
            if (PhoneLoginHelper.mHuaweiBtnPair.second) View.VISIBLE else View.GONE
        bind?.aliLayout?.visibility =
            if (PhoneLoginHelper.mAliBtnPair.second) View.VISIBLE else View.GONE
        bind?.weixinLayout?.visibility =
            if (PhoneLoginHelper.mWeiXinBtnPair.second) View.VISIBLE else View.GONE
        bind?.honorLayout?.visibility =
            if (PhoneLoginHelper.mHonorBtnPair.second) View.VISIBLE else View.GONE

        // The huawei row goes through the privacy-gated login in onLoginClick; the other three
        // rows forward straight to the PhoneLoginHelper.mPlCallback hooks wired here.
        bind?.huaweiLayout?.setOnClickListener { v: View -> onLoginClick(this, v) }
        bind?.honorLayout?.setOnClickListener { v: View -> onPrivacyTipClick(v) }
        bind?.aliLayout?.setOnClickListener { v: View -> onRegisterClick(v) }
        bind?.weixinLayout?.setOnClickListener { v: View ->
            onProtocolTipClick(v)
        }

        updateAreaHeight()

    }

    /**
     * Works only on tablets. If both heights are already known it resizes at once; otherwise it
     * waits for the next layout pass through PhoneInputLayoutListener.
     */
    fun updateAreaHeight() {
        val activity = requireContext()
        if (AppUtils.isTablet(activity)) {
            PhoneLoginLog.logError(
                "PhoneLoginHelper",
                "mAreaH:$areaHeight - mBottomH:$bottomHeight"
            )
            if (areaHeight != 0 && bottomHeight != 0) {
                PhoneLoginLog.logError("PhoneLoginHelper", "changeAreaH")
                updateLayoutHeight()
            } else {
                bind?.run {
                    // Every call made while either height is still zero registers one more global
                    // layout listener on the input area.
                    inputPhoneArea.viewTreeObserver.addOnGlobalLayoutListener(
                        PhoneInputLayoutListener(this@PlPhoneInputFrag, this)
                    )
                }
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs the tablet height logic again after rotation or resize, using whatever heights were
        // measured earlier.
        updateAreaHeight()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root view.
        val view = inflater.inflate(R.layout.pl_frag_input_phone_layout, container, false)
        // 依次查找必需的子视图，缺少时记下其 id 并抛出异常
        var missingId = R.id.agreeInfo
        // The labeled return@findViews leaves only this run block on a missing view. The plain
        // return of rootView near the end leaves onCreateView itself, because run is inline.
        run findViews@{
            val agreeInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@findViews
            missingId = R.id.btnGetPhone
            val btnGetPhone = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@findViews
            missingId = R.id.clTopTitle
            // This view and the other lookups whose results are not stored are checked only for
            // presence; a missing one still aborts with the exception.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@findViews
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                ?: return@findViews
            missingId = R.id.csBottomRoot
            val csBottomRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                ?: return@findViews
            missingId = R.id.etInputPhone
            val etInputPhone = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId)
                ?: return@findViews
            missingId = R.id.flAli
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@findViews
            missingId = R.id.ivClearInput
            val ivClearInput = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                ?: return@findViews
            missingId = R.id.ivGoAliLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@findViews
            missingId = R.id.ivGoHonorLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@findViews
            missingId = R.id.ivGoHwLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@findViews
            missingId = R.id.ivGoWxLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@findViews
            missingId = R.id.llGoAliLogin
            val llGoAliLogin = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                ?: return@findViews
            missingId = R.id.llGoHonorLogin
            val llGoHonorLogin = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                ?: return@findViews
            missingId = R.id.llGoHwLogin
            val llGoHwLogin = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                ?: return@findViews
            missingId = R.id.llGoWxLogin
            val llGoWxLogin = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                ?: return@findViews
            missingId = R.id.llInputArea
            val llInputArea = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                ?: return@findViews
            missingId = R.id.llInputPhoneArea
            val llInputPhoneArea = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                ?: return@findViews
            missingId = R.id.llPhoneParent
            val llPhoneParent = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                ?: return@findViews
            missingId = R.id.multipleIvAgree
            val multipleIvAgree = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                ?: return@findViews
            // The cast throws ClassCastException if the layout's root is not a PlHideBordView.
            val rootView: PlHideBordView = view as PlHideBordView
            missingId = R.id.tvGoAliLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews
            missingId = R.id.tvGoHonorLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews
            missingId = R.id.tvGoHwLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews
            missingId = R.id.tvGoWxLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews
            missingId = R.id.tvPhoneInfo
            val tvPhoneInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@findViews
            missingId = R.id.tvPrefix
            val tvPrefix = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@findViews
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                ?: return@findViews
            missingId = R.id.viewHolder
            val viewHolder = ViewBindings.findChildViewById<View>(view, missingId)
                ?: return@findViews
            // rootView is passed in two positions of the binding constructor.
            bind = PhoneInputBinding(
                rootView, agreeInfo, btnGetPhone, close,
                csBottomRoot, etInputPhone, ivClearInput, llGoAliLogin, llGoHonorLogin,
                llGoHwLogin, llGoWxLogin, llInputArea, llInputPhoneArea,
                llPhoneParent, multipleIvAgree, rootView, tvPhoneInfo, tvPrefix,
                tvTitle, viewHolder
            )
            return rootView
        }
        // This is reached only when some lookup returned null; getResourceName turns the id into
        // its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // Clears the agreement so it is not kept as true after the fragment is gone.
        agreed = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the watcher added in onViewCreated before the view is torn down.
        bind?.phoneInput?.removeTextChangedListener(phoneTextWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the styling and listeners below, so the back callback, row
        // visibility and tablet height logic are set up first.
        initView()

        var styleTypedArray: TypedArray? = null
        try {
            // Resolves the PhonePage attributes against the style resource from
            // PhoneLoginHelper.mPhoneStyleRes. On failure the array stays null, every styled
            // property keeps its layout value, and applyStyleText falls back to default strings.
            styleTypedArray =
                requireContext().obtainStyledAttributes(PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage)
        } catch (e: Exception) {
        }

        bind?.let { b ->
            // 返回
            styleTypedArray?.getDrawable(R.styleable.PhonePage_pn_back_icon)?.let {
                b.backButton.setImageDrawable(it)
            }
            // 标题
            styleTypedArray?.getString(R.styleable.PhonePage_pn_title_name)?.let {
                // A blank string from the style is ignored so the layout's own text stays; the
                // same rule applies to the other text attributes.
                if (it.isNotBlank()) b.titleText.text = it
            }
            styleTypedArray?.getColorStateList(R.styleable.PhonePage_pn_title_color)?.let {
                b.titleText.setTextColor(it)
            }
            // 标题信息
            styleTypedArray?.getString(R.styleable.PhonePage_pn_title_info_text)?.let {
                if (it.isNotBlank()) b.phoneInfoText.text = it
            }
            styleTypedArray?.getColorStateList(R.styleable.PhonePage_pn_title_info_color)?.let {
                b.phoneInfoText.setTextColor(it)
            }
            // 前缀
            styleTypedArray?.getString(R.styleable.PhonePage_pn_phone_prefix_text)?.let {
                if (it.isNotBlank()) b.prefixText.text = it
            }
            styleTypedArray?.getColorStateList(R.styleable.PhonePage_pn_phone_prefix_text_color)
                ?.let {
                    b.prefixText.setTextColor(it)
                }
            // 输入框
            styleTypedArray?.getString(R.styleable.PhonePage_pn_input_text_hint_info)?.let {
                if (it.isNotBlank()) b.phoneInput.hint = it
            }
            styleTypedArray?.getColorStateList(R.styleable.PhonePage_pn_input_text_hint_color)
                ?.let {
                    b.phoneInput.setHintTextColor(it)
                }
            // getDimension returns the given default when the attribute is absent, so whenever the
            // array exists the text size is set, to 14dp converted to px by default.
            styleTypedArray?.getDimension(
                R.styleable.PhonePage_pn_input_text_size,
                AppUtils.dpToPx(14f).toFloat()
            )?.let {
                b.phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            styleTypedArray?.getColorStateList(R.styleable.PhonePage_pn_input_text_color)?.let {
                b.phoneInput.setTextColor(it)
            }
            // 清除按钮
            styleTypedArray?.getDrawable(R.styleable.PhonePage_pn_clear_input_icon)?.let {
                b.clearButton.setImageDrawable(it)
            }
            // 输入区域背景
            styleTypedArray?.getDrawable(R.styleable.PhonePage_pn_input_area_bg)?.let {
                b.inputArea.background = it
            }
            // 复选框
            styleTypedArray?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)?.let {
                b.agreeCheck.setImageDrawable(it)
            }
            // 隐私协议
            styleTypedArray?.getDimension(
                R.styleable.PhonePage_pn_deal_text_size,
                AppUtils.dpToPx(12f).toFloat()
            )?.let {
                b.privacyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            styleTypedArray?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)
                ?.let {
                    b.privacyText.setTextColor(it)
                }

            // 登录按钮：
            styleTypedArray?.getString(R.styleable.PhonePage_pn_button_text)?.let {
                if (it.isNotBlank()) b.submitButton.text = it
            }
            styleTypedArray?.getDimension(
                R.styleable.PhonePage_pn_button_text_size,
                AppUtils.dpToPx(16f).toFloat()
            )?.let {
                b.submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            styleTypedArray?.getColorStateList(R.styleable.PhonePage_pn_button_text_color)?.let {
                b.submitButton.setTextColor(it)
            }
            styleTypedArray?.getDrawable(R.styleable.PhonePage_pn_button_bg)?.let {
                b.submitButton.background = it
            }
            // 设置过滤器，禁止输入空格：
            b.phoneInput.filters.apply {
                // Copies the existing filters and appends the whitespace filter, so filters set in
                // the layout, such as a length limit, are kept.
                val list = ArrayList(this.toList())
                list.add(WhitespaceInputFilter())
                b.phoneInput.filters = list.toTypedArray()
            }
            // 监听：
            phoneTextWatcher = PhoneInputTextWatcher(this@PlPhoneInputFrag, b)
            b.phoneInput.addTextChangedListener(phoneTextWatcher)

            b.backButton.setOnClickListener { v: View -> onCloseClick(this, v) }

            b.clearButton.setOnClickListener { v: View -> clearInput(b, v) }
            b.submitButton.setOnClickListener { v: View -> onSubmitClick(b, this, v) }

            try {
                // Reads the same TypedArray, so it must run before the recycle call at the end of
                // this method; its exceptions are swallowed, which leaves the agreement text
                // unstyled.
                applyStyleText(b, styleTypedArray)
            } catch (e: Exception) {
            }

            // Runs after applyStyleText, so the checkbox state and keyboard listeners are set up
            // last.
            initAgreement()
        }

        // Recycled after every read of the array; any read after this point would be invalid.
        styleTypedArray?.recycle()
    }

    fun initAgreement() {
        bind?.run {
            // Brings the checkbox and PhoneLoginHelper.smsPrivacyState in line with agreed, which
            // is false on a new instance.
            agreeCheck.isSelected = agreed
            PhoneLoginHelper.smsPrivacyState = agreed

            agreeCheck.setOnClickListener { v: View -> onAgreeClick(this@PlPhoneInputFrag, v) }
            val activity = requireContext()
            if (AppUtils.isTablet(activity)) {
                // Tablets get the keyboard height from the IME window insets on the root view.
                ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                    onInsetsApplied(this@PlPhoneInputFrag, this, v, insets)
                }
            } else {
                // Non-tablet path: any listener on the window is removed before a new one is
                // added, so a listener from an earlier run is not kept alongside the new one.
                AppUtils.removeKeyboardListener(requireActivity().window)
                AppUtils.addKeyboardListener(requireActivity().window) { height ->
                    onKeyboardHeightChanged(this@PlPhoneInputFrag, height)
                }
            }
        }
    }

    fun submitPhone() {
        // Missing binding or text becomes an empty string; surrounding spaces are trimmed.
        val phone = bind?.phoneInput?.text?.toString()?.trim() ?: ""
        PhoneLoginLog.logError("PhoneLoginHelper", "phone-phone:${phone}")
        // The trimmed number goes through AppUtils.aesEncrypt, and both the result and the plain
        // number are handed to PhoneSubmitTask.
        val entry = AppUtils.aesEncrypt(phone)
        PhoneLoginLog.logError("PhoneLoginHelper", "phone-entry:\n$entry\n")
        // On API 24 and up this reads the monitor's connected flag. Below that it checks the
        // active network for the INTERNET capability, and a missing manager or missing
        // capabilities count as not connected. The result is only written to the log here.
        val netState =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NetworkStateMonitor.networkLazy.value.connected
            else NetworkStateMonitor.networkLazy.value.let { stateHelper ->
                stateHelper.connectivityManager?.run {
                    val capabilities = getNetworkCapabilities(activeNetwork)
                    capabilities != null && capabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    )
                } ?: false
            }

        PhoneLoginLog.logError("PhoneLoginHelper", "netState:$netState")
        // The submit task runs in lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            PhoneSubmitTask(this@PlPhoneInputFrag, entry, phone).invoke()
        }
    }

    /**
     * 更新布局高度
     */
    fun updateLayoutHeight() {
        val activity = requireActivity()
        val dm = DisplayMetrics()
        val wm = activity.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Reads the full display height through the application context's WindowManager,
        // independent of this fragment's view size.
        wm.defaultDisplay.getMetrics(dm)
        val screenHeight = dm.heightPixels

        val defaultBottomSpace = AppUtils.dpToPx(28f)
        val maxHeight = AppUtils.dpToPx(458f)
        val minHeight = AppUtils.dpToPx(200f)
        // Example: if areaHeight is 600, bottomHeight is 300 and 28dp converts to 84 px,
        // finalHeight is 984.
        val finalHeight = areaHeight + bottomHeight + defaultBottomSpace
        bind?.run {
            val vHolder = viewHolder
            val pPhoneParent = phoneParent
            // If the screen is taller than the 458dp cap, the container is fixed at the cap and
            // the holder at 200dp. Otherwise the container takes the measured finalHeight and the
            // holder half of it, so 984 gives a holder of 492.
            if (screenHeight > maxHeight) {
                // The !! means the views must already have layout params, which holds once they
                // sit inside an inflated parent.
                pPhoneParent.layoutParams = pPhoneParent.layoutParams!!.apply {
                    height = maxHeight
                }
                vHolder.layoutParams = vHolder.layoutParams!!.apply {
                    height = minHeight
                }
            } else {
                pPhoneParent.layoutParams = pPhoneParent.layoutParams!!.apply {
                    height = finalHeight
                }
                vHolder.layoutParams = vHolder.layoutParams!!.apply {
                    height = (finalHeight / 2f).toInt()
                }
            }
        }
    }

    fun applyStyleText(bind: PhoneInputBinding, array: TypedArray?) {
        // Link text comes from the style, else from the string resource; a blank styled value also
        // falls back to the resource.
        val privacyPolicyText =
            (array?.getString(R.styleable.PhonePage_pn_privacy_policy_text)
                ?: getString(R.string.str_pl_privacy_policy)).let {
                if (it.isBlank()) requireActivity().getString(R.string.str_pl_privacy_policy) else it
            }
        val privacyPolicyUrl = array?.getString(R.styleable.PhonePage_pn_privacy_policy_url)
        val userAgreementUrl = array?.getString(R.styleable.PhonePage_pn_user_agreement_url)
        val userAgreementText =
            (array?.getString(R.styleable.PhonePage_pn_user_agreement_text)
                ?: getString(R.string.str_pl_str_protocol)).let {
                if (it.isBlank()) requireActivity().getString(R.string.str_pl_str_protocol) else it
            }
        // The link color comes from the style attribute, and the 2782FF color resource is the
        // default both when the attribute is absent and when there is no array.
        val colorResId: Int =
            array?.getColor(
                R.styleable.PhonePage_pn_deal_text_url_area_color,
                ContextCompat.getColor(requireContext(), R.color.color_2782FF) // 默认颜色
            ) ?: ContextCompat.getColor(requireContext(), R.color.color_2782FF)


        // The 《》 brackets are part of the text being searched for, so the clickable spans cover
        // the brackets as well.
        val privacyText = "《$privacyPolicyText》"
        val userAgreementUrlText = "《$userAgreementText》"
        val format = requireActivity().getString(
            R.string.str_pl_code_verify_user_info, privacyText, userAgreementUrlText
        )

        SpannableString(format).apply {
            // indexOf finds the first match only. If either text is not in the formatted string,
            // it returns -1, setSpan throws, and onViewCreated's catch swallows the exception.
            val privacyIndex = format.indexOf(privacyText, 0)
            val secretIndex = format.indexOf(userAgreementUrlText, 0)
            val privacyClickSpan =
                PrivacyClickListener(colorResId, this@PlPhoneInputFrag, privacyPolicyText, privacyPolicyUrl)
            val secretClickSpan =
                ProtocolClickListener2(colorResId, this@PlPhoneInputFrag, userAgreementText, userAgreementUrl)
            setSpan(
                privacyClickSpan, privacyIndex, privacyIndex + privacyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                secretClickSpan, secretIndex, secretIndex + userAgreementUrlText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.apply { bind.privacyText.text = this }
        bind.privacyText.apply {
            // LinkMovementMethod sends taps to the spans set above; the transparent highlight
            // hides the tint that would otherwise show on a pressed link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    companion object {

        /**
         * Bottom inset of the IME type, meaning the keyboard height counted from the window
         * bottom.
         */
        internal val WindowInsetsCompat.imeBottom: Int
            get() = getInsets(WindowInsetsCompat.Type.ime()).bottom

        @JvmStatic
        fun clearInput(bind: PhoneInputBinding, view: View) {
            // Clearing the text goes through the same text watcher as typing does.
            bind.phoneInput.setText("")
        }

        @JvmStatic
        fun onLoginClick(frag: PlPhoneInputFrag, view: View) {
            // The privacy dialog appears only when showPrivateDialogForHuawei is set and the user
            // has not agreed; in every other case onLogin("sms_login") is called at once.
            if (PhoneLoginHelper.showPrivateDialogForHuawei) {
                if (frag.agreed) {
                    PhoneLoginHelper.mPlCallback?.onLogin("sms_login")
                } else {
                    PrivacyDialog(
                        frag.requireContext(), SmsLoginLambda(frag)
                    ).show()
                }
            } else {
                PhoneLoginHelper.mPlCallback?.onLogin("sms_login")
            }
        }

        @JvmStatic
        fun onCloseClick(frag: PlPhoneInputFrag, view: View) {
            try {
                // The callback is notified before the activity finishes; any exception, such as a
                // detached fragment, is swallowed.
                PhoneLoginHelper.mPlCallback?.onClose("sms_login")
                frag.requireActivity().finish()
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun onSubmitClick(bind: PhoneInputBinding, frag: PlPhoneInputFrag, view: View) {
            try {
                // The checkbox's selected state decides here, not the agreed field; onAgreeClick
                // keeps the two equal.
                if (bind.agreeCheck.isSelected) {
                    frag.submitPhone()
                } else {
                    // Without agreement the dialog is shown instead, with PhoneInputFocusAction as
                    // its action, and nothing is submitted.
                    PrivacyDialog(
                        frag.requireContext(), PhoneInputFocusAction(frag)
                    ).show()
                }
            } catch (e: Exception) {
            }

        }

        @JvmStatic
        fun onRegisterClick(view: View) {
            PhoneLoginHelper.mPlCallback?.onRegister("sms_login")
        }

        @JvmStatic
        fun onPrivacyTipClick(view: View) {
            PhoneLoginHelper.mPlCallback?.onPrivacy("sms_login")
        }

        @JvmStatic
        fun onProtocolTipClick(view: View) {
            PhoneLoginHelper.mPlCallback?.onProtocol("sms_login")
        }

        @JvmStatic
        fun onAgreeClick(frag: PlPhoneInputFrag, it: View) {
            // Flips the checkbox and copies the new state into both the fragment and
            // PhoneLoginHelper.smsPrivacyState.
            it.isSelected = !it.isSelected
            frag.agreed = it.isSelected
            PhoneLoginHelper.smsPrivacyState = frag.agreed
        }

        @JvmStatic
        fun onInsetsApplied(
            frag: PlPhoneInputFrag,
            bind: PhoneInputBinding,
            v: View, insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // A hidden keyboard counts as height 0, which resets the offset in
            // adjustKeyboardOffset.
            val imeHeight = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                insets.imeBottom
            } else {
                0
            }
            adjustKeyboardOffset(bind, imeHeight)
            // The insets are returned unconsumed, so child views still receive them.
            return insets
        }

        @JvmStatic
        fun onKeyboardHeightChanged(frag: PlPhoneInputFrag, nextHeight: Int) {
            // Skipped when the view is gone and the binding is null.
            frag.bind?.let {
                adjustKeyboardOffset(it, nextHeight)
            }
        }

        @JvmStatic
        private fun adjustKeyboardOffset(binding: PhoneInputBinding, imeHeight: Int) {
            PhoneLoginLog.logError("PhoneLoginHelper", "phone-k-height:$imeHeight")
            // Compares the bottom edge of the submit button, in window coordinates, with the space
            // the keyboard leaves inside the root content height.
            val rootHeight = binding.rootContent.height
            val btnLoc = IntArray(2)
            binding.submitButton.apply {
                getLocationInWindow(btnLoc)
                val btnHeight = height
                PhoneLoginLog.logError("PhoneLoginHelper", "phone-rootHeight:$rootHeight -- btnHeight:$btnHeight")
                PhoneLoginLog.logError("PhoneLoginHelper", "phone-btn-top:${btnLoc[1]}")
                binding.phoneParent.run {
                    if (imeHeight > 0) {
                        // Example: rootHeight 2000 and imeHeight 800 leave a limit of 1200; a
                        // button top of 1100 and a height of 150 give 1250, so the container moves
                        // up by 50.
                        val kHeight = rootHeight - imeHeight
                        val btnDistance = btnLoc[1] + btnHeight
                        PhoneLoginLog.logError("PhoneLoginHelper", "phone-kHeight:$kHeight -- btnDistance:$btnDistance")
                        // If the button already clears the keyboard, the current translation is
                        // left unchanged; only a keyboard height of 0 resets it to 0.
                        if (btnDistance > kHeight) {
                            translationY = -(btnDistance - kHeight).toFloat()
                        }
                    } else translationY = 0f
                }
            }
        }
    }
}

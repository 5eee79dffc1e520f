/*
 * Launch screen that holds app start until privacy consent is given. On Android 12 and later,
 * onCreate installs the system splash screen, keeps it visible while canLaunch is true and fades
 * it out. initView sets the Bitmap default density, then either shows a dialog that cannot be
 * cancelled (clearing canLaunch) or calls scheduleLaunch. scheduleLaunch initialises SDKs, posts
 * navigateToMain with a 5-second delay and starts SplashLaunchCoroutine. navigateToMain cancels
 * the delayed post and finishes this activity.
 */
package com.mivozo.camera

import analytics.Analytics
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.pay.dialog.ActionClickListener
import com.mivozo.camera.home.CameraActivity
import com.umeng.message.PushAgent
import app.pay.ui2.ActionClickDispatcher as ExitClickListener
import app.pay.ui2.SplashLaunchCoroutine
import app.pay.ui2.RenewPageSpan
import app.pay.ui2.UserAgreementSpan
import coroutine.AppScope
import app.ui.binding.ConstraintRootBinding
import databinding.PrivacyDialogBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import pay.PayHelper
import pay.openProductsPage
import app.prefs2.PrefsStore
import app.team.TeamUtils
import subscribe.ui.MainHandlerHolder
import widget.PrivacyDialog

class LauncherActivity : BaseActivity() {

    companion object {
        const val ZERO: Int = 0
    }

    /**
     * While true, the splash screen stays on screen. The shown code flips it to false only when
     * the privacy dialog is shown.
     */
    val canLaunch: AtomicBoolean = AtomicBoolean(true)

    override fun inflateLayout(): View {
        val rootView = layoutInflater.inflate(R.layout.activity_launcher, null, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val layout = rootView as ConstraintLayout
        val rootBinding = ConstraintRootBinding(layout, layout)
        return rootBinding.root
    }

    @SuppressLint("SoonBlockedPrivateApi")
    override fun initView() {
        // Takes densityDpi, for example 440, and passes it to the hidden static
        // Bitmap.setDefaultDensity through reflection. Where that method is missing or blocked,
        // the exception is printed and launch continues.
        val density = resources.displayMetrics.densityDpi
        try {
            val method = Bitmap::class.java.getDeclaredMethod("setDefaultDensity", Int::class.java)
            method.isAccessible = true
            method.invoke(null, density)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val sharedPreferences = PrefsStore.factory.getInstance(this)
        // Using `!= true` treats a null store or a null result as not agreed, so the dialog is
        // shown.
        if (sharedPreferences?.isPrivacyAgreed() != true) {
            // Clearing the flag makes the splash keep-on-screen condition false, so the splash
            // goes away and the dialog can be seen.
            canLaunch.compareAndSet(true, false)

            val privacyDialog = PrivacyDialog(this)
            val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_ua_privacy, null, false)
            // `i` holds the ID being checked, so the error below names the first missing dialog
            // view.
            var i = R.id.exit_hp
            val exitHp = ViewBindings.findChildViewById<TextView>(rootView, i)
            if (exitHp != null) {
                i = R.id.exit_hp_one
                val exitHpOne = ViewBindings.findChildViewById<TextView>(rootView, i)
                if (exitHpOne != null) {
                    i = R.id.exit_hp_tree
                    val exitHpTree = ViewBindings.findChildViewById<TextView>(rootView, i)
                    if (exitHpTree != null) {
                        i = R.id.exit_hp_two
                        val exitHpTwo = ViewBindings.findChildViewById<TextView>(rootView, i)
                        if (exitHpTwo != null) {
                            val rootView = (rootView as ConstraintLayout)
                            val binding = PrivacyDialogBinding(rootView, exitHp, exitHpOne, exitHpTree, exitHpTwo)
                            val appName = getString(R.string.hqsyxj_app_a_n)
                            val privacyText = getString(R.string.hqsyxj_app_w_p_p_u)
                            val termUseText = getString(R.string.hqsyxj_app_w_u_a_u)
                            val launchPrivacyDesc = getString(R.string.launch_privacy_info, appName, privacyText, termUseText)
                            binding.exitHpTwo.text = getString(R.string.launch_privacy_info_2, privacyText, termUseText)
                            // Each range is indexOf plus length: a 6-character privacyText found
                            // at index 12 gives [12, 18). indexOf returns the first occurrence.
                            val privcyIndex = launchPrivacyDesc.indexOf(privacyText)
                            val privcyKeyIndexEnd = privcyIndex + privacyText.length
                            val serviceIndex = launchPrivacyDesc.indexOf(termUseText)
                            val serviceEndIndex = serviceIndex + termUseText.length
                            val spannableString = SpannableString(launchPrivacyDesc)
                            // RenewPageSpan is placed on the privacy range and
                            // UserAgreementSpan on the agreement range.
                            spannableString.setSpan(RenewPageSpan(this), privcyIndex, privcyKeyIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannableString.setSpan(UserAgreementSpan(this), serviceIndex, serviceEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.exitHpTree.text = spannableString
                            // LinkMovementMethod is needed for the span click handlers to receive
                            // taps.
                            binding.exitHpTree.movementMethod = LinkMovementMethod.getInstance()
                            binding.exitHpOne.setOnClickListener(ActionClickListener(1, this, privacyDialog))
                            binding.exitHp.setOnClickListener(ExitClickListener(this, 0))
                            // The `!!` throws NullPointerException if the dialog has no content
                            // container.
                            privacyDialog.mContentView!!.addView(rootView)
                            // With both cancel paths off, back and outside taps do nothing, so the
                            // dialog closes only through its own buttons.
                            privacyDialog.setCancelable(false)
                            privacyDialog.setCanceledOnTouchOutside(false)
                            privacyDialog.show()
                            // Returning here skips the missing-view exception below.
                            return
                        }
                    }
                }
            }
            val resName = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $resName")
        } else {
            scheduleLaunch()
        }
    }

    fun scheduleLaunch() {
        AppInitializer.instance.initSdks()
        val runnable = Runnable { navigateToMain() }
        // The token lets navigateToMain cancel this post. removeCallbacksAndMessages matches
        // tokens by identity, and the same string literal gives the same interned object.
        HandlerCompat.postDelayed(MainHandlerHolder.mainHandler, runnable, "delayed_launch_main_token", 5000L)
        // AppScope is not tied to this activity, so the coroutine can outlive finish();
        // navigateToMain guards against that.
        AppScope.scope.launch { SplashLaunchCoroutine(this@LauncherActivity).run() }
    }

    fun navigateToMain() {
        // Once the activity is finishing, for example after an earlier call, it returns without
        // reporting or starting the main screen again.
        if (isDestroyed || isFinishing) {
            return
        }
        // Plugins get onStart only when Analytics.appContext is set, which App does only in the
        // main process.
        Analytics.appContext?.applicationContext?.let { context ->
            for (plugin in Analytics.plugins()) {
                plugin?.onStart(context)
            }
        }
        Analytics.report("start")
        PushAgent.getInstance(this).onAppStart()
        // Cancels the pending 5-second post, so a later timeout does not call this method again.
        MainHandlerHolder.mainHandler.removeCallbacksAndMessages("delayed_launch_main_token")
        CameraActivity.CameraStarter.start(this)
        // This must follow startActivity directly to replace that transition with the fade
        // animations.
        overridePendingTransition(R.anim.into_alpha, R.anim.out_alpha)
        TeamUtils.hasTeam
        PayHelper.openProductsPage(this, "splash", null)
        // Finishing removes the launcher from the back stack.
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splash = installSplashScreen()
            // The condition is checked repeatedly, and the splash stays while canLaunch is true.
            splash.setKeepOnScreenCondition { canLaunch.get() }
            splash.setOnExitAnimationListener { provider ->
                val animator = ObjectAnimator.ofFloat(provider.view, View.ALPHA, 1f, 0f)
                // The listener removes the splash view when the fade ends.
                animator.addListener(SplashExitListener(provider))
                animator.start()
            }
        }
        // installSplashScreen has to be called before super.onCreate for the splash screen to take
        // effect.
        super.onCreate(savedInstanceState)
    }

}

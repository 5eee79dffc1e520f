/*
 * Shows the dialog offered when VIP access has expired. It has a card with features in a
 * three-column grid, a subscribe button, an ad button and a close button. onCreate reads colours,
 * drawables and texts from the SubExpireDialog theme style into fields. onCreateView inflates the
 * binding, and onViewCreated then applies those fields to the views, so the fields must be filled
 * before the view is built. newInstance writes the pay channel config into the shared
 * PayChannelConfigHolder, and payChanelConfig reads it back from there. Clicks go to separate
 * handler objects that each receive this dialog.
 */
package com.base.subscribe.module.product.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.dialog.BaseSubDialog
import subscribe.ui.AppUtils
import subscribe.ui.DialogVipExpireBinding
import subscribe.ui.ExpireDialogClickHandler
import subscribe.ui.FeatureAdapter
import subscribe.ui.ItemSpacingDecoration
import subscribe.ui.PayChannelConfigHolder
import subscribe.ui.SubscribeClickListener
import subscribe.ui.ThemeDrawableHolder2
import subscribe.ui.VipExpireCloseLambda
import subscribe.ui.onSafeClick

class VipExpireDialog : BaseSubDialog() {

    /**
     * Drawn on both lineLeft and lineRight in onViewCreated.
     */
    private var featureFooterLineBackground: Drawable? = null

    /**
     * The subscribe button (btSub) uses this pair, while the adButton fields below style
     * tvAdButton.
     */
    private var adSubButtonBackground: Drawable? = null
    private var adSubButtonTextColor: Int = Color.WHITE

    private var adButtonBackground: Drawable? = null
    private var adButtonTextColor: Int = Color.WHITE
    /**
     * onCreate loads this from the theme only while it is still blank.
     */
    private var adButtonText: String = ""

    private var adLimitTextColor: Int = Color.BLACK
    private var adLimitText: String = ""
    private lateinit var viewBinding: DialogVipExpireBinding
    /**
     * Created once and reused, so a recreated view gets the same adapter instance again.
     */
    private var adapter: FeatureAdapter? = null
    /**
     * Style from which onCreate reads every themed field.
     */
    private val themeResId = R.style.SubExpireDialog
    private var contentBackgroundColor: Int = Color.WHITE
    private var titleColor: Int = Color.BLACK
    private var featureTitleTextColor: Int = Color.BLACK
    private var featureItemTextColor: Int = Color.BLACK
    private var featureLeftIcon: Drawable? = null
    private var featureRightIcon: Drawable? = null
    private var featureFooterTextColor: Int = Color.BLACK
    /**
     * List passed to FeatureAdapter when the adapter is first created.
     */
    private val features = arrayListOf<FeatureInfo>()


    @Keep
    companion object {
        const val DEFAULT_FLAG = 0


        // @JvmStatic lets Java callers call VipExpireDialog.newInstance directly.
        @JvmStatic
        fun newInstance(source: String, payChanelConfig: PayChanelConfig = PayChanelConfig(mutableListOf(0, 1))): VipExpireDialog {
            val currentConfig = PayChannelConfigHolder.defaultConfig
            // The holder is shared state outside this dialog. Every newInstance call overwrites
            // it, so payChanelConfig returns whatever the latest call stored.
            PayChannelConfigHolder.defaultConfig = payChanelConfig
            val instance = VipExpireDialog()
            val b = Bundle()
            // The source goes into the arguments Bundle, so it survives the system recreating the
            // fragment.
            b.putString("source", source)
            instance.arguments = b
            return instance
        }
    }

    override fun getPageName(): String = PaySdkManager.PAGE_EXIT_DIALOG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the context or its theme is null, the whole block is skipped and every field keeps
        // its initializer value.
        context?.theme?.obtainStyledAttributes(themeResId, R.styleable.SubExpireDialog)?.apply {
            // 1. 关闭按钮（closeIcon）

            getDrawable(R.styleable.SubExpireDialog_closeIcon)
                ?: AppCompatResources.getDrawable(
                    context!!,
                    R.drawable.sub_vip_mult_close
                )


            // 2. 内容区域的背景颜色（contentBackground）
            contentBackgroundColor =
                getColor(R.styleable.SubExpireDialog_contentBackground, Color.WHITE)

            // 3. 标题的文字颜色（titleColor）
            if (titleColor == Color.WHITE) {
                titleColor = getColor(R.styleable.SubExpireDialog_titleColor, Color.BLACK)
            }

            // 4. 特性列表的标题的文字颜色（featureTitleTextColor）
            featureTitleTextColor =
                getColor(R.styleable.SubExpireDialog_featureTitleTextColor, Color.BLACK)

            // 5. 特性列表项的文字颜色（featureItemTextColor）
            featureItemTextColor =
                getColor(R.styleable.SubExpireDialog_featureItemTextColor, Color.BLACK)

            // 6. 特性列表左侧的图片（featureLeftIcon）
            featureLeftIcon =
                getDrawable(R.styleable.SubExpireDialog_featureLeftIcon) ?: ColorDrawable(Color.BLACK)

            // 7. 特性列表右侧的图片（featureRightIcon）
            featureRightIcon =
                getDrawable(R.styleable.SubExpireDialog_featureRightIcon) ?: ColorDrawable(Color.BLACK)

            // 8. 特性列表尾部的文字颜色（featureFooterTextColor）
            featureFooterTextColor =
                getColor(R.styleable.SubExpireDialog_featureFooterTextColor, Color.BLACK)

            // 9. 特性列表尾部的分割线背景颜色（featureFooterLineBackground）
            featureFooterLineBackground =
                getDrawable(R.styleable.SubExpireDialog_featureFooterLineBackground) ?: ColorDrawable(Color.BLACK)

            // 10. 广告订阅按钮的背景颜色（adSubButtonBackground）
            adSubButtonBackground =
                getDrawable(R.styleable.SubExpireDialog_adSubButtonBackground) ?: ColorDrawable(Color.BLUE)

            // 11. 广告订阅按钮的文字颜色（adSubButtonTextColor）
            adSubButtonTextColor =
                getColor(R.styleable.SubExpireDialog_adSubButtonTextColor, Color.WHITE)

            // 12. 广告按钮的背景颜色（adButtonBackground）
            adButtonBackground =
                getDrawable(R.styleable.SubExpireDialog_adButtonBackground) ?: ColorDrawable(Color.BLUE)

            // 13. 广告按钮的文字颜色（adButtonTextColor）
            adButtonTextColor =
                getColor(R.styleable.SubExpireDialog_adButtonTextColor, Color.WHITE)

            // 14. 广告按钮的文字（adButtonText）
            if (adButtonText.isBlank()) {
                // The binding is normally not inflated yet during onCreate. The isInitialized
                // check therefore only guards the direct view update, and onViewCreated sets the
                // text from the field in the other case.
                adButtonText = (getString(R.styleable.SubExpireDialog_adButtonText) ?: "").apply {
                    if (::viewBinding.isInitialized) {
                        viewBinding.tvAdButton.text = this
                    }
                }
            }

            // 15. 广告限制的文字颜色（adLimitTextColor）
            adLimitTextColor =
                getColor(R.styleable.SubExpireDialog_adLimitTextColor, Color.BLACK)

            // 16. 广告限制的文字（adLimitText）
            if (adLimitText.isBlank()) {
                // Follows the same pattern as adButtonText. onViewCreated later sets tvAdLimit to
                // GONE, so this text is applied but not visible.
                adLimitText = (getString(R.styleable.SubExpireDialog_adLimitText) ?: "").apply {
                    if (::viewBinding.isInitialized) {
                        viewBinding.tvAdLimit.text = this
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's view is not used; only the binding root is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = DialogVipExpireBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds 10 dp spacing with a transparent drawable, and only when a context exists.
        val list = context?.let {
            ItemSpacingDecoration(
                ThemeDrawableHolder2(it).apply {
                    size = AppUtils.dpToPxApp(10)
                    background = Color.TRANSPARENT.toDrawable()
                }
            )
        }
        list?.let {
            // Replace any existing decorations with the spacing decoration
            repeat(viewBinding.featureList.itemDecorationCount) {
                viewBinding.featureList.removeItemDecorationAt(0)
            }
            viewBinding.featureList.addItemDecoration(it)
        }
        // Three columns laid out vertically: for example, 7 features fill rows of 3, 3 and 1.
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        viewBinding.featureList.layoutManager = gridLayoutManager
        // Only the first view creation builds the adapter. It captures featureItemTextColor at
        // that moment.
        if (adapter == null) {
            adapter = FeatureAdapter(featureItemTextColor, features)
        }
        viewBinding.featureList.adapter = adapter
        // Applies the themed values read in onCreate, or the field defaults when onCreate had no
        // theme.
        viewBinding.contentBox.setCardBackgroundColor(contentBackgroundColor)
        viewBinding.tvTitle.setTextColor(titleColor)
        viewBinding.ivFeatureLeft.setImageDrawable(featureLeftIcon)
        viewBinding.ivFeatureRight.setImageDrawable(featureRightIcon)
        viewBinding.tvFeatureTitle.setTextColor(featureTitleTextColor)
        viewBinding.tvRewardVip.setTextColor(featureFooterTextColor)
        viewBinding.lineLeft.background = featureFooterLineBackground
        viewBinding.lineRight.background = featureFooterLineBackground

        viewBinding.btSub.background = adSubButtonBackground
        viewBinding.btSub.setTextColor(adSubButtonTextColor)


        viewBinding.tvAdButton.background = adButtonBackground
        viewBinding.tvAdButton.setTextColor(adButtonTextColor)
        viewBinding.tvAdButton.text = adButtonText

        viewBinding.tvAdLimit.setTextColor(adLimitTextColor)
        viewBinding.tvAdLimit.text = adLimitText
        // The ad button is always shown and the limit text always hidden here, whatever the theme
        // supplied.
        viewBinding.tvAdButton.visibility = View.VISIBLE
        viewBinding.tvAdLimit.visibility = View.GONE
        // Uses the product's button text when productEntity and its external data are both
        // present; otherwise it uses the default string resource.
        viewBinding.btSub.text = productEntity?.external?.btnText ?: getString(R.string.string_sub_at_once)


        // Each click handler gets this dialog so it can act on it.
        viewBinding.btSub.onSafeClick(SubscribeClickListener(this))

        viewBinding.tvAdButton.onSafeClick(
            ExpireDialogClickHandler(0, this)
        )
        viewBinding.vipExitIvClose.onSafeClick(
                VipExpireCloseLambda(this)
            )
    }


    /**
     * Returns the config last stored by newInstance, which may come from a later newInstance call
     * for another dialog.
     */
    override fun payChanelConfig(): PayChanelConfig {
        return PayChannelConfigHolder.defaultConfig
    }

}

/*
 * Holds direct references to the 33 views of a banner screen so callers can reach each one without
 * lookups, and getRoot returns the outer ConstraintLayout. Instances are plain holders: the
 * constructor only stores what it is given and nothing here inflates, finds or checks views. The
 * caller must therefore pass every view already matched to its field.
 */
package subscribe.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.subscribe.widget.SubLottieView;
import com.lib.banner.indictor.BannerIndicator;

public final class BannerLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ConstraintLayout bannerContainer;
    
    public final AppCompatImageView closeIcon;
    
    public final AppCompatTextView nameText;
    
    public final AppCompatCheckBox agreeCheckBox;
    
    public final ConstraintLayout tabContainer;
    
    public final BannerIndicator bannerIndicator;
    
    public final AppCompatImageView iconImage;
    
    /**
     * topSpacer, like the dividers and overlays below it, is typed as a plain View, so only View
     * methods are reachable without a cast.
     */
    public final View topSpacer;
    
    public final ConstraintLayout secondaryLayout;
    
    public final View bannerOverlay;
    
    public final LinearLayout tabRow;
    
    public final RadioButton radioFirst;
    
    public final View tabDivider;
    
    public final RadioButton radioSecond;
    
    public final RadioButton radioThird;
    
    public final RadioButton radioFourth;
    
    /**
     * A RecyclerView whose adapter an AdapterChangeObserver can watch to react to list changes
     * through one callback.
     */
    public final RecyclerView recyclerView;
    
    public final View listTopDivider;
    
    public final View listBottomDivider;
    
    public final RadioGroup radioGroup;
    
    public final View groupDivider;
    
    public final SubLottieView lottieView;
    
    public final AppCompatTextView oldPriceText;
    
    public final AppCompatImageView avatarImage;
    
    public final AppCompatTextView priceText;
    
    public final AppCompatTextView saveText;
    
    public final AppCompatTextView tagText;
    
    public final AppCompatTextView subtitleText;
    
    public final AppCompatTextView descriptionText;
    
    /**
     * A ViewPager2, the pager type a BannerPageChangeListener is built to observe.
     */
    public final ViewPager2 pager;
    
    public final View pagerOverlay;
    
    /**
     * countDownText is an AppCompatTextView here, so text can be set on it directly.
     */
    public final AppCompatTextView countDownText;
    
    /**
     * Arguments come in the same order as the field declarations, and runs of same-typed
     * parameters sit side by side, such as the five text views from priceText to descriptionText
     * or the radio buttons split by tabDivider. Swapping two of them still compiles and silently
     * binds the wrong view, so callers must keep this exact order.
     */
    public BannerLayoutBinding(ConstraintLayout rootView, ConstraintLayout bannerContainer,
                               AppCompatImageView closeIcon, AppCompatTextView nameText,
                               AppCompatCheckBox agreeCheckBox, ConstraintLayout tabContainer,
                               BannerIndicator bannerIndicator, AppCompatImageView iconImage, View topSpacer,
                               ConstraintLayout secondaryLayout, View bannerOverlay, LinearLayout tabRow,
                               RadioButton radioFirst, View tabDivider, RadioButton radioSecond,
                               RadioButton radioThird, RadioButton radioFourth, RecyclerView recyclerView,
                               View listTopDivider, View listBottomDivider, RadioGroup radioGroup,
                               View groupDivider, SubLottieView lottieView, AppCompatTextView oldPriceText,
                               AppCompatImageView avatarImage, AppCompatTextView priceText,
                               AppCompatTextView saveText, AppCompatTextView tagText,
                               AppCompatTextView subtitleText, AppCompatTextView descriptionText,
                               ViewPager2 pager, View pagerOverlay, AppCompatTextView countDownText) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.closeIcon = closeIcon;
        this.nameText = nameText;
        this.agreeCheckBox = agreeCheckBox;
        this.tabContainer = tabContainer;
        this.bannerIndicator = bannerIndicator;
        this.iconImage = iconImage;
        this.topSpacer = topSpacer;
        this.secondaryLayout = secondaryLayout;
        this.bannerOverlay = bannerOverlay;
        this.tabRow = tabRow;
        this.radioFirst = radioFirst;
        this.tabDivider = tabDivider;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.recyclerView = recyclerView;
        this.listTopDivider = listTopDivider;
        this.listBottomDivider = listBottomDivider;
        this.radioGroup = radioGroup;
        this.groupDivider = groupDivider;
        this.lottieView = lottieView;
        this.oldPriceText = oldPriceText;
        this.avatarImage = avatarImage;
        this.priceText = priceText;
        this.saveText = saveText;
        this.tagText = tagText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.pager = pager;
        this.pagerOverlay = pagerOverlay;
        this.countDownText = countDownText;
    }
    
    @Override
    public View getRoot() {
        // Returns the object passed first to the constructor, so getRoot and the rootView field
        // always name the same view.
        return rootView;
    }
}

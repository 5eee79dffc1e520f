/*
 * Holds references to the 25 views of a list screen so callers can reach each one directly, and
 * getRoot returns the outer ConstraintLayout. The constructor only stores its arguments, so
 * correctness depends entirely on callers passing each view in the right slot.
 */
package subscribe.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.widget.HomeRedLottieView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final AppCompatCheckBox agreementCheckBox;
    
    /**
     * bottomBar and toolbarLayout are both LinearLayoutCompat, another pair that can be swapped
     * without a compile error.
     */
    public final LinearLayoutCompat bottomBar;
    
    public final AppCompatTextView buyText;
    
    /**
     * coverImage is a Material ShapeableImageView, whose shape appearance can clip the image.
     */
    public final ShapeableImageView coverImage;
    
    public final AppCompatTextView priceText;
    
    public final AppCompatImageView backIcon;
    
    public final AppCompatImageView closeIcon;
    
    public final AppCompatTextView discountText;
    
    public final LinearLayoutCompat toolbarLayout;
    
    public final ConstraintLayout footerLayout;
    
    public final AppCompatImageView checkIcon;
    
    public final AppCompatTextView countText;
    
    /**
     * cardContainer is a CardView, the only card-typed field.
     */
    public final CardView cardContainer;
    
    public final AppCompatImageView arrowIcon;
    
    /**
     * productList is the screen's RecyclerView; an AdapterChangeObserver on its adapter would
     * report list changes through one callback.
     */
    public final RecyclerView productList;
    
    public final AppCompatTextView statusText;
    
    public final AppCompatTextView timeText;
    
    public final AppCompatTextView originalPriceText;
    
    public final AppCompatTextView descriptionText;
    
    public final AppCompatTextView vipText;
    
    public final AppCompatTextView tipText;
    
    public final AppCompatTextView titleText;
    
    public final AppCompatTextView nameText;
    
    /**
     * redDotAnimation is typed as HomeRedLottieView, so its own methods are reachable without a
     * cast.
     */
    public final HomeRedLottieView redDotAnimation;
    
    /**
     * Parameter order differs from field order: bottomBar is second, buyText third,
     * agreementCheckBox fourth, redDotAnimation eighth and toolbarLayout last. Many neighbouring
     * parameters share a type, such as countText, statusText and timeText, so passing two in
     * swapped order still compiles and binds the wrong view. Follow this signature, not the field
     * list.
     */
    public HomeListBinding(ConstraintLayout rootView, LinearLayoutCompat bottomBar, AppCompatTextView buyText,
                           AppCompatCheckBox agreementCheckBox, CardView cardContainer,
                           ShapeableImageView coverImage, AppCompatTextView priceText,
                           HomeRedLottieView redDotAnimation, AppCompatImageView backIcon,
                           RecyclerView productList, AppCompatImageView closeIcon,
                           AppCompatTextView discountText, AppCompatTextView countText,
                           AppCompatTextView statusText, AppCompatTextView timeText,
                           ConstraintLayout footerLayout, AppCompatTextView originalPriceText,
                           AppCompatTextView descriptionText, AppCompatTextView vipText,
                           AppCompatImageView checkIcon, AppCompatTextView tipText,
                           AppCompatTextView titleText, AppCompatTextView nameText,
                           AppCompatImageView arrowIcon, LinearLayoutCompat toolbarLayout) {
        this.rootView = rootView;
        this.agreementCheckBox = agreementCheckBox;
        this.bottomBar = bottomBar;
        this.buyText = buyText;
        this.coverImage = coverImage;
        this.priceText = priceText;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.discountText = discountText;
        this.toolbarLayout = toolbarLayout;
        this.footerLayout = footerLayout;
        this.checkIcon = checkIcon;
        this.countText = countText;
        this.cardContainer = cardContainer;
        this.arrowIcon = arrowIcon;
        this.productList = productList;
        this.statusText = statusText;
        this.timeText = timeText;
        this.originalPriceText = originalPriceText;
        this.descriptionText = descriptionText;
        this.vipText = vipText;
        this.tipText = tipText;
        this.titleText = titleText;
        this.nameText = nameText;
        this.redDotAnimation = redDotAnimation;
    }
    
    @Override
    public View getRoot() {
        // Returns the first constructor argument, so getRoot and rootView always name the same
        // view.
        return rootView;
    }
}

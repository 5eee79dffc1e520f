/*
 * Wraps one inflated team product card and keeps its five child views, each found once by id in
 * the card. inflate is the only way to get a binding, and its root is always the card's
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of one team product card (team_pay_layout_product_item): price, unit, price note, members, offer mark. */
public final class TeamPayLayoutProductItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView priceText;
    @NonNull public final TextView unitText;
    @NonNull public final TextView priceTextTip;
    @NonNull public final TextView buyNowText;
    @NonNull public final Group tehuiGroup;

    /**
     * Each lookup searches only this card's own tree, so two cards in one parent keep separate
     * views.
     */
    private TeamPayLayoutProductItemBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        priceText = root.findViewById(R.id.price_text);
        unitText = root.findViewById(R.id.unit_text);
        priceTextTip = root.findViewById(R.id.price_text_tip);
        buyNowText = root.findViewById(R.id.buy_now_text);
        tehuiGroup = root.findViewById(R.id.tehui_group);
    }

    @NonNull
    public static TeamPayLayoutProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // This inflates with attachToRoot false even when attaching, so the returned view is the
        // card itself and parent only lends layout params. The next line adds the card by hand, so
        // parent must be non-null when attach is true.
        View view = inflater.inflate(R.layout.team_pay_layout_product_item, parent, false);
        if (attach) parent.addView(view);
        return new TeamPayLayoutProductItemBinding((ConstraintLayout) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

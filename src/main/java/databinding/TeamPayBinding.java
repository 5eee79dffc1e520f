/*
 * Gives the team purchase page's views as fields. inflate builds activity_team_pay without a
 * parent, and the private constructor looks up every view once under its ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the team purchase page (activity_team_pay). */
public final class TeamPayBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final View statusBarSpacer;
    @NonNull public final ImageView backButton;
    @NonNull public final ImageView icon;
    @NonNull public final TextView serviceText;
    @NonNull public final ImageView avatarView;
    @NonNull public final TextView nicknameView;
    @NonNull public final TextView vipTextView;
    @NonNull public final TextView joinTeamBtn;
    @NonNull public final FrameLayout product1;
    @NonNull public final FrameLayout product2;
    /**
     * channelZeroLayout and channelOneLayout are typed as plain View, so only View calls such as
     * click listeners and visibility reach them without a cast.
     */
    @NonNull public final View channelZeroLayout;
    @NonNull public final ImageView channelZeroToggle;
    @NonNull public final View channelOneLayout;
    @NonNull public final ImageView channelOneToggle;
    /**
     * A constraint Group: setting its visibility changes every view it references at once.
     */
    @NonNull public final Group subscribeGroup;
    @NonNull public final ImageView autoRenewCheck;
    @NonNull public final ImageView autoRenewIcon;
    @NonNull public final TextView payTipText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView payBtn;
    @NonNull public final TextView agreementText;

    private TeamPayBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        statusBarSpacer = root.findViewById(R.id.status_bar_spacer);
        backButton = root.findViewById(R.id.back_button);
        // icon reads team_pay_icon, and avatarView, nicknameView and vipTextView below read
        // avatar, nickname and tv_vip_state, so search the layout by id rather than by field name.
        icon = root.findViewById(R.id.team_pay_icon);
        serviceText = root.findViewById(R.id.service_text);
        avatarView = root.findViewById(R.id.avatar);
        nicknameView = root.findViewById(R.id.nickname);
        vipTextView = root.findViewById(R.id.tv_vip_state);
        joinTeamBtn = root.findViewById(R.id.join_team_btn);
        product1 = root.findViewById(R.id.product1);
        product2 = root.findViewById(R.id.product2);
        channelZeroLayout = root.findViewById(R.id.channel_zero_layout);
        channelZeroToggle = root.findViewById(R.id.channel_zero_toggle);
        channelOneLayout = root.findViewById(R.id.channel_one_layout);
        channelOneToggle = root.findViewById(R.id.channel_one_toggle);
        subscribeGroup = root.findViewById(R.id.subscribe_group);
        autoRenewCheck = root.findViewById(R.id.auto_renew_check);
        autoRenewIcon = root.findViewById(R.id.auto_renew_icon);
        payTipText = root.findViewById(R.id.pay_tip_text);
        priceText = root.findViewById(R.id.price_text);
        payBtn = root.findViewById(R.id.pay_btn);
        agreementText = root.findViewById(R.id.agreement_text);
    }

    @NonNull
    public static TeamPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root has no layout params until it is added somewhere.
        // The cast throws if the layout's root is not a ConstraintLayout.
        return new TeamPayBinding((ConstraintLayout) inflater.inflate(R.layout.activity_team_pay, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

/*
 * Groups the settings tab's views so screen code reaches them as typed fields. Unlike most
 * bindings here, it has no inflate or bind factory. Whoever builds it looks every view up and
 * passes them to the public constructor, which only stores them. The root stays private and is
 * reached through getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** Binding of the settings tab (login_view): the account row, the VIP card and the settings list; SettingFragment looks the views up. */
public final class LoginViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout accountLayout;
    @NonNull
    public final ConstraintLayout vipCard;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView vipGroup;
    @NonNull
    public final AppCompatImageView logoutButton;
    @NonNull
    public final AppCompatTextView vipStatus;
    @NonNull
    public final AppCompatTextView personInfo;
    @NonNull
    public final AppCompatTextView nickname;
    @NonNull
    public final AppCompatTextView vipDate;
    @NonNull
    public final AppCompatTextView vipTitle;
    @NonNull
    public final AppCompatImageView moreButton;

    public LoginViewBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout accountLayout, @NonNull ConstraintLayout vipCard,
            @NonNull AppCompatImageView backButton, @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatImageView vipGroup, @NonNull AppCompatImageView logoutButton,
            @NonNull AppCompatTextView vipStatus, @NonNull AppCompatTextView personInfo,
            @NonNull AppCompatTextView nickname, @NonNull AppCompatTextView vipDate,
            @NonNull AppCompatTextView vipTitle, @NonNull AppCompatImageView moreButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.accountLayout = accountLayout;
        this.vipCard = vipCard;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.vipGroup = vipGroup;
        this.logoutButton = logoutButton;
        this.vipStatus = vipStatus;
        this.personInfo = personInfo;
        this.nickname = nickname;
        this.vipDate = vipDate;
        this.vipTitle = vipTitle;
        this.moreButton = moreButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Inflates the activity_media_picker layout and keeps typed references to its root and ten child
 * views, so the screen code works through fields instead of lookups. inflate is the only factory
 * shown: it builds a detached view tree and hands each view to the constructor, whose argument
 * order matches the field order. getRoot returns the inflated ConstraintLayout, which must be
 * attached by the caller before anything is shown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;

public final class DetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FontTextView subtitleText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * A ConstraintLayout Group applies visibility to every view it references at once; this one is
     * bound to no_data_group.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final View footerDivider;

    /**
     * Bound to no_permission_group, so setting its visibility shows or hides all the views that
     * group references together.
     */
    @NonNull
    public final Group footerGroup;

    @NonNull
    public final FontTextView footerText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppToolBar toolbar;

    public DetailBinding(@NonNull ConstraintLayout root,
                         @NonNull FontTextView titleText,
                         @NonNull FontTextView subtitleText,
                         @NonNull View dividerTop,
                         @NonNull View dividerBottom,
                         @NonNull Group contentGroup,
                         @NonNull View footerDivider,
                         @NonNull Group footerGroup,
                         @NonNull FontTextView footerText,
                         @NonNull RecyclerView recyclerView,
                         @NonNull AppToolBar toolbar) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.contentGroup = contentGroup;
        this.footerDivider = footerDivider;
        this.footerGroup = footerGroup;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached. Layout_*
        // attributes on that root are not applied, because there is no parent to build
        // LayoutParams from.
        View root = inflater.inflate(R.layout.activity_media_picker, null, false);
        // The root is cast to ConstraintLayout, so the layout's top element must be one. Arguments
        // map by position: go_permission becomes titleText and no_permission_bg becomes
        // footerDivider. Reordering arguments of compatible types would swap fields without a
        // compile error.
        return new DetailBinding((ConstraintLayout) root,
                root.findViewById(R.id.go_permission),
                root.findViewById(R.id.folderNameView),
                root.findViewById(R.id.folderPopLocation),
                root.findViewById(R.id.line),
                root.findViewById(R.id.no_data_group),
                root.findViewById(R.id.no_permission_bg),
                root.findViewById(R.id.no_permission_group),
                root.findViewById(R.id.no_permission_tips),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.toolbar));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

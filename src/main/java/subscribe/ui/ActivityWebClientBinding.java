/*
 * Finds the back button, title, progress bar and web container once, by id, in whichever root bind
 * receives. The inflate forms produce that root from activity_web_client.
 */
package subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the pay pages' web page (activity_web_client): back, title, load progress and the web view's container. */
public final class ActivityWebClientBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView title;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout webContent;

    private ActivityWebClientBinding(@NonNull View root) {
        this.root = root;
        back = root.findViewById(R.id.web_back);
        title = root.findViewById(R.id.web_title);
        progress = root.findViewById(R.id.web_progress);
        webContent = root.findViewById(R.id.web_content);
    }

    @NonNull
    public static ActivityWebClientBinding bind(@NonNull View root) {
        // bind does no inflation and accepts any view whose tree holds these ids.
        return new ActivityWebClientBinding(root);
    }

    @NonNull
    public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching makes inflate return the parent, so the new root is read back as the parent's
        // last child. Parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_web_client, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates unattached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

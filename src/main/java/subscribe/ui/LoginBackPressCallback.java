/*
 * Back-press handler for the login activity that ends it with a cancelled result instead of the
 * default back behavior.
 */
package subscribe.ui;

import android.app.Activity;
import androidx.activity.OnBackPressedCallback;

import com.base.subscribe.module.login.ALiLoginActivity;

public final class LoginBackPressCallback extends OnBackPressedCallback {
    
    public final ALiLoginActivity activity;
    
    public LoginBackPressCallback(ALiLoginActivity activity) {
        // Passing true enables the callback from creation, so it intercepts back presses at once.
        super(true);
        this.activity = activity;
    }
    
    @Override
    public void handleOnBackPressed() {
        // The caller sees a cancelled login.
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
}

package subscribe.ui;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.subscribe.ui2.ProductListFragment;

/**
 * Back handling for the product list dialog; always enabled.
 */
public final class DialogBackPressCallback extends OnBackPressedCallback {
    
    public final ProductListFragment dialog;
    
    public DialogBackPressCallback(ProductListFragment dialog) {
        super(true);
        this.dialog = dialog;
    }
    
    @Override
    public void handleOnBackPressed() {
        // Back does nothing until the countdown has finished.
        if (!this.dialog.countDownFinished) {
            return;
        }
        // While the exit flow is due, the dialog handles the press itself and the activity stays
        // open.
        if (this.dialog.getShouldExitFlow()) {
            this.dialog.exitFlow();
            return;
        }
        Activity activity = this.dialog.getActivity();
        // If the dialog is detached there is no activity to finish, so the press is ignored.
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}

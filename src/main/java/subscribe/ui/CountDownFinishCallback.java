/*
 * Drives the count-down label of a ProductListFragment from timer events. When the timer ends it
 * marks the count-down as finished, hides the label, and shows or hides the close icon according
 * to the fragment's showCloseButton flag.
 */
package subscribe.ui;

import android.view.View;
import android.widget.TextView;

import app.subscribe.ui2.ProductListFragment;

import com.base.subscribe.utils.MyCountDownTimer;

public final class CountDownFinishCallback extends MyCountDownTimer.DefaultTimerCallBack {
    
    public final ProductListFragment dialog;
    
    public CountDownFinishCallback(ProductListFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onStart(long millisUntilFinished) {
        super.onStart(millisUntilFinished);
        TextView textView = dialog.getBinding().countDownText;
        // The start label is always 3, whatever millisUntilFinished is.
        textView.setText(String.valueOf(3L));
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = dialog.getBinding().countDownText;
        // Integer division truncates, so 2,400 ms left shows 2.
        textView.setText(String.valueOf(millisUntilFinished / 1000));
    }
    
    @Override
    public void onFinish() {
        dialog.countDownFinished = true;
        dialog.getBinding().countDownText.setVisibility(View.GONE);
        dialog.getBinding().closeIcon.setVisibility(dialog.showCloseButton ? View.VISIBLE : View.GONE);
    }
}

/*
 * Updates a SingleProductFragment's count-down label from timer events. When time runs out it sets
 * isLoaded, hides the label and shows the close icon. Every view access checks binding for null
 * first, so events that arrive after the binding is gone change no views.
 */
package subscribe.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.subscribe.ui2.SingleProductFragment;

import com.base.subscribe.utils.MyCountDownTimer;

public final class TextCountDownCallback extends MyCountDownTimer.DefaultTimerCallBack {
    public final SingleProductFragment countDownPanel;
    
    public TextCountDownCallback(SingleProductFragment countDownPanel) {
        this.countDownPanel = countDownPanel;
    }
    
    @Override
    public void onStart(long millisUntilFinished) {
        super.onStart(millisUntilFinished);
        AppCompatTextView countDownText = (countDownPanel.binding != null
                ? (AppCompatTextView) countDownPanel.binding.countDownText : null);
        if (countDownText != null) {
            // Always shows 3 at start, ignoring millisUntilFinished.
            countDownText.setText(String.valueOf(3L));
        }
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        AppCompatTextView countDownText = (countDownPanel.binding != null
                ? (AppCompatTextView) countDownPanel.binding.countDownText : null);
        if (countDownText != null) {
            // Shows whole seconds, truncated: 1,900 ms shows 1.
            countDownText.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }
    
    @Override
    public void onFinish() {
        // Set before the null checks, so it is recorded even when there is no binding.
        countDownPanel.isLoaded = true;
        AppCompatTextView countDownText = (countDownPanel.binding != null
                ? (AppCompatTextView) countDownPanel.binding.countDownText : null);
        if (countDownText != null) {
            // 8 is View.GONE.
            countDownText.setVisibility(8);
        }
        AppCompatImageView closeIcon = (countDownPanel.binding != null ? countDownPanel.binding.closeIcon : null);
        if (closeIcon != null) {
            // 0 is View.VISIBLE.
            closeIcon.setVisibility(0);
        }
    }
}

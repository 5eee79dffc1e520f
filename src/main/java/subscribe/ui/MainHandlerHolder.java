/*
 * Shares one Handler bound to the main looper for posting work onto the UI thread.
 */
package subscribe.ui;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}

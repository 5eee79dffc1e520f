/*
 * Declares an abstract class with a static, process-wide list of ValueAnimator lists.
 */
package app.phonelogin.ui;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class PendingRegistry {
    public static final ArrayList<ArrayList<ValueAnimator>> entries = new ArrayList();

    public PendingRegistry() {
    }
}

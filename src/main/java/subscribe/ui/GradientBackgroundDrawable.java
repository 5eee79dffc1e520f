/*
 * A GradientDrawable subclass that adds no behavior and is configured only through inherited
 * methods.
 */
package subscribe.ui;

import android.graphics.drawable.GradientDrawable;

public final class GradientBackgroundDrawable extends GradientDrawable {
    
    public GradientBackgroundDrawable() {
    }
}

/*
 * A BasePrefs subclass whose getPrefsName supplies product_count_down_time_sp as its store name.
 */
package subscribe.ui;

import app.prefs.BasePrefs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ProductCountDownSpKey extends BasePrefs {
    
    public static final Lazy spKeyHolder;
    
    public ProductCountDownSpKey() {
        super(0);
    }
    
    @Override
    public String getPrefsName() {
        return "product_count_down_time_sp";
    }
    
    static {
        // CountDownPrefsInitializer builds the lazy value only once, even when several threads ask
        // first.
        spKeyHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CountDownPrefsInitializer.INSTANCE);
    }
}

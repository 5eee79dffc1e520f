/*
 * Gives each thread its own HashMap, created on that thread's first get.
 */
package subscribe.ui;

import java.util.HashMap;

public final class ThreadLocalHashMap extends ThreadLocal {
    @Override
    public Object initialValue() {
        return new HashMap();
    }
}

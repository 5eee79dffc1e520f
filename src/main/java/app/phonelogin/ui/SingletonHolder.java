/*
 * Holds a static value built by ObjectFactory.INSTANCE on the first getValue call, under a lock.
 */
package app.phonelogin.ui;

import base.HolderBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SingletonHolder extends HolderBase {
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ObjectFactory.INSTANCE);

    public SingletonHolder() {
        super(1);
    }
}

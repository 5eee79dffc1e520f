/*
 * Holds a mutable map from integer codes to IPlatform singletons. Code 0 maps to
 * LoginStateManager, and 1, 10 and 12 map to the three payment platforms.
 */
package com.tools.pay;

import com.tools.pay.platform.IPlatform;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PlatformRegistry {

   public static final PlatformRegistry INSTANCE = new PlatformRegistry();

   /**
    * Built with mutableMapOf, so entries can be added or replaced at runtime. A lookup with an
    * unregistered code returns null.
    */
   public static final Map<Integer, IPlatform> platforms = MapsKt.<Integer, IPlatform>mutableMapOf(

         TuplesKt.to(0, LoginStateManager.INSTANCE),

         TuplesKt.to(1, AliPayPlatform.INSTANCE),

         TuplesKt.to(10, AlipayH5Platform.INSTANCE),

         TuplesKt.to(12, DouGongPlatform.INSTANCE)
   );

}

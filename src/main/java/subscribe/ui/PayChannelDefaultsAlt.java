package subscribe.ui;

import com.base.subscribe.bean.PayChanelConfig;

import kotlin.collections.CollectionsKt;

/**
 * Another independent, mutable default PayChanelConfig over 0, 1; changing it affects no other
 * holder.
 */
public abstract class PayChannelDefaultsAlt {
    public static PayChanelConfig defaultConfig = new PayChanelConfig(CollectionsKt.mutableListOf(0, 1));
}

package subscribe.ui;

import com.base.subscribe.bean.PayChanelConfig;

import kotlin.collections.CollectionsKt;

/**
 * Holds a public, reassignable default PayChanelConfig built from the channel list 0, 1.
 */
public abstract class PayChannelConfigHolder {
    public static PayChanelConfig defaultConfig = new PayChanelConfig(CollectionsKt.mutableListOf(0, 1));
}

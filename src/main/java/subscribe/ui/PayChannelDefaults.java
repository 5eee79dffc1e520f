package subscribe.ui;

import com.base.subscribe.bean.PayChanelConfig;

import kotlin.collections.CollectionsKt;

/**
 * Keeps its own default PayChanelConfig over the list 0, 1, separate from similar holders.
 */
public abstract class PayChannelDefaults {
    public static PayChanelConfig defaultConfig = new PayChanelConfig(CollectionsKt.mutableListOf(0, 1));
}

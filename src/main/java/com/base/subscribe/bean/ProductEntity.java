/*
 * Pairs a displayed SKU with a per-channel map of the SKUs actually charged, plus the server's
 * extra settings. The type checks read skuType and days from the displayed SKU and are all false
 * when it is null. createRealPayProductEntity makes a copy whose displayed SKU is the channel's,
 * so payment code can handle it as a plain product.
 */
package com.base.subscribe.bean;

import com.base.subscribe.R;
import com.base.subscribe.SubInitManager;
import com.tools.pay.entity.Sku;

import java.util.HashMap;
import java.util.Map;

/**
 * A product on a paywall: its SKU, the SKU to pay with on each channel, the server's extra settings for it and
 * whether it starts selected.
 */
public class ProductEntity {
    private Sku sku;
    private SkuExternal external;
    private boolean defaultSelected;
    /**
     * Keyed by channel code; putting a second SKU for the same channel replaces the first.
     */
    private final Map<Integer, Sku> paySkus = new HashMap<>();

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public SkuExternal getExternal() {
        return external;
    }

    public void setExternal(SkuExternal external) {
        this.external = external;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public void putPaySku(int payChannel, Sku sku) {
        paySkus.put(payChannel, sku);
    }

    /** The SKU to pay with on this channel, or null when the product has none there. */
    public Sku getPaySku(int payChannel) {
        return paySkus.get(payChannel);
    }

    /** An auto-renewing subscription (skuType 2). */
    public boolean isSubProduct() {
        return sku != null && sku.getSkuType() == 2;
    }

    /** A consumable (skuType 3). */
    public boolean isConsumeProduct() {
        return sku != null && sku.getSkuType() == 3;
    }

    /** A one-off purchase that never expires (skuType 1, days -1). */
    public boolean isForeverVip() {
        return sku != null && sku.getSkuType() == 1 && sku.getDays() == -1;
    }

    /** The renewal period as text: month, quarter, year, or the number of days. */
    public String getRenewalPeriod() {
        // A null SKU counts as 0 days, which falls through to the days text.
        int days = sku == null ? 0 : sku.getDays();
        android.content.Context context = SubInitManager.INSTANCE.getAppContext$page_subscribe_release();
        // Both lengths of each calendar period map to the same word, e.g. 31 days still reads as
        // month.
        if (days == 30 || days == 31) return context.getString(R.string.str_period_month);
        if (days == 90 || days == 92) return context.getString(R.string.str_period_quarter);
        if (days == 365 || days == 366) return context.getString(R.string.str_period_year);
        return context.getString(R.string.str_period_days, days);
    }

    /** This product as bought on [payChannel]: the same product whose SKU is that channel's. */
    public ProductEntity createRealPayProductEntity(int payChannel) {
        ProductEntity real = new ProductEntity();
        Sku paySku = getPaySku(payChannel);
        // With no SKU for that channel the copy keeps the displayed SKU.
        real.sku = paySku != null ? paySku : sku;
        real.external = external;
        real.defaultSelected = defaultSelected;
        // The copy has its own map with the same entries, so a later putPaySku on either object
        // leaves the other unchanged.
        real.paySkus.putAll(paySkus);
        return real;
    }
}

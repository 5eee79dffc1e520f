/*
 * Forwards ViewPager2 scroll progress to a BannerIndicatorListener, converting the pager position
 * into an index within the banner's item list so the indicator follows real items.
 */
package subscribe.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    
    public final BannerViewPagerAdapter bannerAdapter;
    
    public final BannerIndicatorListener indicatorListener;
    
    public BannerPageChangeListener(BannerViewPagerAdapter bannerAdapter, BannerIndicatorListener indicatorListener) {
        this.bannerAdapter = bannerAdapter;
        this.indicatorListener = indicatorListener;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Map the looping pager position onto the index of the real item
        int realPosition = ((BannerDataAdapter) bannerAdapter).items.size() == 0
                ? 0
                : position % ((BannerDataAdapter) bannerAdapter).items.size();
        indicatorListener.onPageScroll(positionOffset, realPosition);
    }
}

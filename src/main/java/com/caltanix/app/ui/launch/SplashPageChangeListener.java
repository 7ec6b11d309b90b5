/*
 * Page listener for the introduction pager: only page selection matters, and each selected index
 * goes to SplashActivity.updateIndicator to redraw the dots; scroll and scroll-state events are
 * ignored.
 */
package com.caltanix.app.ui.launch;

import android.support.v4.view.ViewPager;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {

    final SplashActivity activity;

    SplashPageChangeListener(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

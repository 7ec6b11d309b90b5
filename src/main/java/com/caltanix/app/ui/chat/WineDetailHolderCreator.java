/*
 * Gives ConvenientBanner wine-detail banner holders, each a new instance of the activity's inner
 * BannerHolder class, so every holder keeps a reference to this activity.
 */
package com.caltanix.app.ui.chat;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

final class WineDetailHolderCreator implements CBViewHolderCreator {
    private final WineDetailActivity activity;

    private WineDetailHolderCreator(WineDetailActivity activity) {
        this.activity = activity;
    }

    public static CBViewHolderCreator create(WineDetailActivity activity) {
        return new WineDetailHolderCreator(activity);
    }

    @Override
    public Object createHolder() {
        return activity.new BannerHolder();
    }
}

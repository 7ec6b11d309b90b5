/*
 * Gives ConvenientBanner a holder for each shop-detail banner page by asking the activity for a
 * new holder every time createHolder is called.
 */
package com.caltanix.app.ui.chat;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

final class ShopDetailHolderCreator implements CBViewHolderCreator {
    private final ShopDetailActivity activity;

    private ShopDetailHolderCreator(ShopDetailActivity activity) {
        this.activity = activity;
    }

    public static CBViewHolderCreator create(ShopDetailActivity activity) {
        return new ShopDetailHolderCreator(activity);
    }

    @Override
    public Object createHolder() {
        // Holder creation stays in the activity, so this class only adapts it to the
        // CBViewHolderCreator interface.
        return activity.newBannerHolder();
    }
}

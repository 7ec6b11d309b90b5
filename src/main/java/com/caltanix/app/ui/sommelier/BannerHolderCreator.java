/*
 * Hands the ConvenientBanner widget its page view holders: one shared instance implements
 * CBViewHolderCreator and builds each holder by calling SommelierViewModel.createBannerHolder.
 */
package com.caltanix.app.ui.sommelier;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

final class BannerHolderCreator implements CBViewHolderCreator {
    private static final BannerHolderCreator INSTANCE = new BannerHolderCreator();

    private BannerHolderCreator() {
    }


    public static CBViewHolderCreator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object createHolder() {
        return SommelierViewModel.createBannerHolder();
    }
}

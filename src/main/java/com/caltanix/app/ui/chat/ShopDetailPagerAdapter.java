/*
 * Backs a shop's view pager with an info page and a comment page, both built from the same
 * ShopInfo; tab titles come from the shop_tab string array.
 */
package com.caltanix.app.ui.chat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltanix.app.R;
import com.caltanix.app.model.entity.ShopInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;
    private ShopInfo shopInfo;

    public ShopDetailPagerAdapter(FragmentManager fm, Context ctx, ShopInfo shopInfo) {
        super(fm);
        this.shopInfo = shopInfo;
        this.tabTitles = ctx.getResources().getStringArray(R.array.shop_tab);
        addFragments(shopInfo);
    }

    private void addFragments(ShopInfo info) {
        fragments.add(ShopDetailInfoFragment.newInstance(info));
        fragments.add(ShopCommentFragment.newInstance(info));
    }

    @Override
    public int getCount() {
        // The page count comes from the title array, not the fragment list, so shop_tab must have
        // exactly two entries, and a third would make getItem throw IndexOutOfBoundsException.
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 1 is the comment page. A shop with 12 reviews gets its title followed by (12);
        // a null shop or a shop with zero reviews gets the plain title.
        if (position == 1) {
            if (shopInfo != null && shopInfo.getReviewNum() > 0) {
                return tabTitles[position] + "(" + shopInfo.getReviewNum() + ")";
            }
        }
        return tabTitles[position];
    }
}

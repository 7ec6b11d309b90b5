/*
 * Pager adapter for the wine detail tabs. It builds an info fragment and a comments fragment from
 * the same WineInfo and takes the tab titles from the wine_tab string array. Both fragments are
 * created once in the constructor and returned by position.
 */
package com.caltanix.app.ui.chat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltanix.app.R;
import com.caltanix.app.model.entity.WineInfo;

import java.util.ArrayList;
import java.util.List;

public class WineDetailPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public WineDetailPagerAdapter(FragmentManager fm, Context context, WineInfo wineInfo) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.wine_tab);
        addFragments(wineInfo);
    }

    private void addFragments(WineInfo wineInfo) {
        // The order fixes the tabs: position 0 is info and 1 is comments, and the titles must
        // follow the same order.
        fragments.add(WineDetailInfoFragment.newInstance(wineInfo));
        fragments.add(WineCommentFragment.newInstance(wineInfo));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so wine_tab must not list more entries than the two
        // fragments or getItem reads past the list.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

/*
 * Feeds a ViewPager a fixed list of fragments with matching tab titles: the page count is the
 * fragment list's size.
 */
package com.caltanix.app.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments=new ArrayList<Fragment>();
	
	private CharSequence titles[];
	
	/**
	 * The position used for a fragment also indexes titles, so titles needs at least as many
	 * entries as fragments, or getPageTitle throws ArrayIndexOutOfBoundsException.
	 */
	public OrderFragmentPagerAdapter(FragmentManager fm,List<Fragment> fragments,String titles[]) {
		super(fm);
		this.fragments=fragments;
		this.titles=titles;
	}

	@Override
	public int getCount() {
		 return fragments.size(); 
	}

	@Override
	public Fragment getItem(int position) {	
		return  fragments.get(position); 
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}

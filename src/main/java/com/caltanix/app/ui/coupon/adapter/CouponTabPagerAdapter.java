/*
 * Supplies the coupon tab pager with fragments and page titles from two caller-supplied lists that
 * are matched by index.
 */
package com.caltanix.app.ui.coupon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;

import com.biz.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponTabPagerAdapter extends FragmentPagerAdapter {
	private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	private List<String> titles = new ArrayList<String>();

	/**
	 * Keeps the caller's list objects themselves, so later changes to them show through. titles
	 * needs at least as many entries as fragments, because getCount reads only the fragment list.
	 */
	public CouponTabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

    private  RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();


    @Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

}

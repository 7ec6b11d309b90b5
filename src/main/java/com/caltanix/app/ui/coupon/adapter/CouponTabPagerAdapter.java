package com.caltanix.app.ui.coupon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ac;
import android.support.v4.app.al;
import android.support.v7.widget.RecyclerView;

import com.biz.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponTabPagerAdapter extends al {
	private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	private List<String> titles = new ArrayList<String>();

	public CouponTabPagerAdapter(ac fm, List<BaseFragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

    private  RecyclerView.k recycledViewPool = new RecyclerView.k();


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

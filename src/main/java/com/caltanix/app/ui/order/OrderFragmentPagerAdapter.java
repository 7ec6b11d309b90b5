package com.caltanix.app.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.ac;
import android.support.v4.app.al;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentPagerAdapter extends al{

	private List<Fragment> fragments=new ArrayList<Fragment>();
	
	private CharSequence titles[];
	
	public OrderFragmentPagerAdapter(ac fm,List<Fragment> fragments,String titles[]) {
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

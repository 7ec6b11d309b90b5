/*
 * Holds one entry of an action grid: an icon resource, a label and the click listener that runs
 * when the entry is tapped.
 */
package com.biz.app.im.more;

import android.view.View;

public class AppBean {
	private int icon;
	private String funcName;
	private View.OnClickListener mOnClickListener;
	private int id;

	public AppBean(int icon, String funcName,
			View.OnClickListener onClickListener) {
		this.icon = icon;
		this.funcName = funcName;
		this.mOnClickListener = onClickListener;
	}

	public String getFuncName() {
		return funcName;
	}

	public int getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the listener exactly as passed to the constructor, so it is null if none was given.
	 */
	public View.OnClickListener getOnClickListener() {
		return mOnClickListener;
	}
}

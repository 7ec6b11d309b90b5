/*
 * Base layout for a panel of chat actions: a subclass inflates into view, builds its entries in
 * init and sets uri when an action produces one.
 */
package com.biz.app.im.more;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.biz.app.base.BaseFragment;

public class AppsGridView extends RelativeLayout {

	protected View view;

	protected BaseFragment fragment;

	/**
	 * Stays null until a subclass assigns it, and getUri returns it unchanged.
	 */
	protected Uri uri;

	public AppsGridView(Context context) {
		this(context, null);
	}

	public AppsGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public Uri getUri()
	{
		return uri;
	}

	/**
	 * Empty hook that the base constructors do not call, so a subclass calls it itself once view
	 * exists.
	 */
	protected void init() {

	}

	public void setFragment(BaseFragment fragment) {
		this.fragment = fragment;
	}


}

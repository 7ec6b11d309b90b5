/*
 * One page of the "more" panel's grid; it reuses ChattingAppsAdapter unchanged with that page's
 * AppBean list.
 */
package com.biz.app.im.more;

import android.content.Context;

import java.util.ArrayList;

/**
 * "更多"面板分页(ViewPagerAppsGridView)中一页的功能格子
 */
public class GridviewAppsAdapter extends ChattingAppsAdapter {

    public GridviewAppsAdapter(Context context, ArrayList<AppBean> data) {
        super(context, data);
    }
}

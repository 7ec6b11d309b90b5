/*
 * Adds defaults to the superrecyclerview view: an app empty layout when attributes name none, and
 * a vertical LinearLayoutManager. It remembers the listener and threshold from setupMoreListener,
 * so setLoadCount can detach load-more when a page has no more data and reattach the same listener
 * later. The empty-view setters look up ids inside the inflated empty layout, so that layout needs
 * the empty_title and empty_image ids.
 */
package com.biz.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.app.R;
import com.malinskiy.superrecyclerview.OnMoreListener;

/**
 * 带下拉刷新、加载更多、空数据提示的 RecyclerView。
 * 默认竖直列表；空数据时显示图标和文字（setEmptyImageView / setEmptyTitleText）；
 * 每次加载完成后用 setLoadCount 告诉控件是否还有下一页。
 */
public class SuperRecyclerView extends com.malinskiy.superrecyclerview.SuperRecyclerView {

    private OnMoreListener moreListener;
    private int moreMax;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);
        // An id of 0 means the attributes gave no empty layout, so the app's default layout is
        // used.
        if (mEmptyId == 0) {
            mEmptyId = R.layout.core_super_recycler_empty;
        }
    }

    @Override
    protected void initRecyclerView(View view) {
        super.initRecyclerView(view);
        // Sets a vertical LinearLayoutManager after the base setup; callers that need another
        // layout must set their own afterwards.
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        moreListener = onMoreListener;
        moreMax = max;
        super.setupMoreListener(onMoreListener, max);
    }

    /**
     * 一次加载结束：停止刷新和加载更多的进度；hasMore 为 false 时不再触发加载更多，
     * 为 true 时恢复加载更多。
     */
    public void setLoadCount(boolean hasMore) {
        hideProgress();
        hideMoreProgress();
        setRefreshing(false);
        setLoadingMore(false);
        // hasMore only restores load-more if setupMoreListener was called earlier; otherwise there
        // is no listener to put back.
        if (hasMore) {
            if (moreListener != null) {
                super.setupMoreListener(moreListener, moreMax);
            }
        } else {
            removeMoreListener();
        }
    }

    /**
     * 空数据时的提示文字
     */
    public void setEmptyTitleText(int resId) {
        TextView title = (TextView) getEmptyView().findViewById(R.id.empty_title);
        title.setText(resId);
    }

    /**
     * 空数据时的图标
     */
    public void setEmptyImageView(int resId) {
        ImageView image = (ImageView) getEmptyView().findViewById(R.id.empty_image);
        image.setImageResource(resId);
    }
}

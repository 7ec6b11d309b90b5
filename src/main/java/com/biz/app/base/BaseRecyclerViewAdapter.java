/*
 * Base RecyclerView adapter that keeps its items in mList, treats a null list as empty, and calls
 * notifyDataSetChanged after each change made through its methods. Binding goes through the
 * RecyclerView.ViewHolder overload, which casts the holder to BaseViewHolder and forwards it to
 * the empty BaseViewHolder overload that subclasses override.
 */
package com.biz.app.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：保存数据列表，提供设置、追加、清空数据的方法。
 * 子类可按 BaseViewHolder 或 RecyclerView.ViewHolder 实现 onCreateViewHolder / onBindViewHolder。
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;

    protected List<T> mList;

    /**
     * 适配器所在的 Fragment
     */
    protected Fragment mFragment;

    /**
     * The context must be a BaseActivity, because getActivity casts it.
     */
    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    public BaseActivity getActivity() {
        return (BaseActivity) mContext;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * 替换全部数据
     */
    public void setList(List<T> list) {
        // Keeps the given list object itself, not a copy, so later addList and removeItem calls
        // change the caller's list. Passing null shows no items.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据
     */
    public void addList(List<T> list) {
        // A null argument is ignored with no refresh. For example, with mList null and list [a,
        // b], the adapter ends up with a new list [a, b].
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 在指定位置插入数据
     */
    public void addList(int position, List<T> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // position must lie between 0 and the current size. For example, inserting [x] at 1 into
        // [a, b] gives [a, x, b].
        mList.addAll(position, list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void removeAll() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 删除一条数据
     */
    public void removeItem(T item) {
        // Refreshes only when something was actually removed; only the first equal item is
        // removed.
        if (mList != null && mList.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public View inflater(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(mContext, resId);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before any data
        // arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A subclass that creates other holder types must override this method, because the cast
        // requires a BaseViewHolder.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * 以 BaseViewHolder 绑定数据的子类覆盖此方法
     */
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }
}

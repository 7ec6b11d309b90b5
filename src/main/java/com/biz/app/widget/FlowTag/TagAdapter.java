/*
 * A BaseAdapter over its own list of items of any type. It shows each item in the flow_tag_item
 * layout, with the item's String.valueOf as the text. clearAndAddAll replaces the contents and
 * notifies observers, which in FlowTagLayout means a full rebuild of the tags.
 */
package com.biz.app.widget.FlowTag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签适配器：每一项显示成一个圆角标签（内容的 toString）
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context context;

    /**
     * Element references are copied in by clearAndAddAll, so later edits to the caller's list are
     * not seen until the next call.
     */
    private final List<T> list = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating against the parent with attachToRoot false keeps the XML root's layout params.
        // The layout's root must be a TextView for the cast, and a new view is built on every
        // call.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_tag_item, parent, false);
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }

    /**
     * 换成新的一组标签
     */
    public void clearAndAddAll(List<T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }
}

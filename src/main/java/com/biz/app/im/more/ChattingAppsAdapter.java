/*
 * Grid adapter for the chat's "more" panel. Each AppBean supplies an icon resource, a label and a
 * click listener that is bound to the whole cell.
 */
package com.biz.app.im.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.app.R;

import java.util.List;

/**
 * 聊天"更多"面板的功能格子: 图标、名称, 点击执行该功能
 */
public class ChattingAppsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<AppBean> data;

    public ChattingAppsAdapter(Context context, List<AppBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public AppBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused. Icon, text and listener are all reset below, so no old values
        // remain.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chat_app, parent, false);
        }
        AppBean bean = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        icon.setImageResource(bean.getIcon());
        name.setText(bean.getFuncName());
        // The bean's listener replaces any listener left on a recycled view.
        convertView.setOnClickListener(bean.getOnClickListener());
        return convertView;
    }
}

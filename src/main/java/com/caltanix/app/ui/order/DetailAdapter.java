/*
 * Adapter that shows a list of Detail key–value pairs as list rows. getCount, getItem and getView
 * all read the list handed to the constructor, which the adapter keeps rather than copies. Each
 * row shows the detail's key beside its value, and both texts turn red when the detail's style is
 * "red".
 */
package com.caltanix.app.ui.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.app.util.DrawableHelper;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.Detail;

import java.util.List;

/**
 * 通用详情适配器
 */

public class DetailAdapter extends BaseAdapter {

  private Context context;
  private List<Detail> details;

  public DetailAdapter(Context context, List<Detail> details) {
    this.context = context;
    this.details = details;
  }

  public Detail getDetail(int position) {
    return details.get(position);
  }

  @Override
  public int getCount() {
    return details.size();
  }

  @Override
  public Object getItem(int position) {
    return getDetail(position);
  }

  @Override
  public long getItemId(int position) {
    // The row id is just the position, e.g. the third row has id 2.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated on every call and any recycled convertView is dropped, so a red colour
    // set for one row never carries over to another.
    convertView = LayoutInflater.from(context).inflate(R.layout.listitem_sommelier_order_detail_map, null);

    TextView tvSommelierOrderDetailKey = (TextView) convertView.findViewById(R.id.tvSommelierOrderDetailKey);
    TextView tvSommelierOrderDetailValue = (TextView) convertView.findViewById(R.id.tvSommelierOrderDetailValue);

    Detail detail = getDetail(position);

    // Only the exact style string "red" recolours both texts; a null or any other style keeps the
    // layout's own colours.
    if ("red".equals(detail.getStyle())) {
      tvSommelierOrderDetailKey.setTextColor(DrawableHelper.getColor(context, R.color.red));
      tvSommelierOrderDetailValue.setTextColor(DrawableHelper.getColor(context, R.color.red));
    }

    tvSommelierOrderDetailKey.setText(detail.getKey());
    tvSommelierOrderDetailValue.setText(detail.getValue());

    return convertView;
  }
}

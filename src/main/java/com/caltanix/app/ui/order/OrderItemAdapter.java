/*
 * Adapter that shows the goods of an order as list rows with image, name, tag, a secondary price
 * line, price and quantity. getView picks the look of the tag and secondary line from two flags:
 * cashCouponMode, fixed at construction, and whether the current item has a use limit. Items with
 * a use limit look the same in both modes, so only items without one differ by mode. The list
 * given to the constructor backs getCount, getItem and getView directly.
 */
package com.caltanix.app.ui.order;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.app.util.DrawableHelper;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.OrderItemInfo;

import java.util.List;

/**
 * 我的订单适配器
 */

public class OrderItemAdapter extends BaseAdapter {

  private Context context;
  private List<OrderItemInfo> items;
  /**
   * Set once in the constructor; when true, items without a use limit show a struck-through market
   * price instead of an empty line.
   */
  private boolean cashCouponMode;
  /**
   * Recomputed at the start of each getView for the item being drawn, so it only has meaning
   * within that call.
   */
  private boolean noUseLimit;

  public OrderItemAdapter(Context context, List<OrderItemInfo> items, boolean cashCouponMode) {
    this.context = context;
    this.items = items;
    this.cashCouponMode = cashCouponMode;
  }

  public OrderItemInfo getOrderItem(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getOrderItem(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    OrderItemInfo orderItem = getOrderItem(position);

    // True when the use limit is null or empty, e.g. a use limit of "" sends the item down the
    // no-limit branches below.
    noUseLimit = TextUtils.isEmpty(orderItem.getUseLimit());

    // Each call inflates a new row and ignores convertView, so a strike-through, colour or hidden
    // tag set for one item never carries over to another.
    convertView = LayoutInflater.from(context).inflate(R.layout.listitem_good_info, null);
    CustomDraweeView ivLogo = (CustomDraweeView) convertView.findViewById(R.id.ivLogo);
    TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
    TextView tvTag = (TextView) convertView.findViewById(R.id.tvTag);
    TextView tvDepotPrice = (TextView) convertView.findViewById(R.id.tvDepotPrice);
    TextView tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
    TextView tvAmount = (TextView) convertView.findViewById(R.id.tvAmount);

    LoadImageUtil.Builder().load(orderItem.getLogo()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
        .displayImage(ivLogo);
    tvName.setText(orderItem.getName());

    if (cashCouponMode) {
      // With a use limit the row shows the limit text in the secondary line and a black-on-white
      // tag of the face value followed by the cash coupon suffix.
      if (!noUseLimit) {
        tvTag.setBackgroundColor(DrawableHelper.getColor(context, R.color.white));
        tvTag.setTextColor(DrawableHelper.getColor(context, R.color.black));

        tvDepotPrice.setText(orderItem.getUseLimit());
        tvTag.setText(PriceUtil.formatPriceInteger(orderItem.getFaceValue()) + "元现金券");
      } else {
        tvDepotPrice.setText("¥" + PriceUtil.formatPriceInteger(orderItem.getMarketPrice()));
        // setFlags replaces the paint's flags with strike-through alone, crossing out the market
        // price.
        tvDepotPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvTag.setText(orderItem.getTags());
      }
    } else {
      if (!noUseLimit) {
        tvTag.setBackgroundColor(DrawableHelper.getColor(context, R.color.white));
        tvTag.setTextColor(DrawableHelper.getColor(context, R.color.black));

        tvDepotPrice.setText(orderItem.getUseLimit());
        tvTag.setText(PriceUtil.formatPriceInteger(orderItem.getFaceValue()) + "元现金券");
      } else {
        tvDepotPrice.setText("");
        tvTag.setText(orderItem.getTags());
        // Outside cash coupon mode an item without a use limit gets an empty secondary line, and
        // its tag text, though set just above, is hidden.
        tvTag.setVisibility(View.GONE);
      }
    }

    // Price gets a ¥ prefix and quantity a × prefix, e.g. a product size of 3 shows as ×3.
    tvPrice.setText("¥" + PriceUtil.formatPriceInteger(orderItem.getPrice()));
    tvAmount.setText("×" + orderItem.getProductSize());
    return convertView;
  }
}

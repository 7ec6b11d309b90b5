/*
 * Shows a popup window listing coupons in which at most one row can be checked, and reports the
 * checked row when the user confirms. The constructor sizes the window to the screen width and to
 * the screen height minus the margins and 25dp. It wires the confirm and cancel labels and gives
 * the list to SimpleAdapter. currentPosition is shared between the adapter's checkbox listener and
 * onClick: confirm passes it, with -1 for none, to CallBack.confirm and dismisses, while cancel
 * only dismisses.
 */
package com.biz.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.entity.CouponInfo;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.TimeUtil;
import com.biz.app.util.Utils;

import java.util.List;

public class CouponListPopupwindow extends PopupWindow implements View.OnClickListener {
    private TextView tv_confirm;
    private TextView tv_cancel;
    private ListView listView;
    private SimpleAdapter adapter;
    private CallBack mCallBack;

    private int positionLast=-1;

    private Context context;
    private long totalPrice=0;
    private long reduceValue=0;
    private long faceValue=0;
    private int currentPosition=-1;

    /**
     * currentPosition is the row checked at first, or -1 for none; margins is in pixels.
     */
    public CouponListPopupwindow(final Context context, CallBack mCallBack, final int margins, List<CouponInfo> couponList, long totalPrice,int
            currentPosition) {
        this.currentPosition = currentPosition;
        this.context = context;
        this.totalPrice = totalPrice;
        this.mCallBack = mCallBack;

        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //得到屏幕的宽度
        int width = dm.widthPixels;

        //高度=屏幕高度-距离底部的margins值-底部弹出框的距离顶部的margins值
        int height = dm.heightPixels - margins-Utils.dip2px(25);

        View view = LayoutInflater.from(context).inflate(R.layout.dlg_coupon_list, null, false);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        setContentView(view);

        setHeight(height);
        setWidth(width);
        setFocusable(true);
        setOutsideTouchable(true);
        //设置显示动画
        setAnimationStyle(R.style.popwindow_bottom_show);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0x0000);
        // A background drawable, here fully transparent, is what lets outside touches dismiss a
        // PopupWindow on older platform versions.
        setBackgroundDrawable(dw);
        listView = (ListView) view.findViewById(R.id.listview);
        adapter = new SimpleAdapter(context);
        // The adapter keeps this same list, and getView writes checked flags into its items.
        adapter.setList(couponList);
        listView.setAdapter(adapter);
    }


    /**
     * Measuring with UNSPECIFIED specs gives the view's unconstrained wanted size, and it runs a
     * measure pass on the view as a side effect.
     */
    public static int getWidgetHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                .UNSPECIFIED));

        return view.getMeasuredHeight(); //获取布局高度
    }

    public static int getWidgetWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    @Override
    public void onClick(View v) {
        // Confirm passes -1 when no row is checked; cancel closes without calling CallBack.cancel.
        if (v.getId() == R.id.tv_confirm) {
            mCallBack.confirm(currentPosition);
            dismiss();
        }
        else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }


    /**
     * 显示popupWindow
     *
     * @param view 展示位置
     */
    public void showPopupWindow(View view) {

        // Calling again while showing closes the window, so the method toggles.
        if (!this.isShowing()) {
            this.showAsDropDown(view);
        }
        else {
            this.dismiss();
        }
    }

    /**
     * 显示popupWindow显示在底部位置
     *
     * @param view 展示位置
     */
    public void showPopupWindowBottom(View view) {

        // The anchor view only supplies the window; the popup sits at the bottom with no offset.
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * An inner class, so its checkbox listener reads and writes the outer currentPosition.
     */
    class SimpleAdapter extends BaseAdapter {

        private Context context;
        private List<CouponInfo> list;

        public SimpleAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list shows zero rows.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so no checkbox state carries over from recycled
            // rows.
            View rowView = LayoutInflater.from(context).inflate(R.layout.listitem_coupon_list, parent, false);
            TextView tv_coupon_type = (TextView) rowView.findViewById(R.id.tv_coupon_type);
            TextView tv_coupon_description = (TextView) rowView.findViewById(R.id.tv_coupon_description);
            TextView tv_coupon_face_value = (TextView) rowView.findViewById(R.id.tv_coupon_face_value);
            TextView tv_coupon_name = (TextView) rowView.findViewById(R.id.tv_coupon_name);
            TextView tv_validity = (TextView) rowView.findViewById(R.id.tv_validity);
            AppCompatCheckBox cb = (AppCompatCheckBox) rowView.findViewById(R.id.cbCoupon);


            final CouponInfo couponInfo = list.get(position);


            // limitObjType is parsed as an integer, so a non-numeric value throws
            // NumberFormatException; any code not listed hides the type label.
            switch (Integer.valueOf(couponInfo.getLimitObjType())) {
                case 000001:

                    tv_coupon_type.setText("通用券");
                    break;
                case 10002:

                    tv_coupon_type.setText("餐券");
                    break;
                case 102:

                    tv_coupon_type.setText("侍酒师");
                    break;
                case 10003:

                    tv_coupon_type.setText("考试优惠券");
                    break;
                case 10001:
                    tv_coupon_type.setText("酒");
                    break;
                case 1000101:

                    tv_coupon_type.setText("白酒");
                    break;
                case 1000102:

                    tv_coupon_type.setText("葡萄酒");
                    break;
                case 1000103:

                    tv_coupon_type.setText("啤酒");
                    break;
                case 1000104:

                    tv_coupon_type.setText("洋酒");
                    break;
                default:
                    tv_coupon_type.setVisibility(View.GONE);
                    break;
            }
            tv_coupon_description.setText(couponInfo.getDescription());

            faceValue=couponInfo.getFaceValue();
            // The amount shown is the reduce value formatted by PriceUtil.formatRMB.
            tv_coupon_face_value.setText(PriceUtil.formatRMB((couponInfo.getReduceValue())));
            tv_coupon_name.setText(couponInfo.getName());
            reduceValue=couponInfo.getReduceValue();
            tv_validity.setText("有效期" + TimeUtil.format(couponInfo.getValidBeginDate(), "yyyy-MM-dd") + "至" +
                    TimeUtil.format(couponInfo.getValidEndDate(), "yyyy-MM-dd"));
            // With -1 nothing is forced and the box keeps its layout default; otherwise only the
            // row at currentPosition is checked, and the flag is mirrored onto its CouponInfo.
            if (currentPosition!=-1) {
                if (currentPosition==position) {
                    cb.setChecked(true);
                    couponInfo.setChecked(true);
                }
                else {
                    cb.setChecked(false);
                    couponInfo.setChecked(false);
                }
            }
            // Checking a box makes its row current and unchecking clears it to -1, then the
            // refresh redraws every row. Example: with row 2 checked, tapping row 4 sets
            // currentPosition to 4, and row 2 is redrawn unchecked.
            cb.setOnClickListener(v -> {
                    if (cb.isChecked()) {
                        currentPosition=position;
                    }else {
                        currentPosition=-1;
                    }
                    notifyDataSetChanged();});
            return rowView;
        }

        public void setList(List<CouponInfo> list) {
            this.list = list;
        }
    }

    /**
     * confirm receives the checked row's position in the coupon list, or -1 when none is checked.
     */
    public interface CallBack {
        void confirm(int currentPosition);

        void cancel();
    }

}

/*
 * Binds coupon entities from the base adapter's item list into card rows of a RecyclerView and
 * styles each card by the coupon's status code. onCreateViewHolder and onBindViewHolder forward to
 * createItemViewHolder and bindItemViewHolder. Those inflate the list item layout into a
 * CouponViewHolder and then let the holder read the item at the bound position. The holder caches
 * its child views once and rewrites colours, texts and visibility on every bind, because
 * RecyclerView reuses holders across positions.
 */
package com.caltanix.app.ui.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.entity.CouponInfo;
import com.biz.app.util.DrawableHelper;
import com.biz.app.util.TimeUtil;
import com.caltanix.app.R;
import com.caltanix.app.ui.coupon.viewmodel.CouponViewModel;

public class CouponRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    CouponViewModel viewModel;

    public CouponRecyclerViewAdapter(Context context, CouponViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params apply to the card while
     * RecyclerView decides when to add the view; viewType is not consulted because every row uses
     * the same layout.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getActivity())
                .inflate(R.layout.coupon_recyclerview_list_item, parent, false);
        return new CouponViewHolder(itemView);
    }

    /**
     * Data is bound first and the listener is set again on every bind. Attaching any
     * OnClickListener makes the card clickable, so taps on the card are consumed there and nothing
     * else happens.
     */
    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        couponViewHolder.bindItem(position);
        couponViewHolder.cardView.setOnClickListener(new NoopClickListener());
    }

    /**
     * The cast holds because onCreateViewHolder returns only what createItemViewHolder builds,
     * which is always a CouponViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Looks up the row's child views once per inflated layout, so later binds only set properties
     * on cached references.
     */
    class CouponViewHolder extends BaseViewHolder {
        CardView cardView;
        TextView typeName;
        TextView title;
        TextView date;
        TextView useTitle;
        TextView money;
        TextView rmb;
        ImageView statusImage;
        View divider;
        View dividerBottom;


        public CouponViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            typeName = (TextView) itemView.findViewById(R.id.txt_type_name);
            title = (TextView) itemView.findViewById(R.id.txt_title);
            date = (TextView) itemView.findViewById(R.id.txt_date);
            useTitle = (TextView) itemView.findViewById(R.id.txt_use_title);
            money = (TextView) itemView.findViewById(R.id.txt_money);
            rmb = (TextView) itemView.findViewById(R.id.txt_rmb);
            statusImage = (ImageView) itemView.findViewById(R.id.img_status);
            divider = itemView.findViewById(R.id.divider);
            dividerBottom = itemView.findViewById(R.id.divider_bottom);
        }

        /**
         * A null item leaves the row exactly as its last binding left it. Status codes 12, 13 and
         * 14 each set a full colour scheme and status image. Any other code keeps the colours of
         * whatever coupon this recycled holder showed before. Texts and the type label are set
         * after the styling for every non-null coupon.
         */
        public void bindItem(int position) {
            CouponInfo couponInfo = (CouponInfo) CouponRecyclerViewAdapter.this.getItem(position);

            if (couponInfo != null) {
                switch (couponInfo.getStatus()) {
                    case 12:
                        title.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_cba162));
                        useTitle.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_cba162));
                        money.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_cba162));
                        rmb.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_cba162));
                        date.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_cba162));

                        typeName.setBackgroundDrawable(DrawableHelper.getDrawable(CouponRecyclerViewAdapter.this.getActivity(), R.drawable.shape_coupon_name_bg));

                        divider.setBackgroundColor(CouponRecyclerViewAdapter.this.getColor(R.color.color_e9d6ba));
                        dividerBottom.setBackgroundColor(CouponRecyclerViewAdapter.this.getColor(R.color.color_cba162));
                        // The image is hidden first and shown again only for a coupon close to
                        // expiry, so a recycled row never keeps an icon from an earlier coupon.
                        statusImage.setVisibility(View.GONE);

                        long validEndTime = couponInfo.getValidEndDate();
                        long currentTime = System.currentTimeMillis();
                        // The window is 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms, five days, which
                        // still fits in an int. An end date three days ahead gives 259,200,000,
                        // which is inside the window, so the near-expiry icon shows. An end date
                        // already passed gives zero or less, so the image stays hidden.
                        if (validEndTime - currentTime > 0 && validEndTime - currentTime <= 5 * 24 * 60 * 60 * 1000) {
                            statusImage.setBackgroundResource(R.drawable.ic_coupon_status_near_over_time);
                            statusImage.setVisibility(View.VISIBLE);
                        }

                        break;
                    // Codes 13 and 14 share the same grey text, badge and divider scheme and
                    // differ only in the status image drawable.
                    case 13:
                        title.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_d2d2d2));
                        useTitle.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_c2c2c2));
                        money.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_c2c2c2));
                        rmb.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_c2c2c2));
                        date.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_d2d2d2));

                        typeName.setBackgroundDrawable(DrawableHelper.getDrawable(CouponRecyclerViewAdapter.this.getActivity(), R.drawable.shape_coupon_name_bg_over_time));
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setBackgroundResource(R.drawable.ic_coupon_status_over_time);
                        divider.setBackgroundColor(getColors(R.color.color_e4e4e4));
                        dividerBottom.setBackgroundColor(getColors(R.color.color_c2c2c2));
                        break;
                    case 14:
                        title.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_d2d2d2));
                        useTitle.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_c2c2c2));
                        money.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_c2c2c2));
                        rmb.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_c2c2c2));
                        date.setTextColor(DrawableHelper.getColor(CouponRecyclerViewAdapter.this.getActivity(), R.color.color_d2d2d2));

                        typeName.setBackgroundDrawable(DrawableHelper.getDrawable(CouponRecyclerViewAdapter.this.getActivity(), R.drawable.shape_coupon_name_bg_over_time));
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setBackgroundResource(R.drawable.ic_coupon_status_used);
                        divider.setBackgroundColor(getColors(R.color.color_e4e4e4));
                        dividerBottom.setBackgroundColor(getColors(R.color.color_c2c2c2));
                        break;
                }

                title.setText(couponInfo.getName());
                useTitle.setText(couponInfo.getDescription());
                // The reduce value is shown scaled down by 100; the rmb view beside it keeps its
                // layout text.
                money.setText(couponInfo.getReduceValue() / 100 + "");
                // TimeUtil renders both dates as yyyy-MM-dd, begin date first and end date second,
                // around the fixed prefix and separator.
                date.setText("有效期" + TimeUtil.format(couponInfo.getValidBeginDate(), "yyyy-MM-dd") + "至" + TimeUtil.format(couponInfo.getValidEndDate(), "yyyy-MM-dd"));

                Time validBeginTime = new Time();
                validBeginTime.set(couponInfo.getValidBeginDate());
                validBeginTime.format("yyyy-MM-dd");

                // Visibility is restored before the switch because the default branch hides the
                // label. Without this, a recycled row that once held an unlisted type would keep
                // its label hidden for every later coupon.
                typeName.setVisibility(View.VISIBLE);
                // Each listed limit type code gets a fixed label text; any other code hides the
                // label.
                switch (couponInfo.getLimitObjType()) {
                    case 1:
                        typeName.setText("通用");
                        break;
                    case 10001:
                        typeName.setText("酒");
                        break;
                    case 10002:
                        typeName.setText("餐");
                        break;
                    case 1000101:
                        typeName.setText("白酒");
                        break;
                    case 1000102:
                        typeName.setText("葡萄酒");
                        break;
                    case 1000104:
                        typeName.setText("洋酒");
                        break;
                    case 1000103:
                        typeName.setText("啤酒");
                        break;
                    case 10003:
                        typeName.setText("考试");
                        break;
                    case 102:
                        typeName.setText("侍酒师");
                        break;
                    default:
                        typeName.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }


    // 卡片的空点击监听
    class NoopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

}

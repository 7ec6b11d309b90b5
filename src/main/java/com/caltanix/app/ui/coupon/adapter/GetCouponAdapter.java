/*
 * Shows claimable coupons as cards in a RecyclerView and starts a claim when a card's button area
 * is tapped. onCreateViewHolder inflates a GetCouponViewHolder, and onBindViewHolder lets it read
 * the coupon at its position. The holder then sets margins, colours and texts and attaches a
 * FetchClickListener built from a request that the view model creates. A tap shows a progress
 * dialog and hands the request a FetchResultAction. When that action receives the result, the
 * listener hides the dialog, refreshes the hosting GetCouponActivity's list and shows a toast.
 */
package com.caltanix.app.ui.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.entity.CouponInfo;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.TimeUtil;
import com.biz.app.util.Utils;
import com.caltanix.app.R;
import com.caltanix.app.ui.coupon.GetCouponActivity;
import com.caltanix.app.ui.coupon.viewmodel.GetCouponViewModel;

public class GetCouponAdapter extends BaseRecyclerViewAdapter {

    /**
     * Creates the per-coupon claim requests that are attached to each row during binding.
     */
    GetCouponViewModel viewModel;

    public GetCouponAdapter(Context context, GetCouponViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    /**
     * Every row uses the one item layout; viewType is not consulted.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getActivity())
                .inflate(R.layout.get_coupon_recyclerview_list_item, parent, false);
        return new GetCouponViewHolder(itemView);
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        GetCouponViewHolder getCouponViewHolder = (GetCouponViewHolder) holder;
        getCouponViewHolder.bindItem(position);
    }

    /**
     * The cast relies on onCreateViewHolder returning only GetCouponViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    class GetCouponViewHolder extends BaseViewHolder {
        CardView cardView;
        TextView rmb;
        TextView money;
        TextView typeName;
        TextView title;
        TextView description;
        TextView clickStatus;
        FrameLayout clickStatusWrapper;
        TextView date;
        View dividerMiddle;
        View dividerBottom;

        public GetCouponViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            rmb = (TextView) itemView.findViewById(R.id.txt_rmb);
            money = (TextView) itemView.findViewById(R.id.txt_money);
            typeName = (TextView) itemView.findViewById(R.id.txt_type_name);
            title = (TextView) itemView.findViewById(R.id.txt_title);
            description = (TextView) itemView.findViewById(R.id.txt_description);
            clickStatus = (TextView) itemView.findViewById(R.id.txt_click_status);
            clickStatusWrapper = (FrameLayout) itemView.findViewById(R.id.click_status_wrapper);
            date = (TextView) itemView.findViewById(R.id.txt_date);
            dividerMiddle = itemView.findViewById(R.id.divider_middle);
            dividerBottom = itemView.findViewById(R.id.divider_bottom);
        }

        private void bindItem(int position) {


            // Only the last row gets a 15dp bottom margin, converted to pixels. Every other row is
            // set back to 0, because a recycled holder may still carry the extra margin from when
            // it sat at the end. The params object is edited in place and the other three margins
            // are kept.
            if(position == GetCouponAdapter.this.getItemCount() - 1) {
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                margin.setMargins(margin.leftMargin, margin.topMargin, margin.rightMargin, Utils.dip2px(GetCouponAdapter.this.getActivity(), 15f));
            } else {
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                margin.setMargins(margin.leftMargin, margin.topMargin, margin.rightMargin, 0);
            }

            CouponInfo couponInfo = (CouponInfo) GetCouponAdapter.this.getItem(position);

            // Status picks the style: 11 always gets the claimable look and 13 always the greyed
            // look, while 12 and 14 are greyed only when the fetch type is 201. For example,
            // status 12 with fetch type 201 is greyed and marked claimed, while status 12 with any
            // other fetch type stays claimable. Other status codes leave the style from the
            // holder's previous binding.
            switch (couponInfo.getStatus()) {
                case 11:
                    applyStatusStyle(false);
                    break;
                case 12:
                    if(couponInfo.getFetchType() == 201) {
                        applyStatusStyle(true);
                    }else {
                        applyStatusStyle(false);
                    }

                    break;
                case 13:
                    applyStatusStyle(true);
                    break;
                case 14:
                    if(couponInfo.getFetchType() == 201) {
                        applyStatusStyle(true);
                    }else {
                        applyStatusStyle(false);
                    }
                    break;
            }

            title.setText(couponInfo.getName());
            description.setText(couponInfo.getDescription());
            String moneyStr = couponInfo.getReduceValue() / 100 + "";
            money.setText(moneyStr);
            // Longer amounts get a smaller font size in sp. A four-character text such as "1000"
            // is sized 26, while "500" is sized 34.
            if (moneyStr.length() > 3) {
                money.setTextSize(26);
            } else {
                money.setTextSize(34);
            }

            // Type 1 shows a fixed begin-to-end date range and type 2 a number of days counted
            // from the day of claiming. Any other type leaves the text from the holder's previous
            // binding.
            if(couponInfo.getValidPeriodType() == 1) {
                date.setText("有效期" + TimeUtil.format(couponInfo.getValidBeginDate(), "yyyy-MM-dd") + "至" + TimeUtil.format(couponInfo.getValidEndDate(), "yyyy-MM-dd"));
            }else if(couponInfo.getValidPeriodType() == 2) {
                date.setText("自领取日开始" + couponInfo.getValidDays() + "天失效");
            }

            // Restored before the switch because the default branch hides the label, which a
            // recycled row would otherwise carry over.
            typeName.setVisibility(View.VISIBLE);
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

            // A new listener is attached on every bind and replaces the one from the holder's
            // earlier position, so a tap always claims the coupon now shown. The request is built
            // by the view model at bind time.
            clickStatusWrapper.setOnClickListener(new FetchClickListener(viewModel.createInfoRequest((CouponInfo) GetCouponAdapter.this.getItem(position))));
        }

        /**
         * True greys out every text, divider and background and labels the button as already
         * claimed. False applies the accent colour, white button text and the tap-to-claim label.
         * Both branches set the same ten views, so either call fully overwrites the other's style
         * on a recycled row.
         */
        void applyStatusStyle(boolean used) {
            if (used) {
                rmb.setTextColor(GetCouponAdapter.this.getColor(R.color.color_d2d2d2));
                money.setTextColor(GetCouponAdapter.this.getColor(R.color.color_d2d2d2));
                title.setTextColor(GetCouponAdapter.this.getColor(R.color.color_d2d2d2));
                description.setTextColor(GetCouponAdapter.this.getColor(R.color.color_d2d2d2));
                clickStatus.setTextColor(GetCouponAdapter.this.getColor(R.color.color_acacac));
                date.setTextColor(GetCouponAdapter.this.getColor(R.color.color_d2d2d2));

                dividerMiddle.setBackgroundColor(GetCouponAdapter.this.getColor(R.color.color_d2d2d2));
                dividerBottom.setBackgroundColor(GetCouponAdapter.this.getColor(R.color.color_d2d2d2));
                typeName.setBackgroundColor(GetCouponAdapter.this.getColor(R.color.color_d2d2d2));
                clickStatusWrapper.setBackgroundColor(GetCouponAdapter.this.getColor(R.color.color_d2d2d2));

                clickStatus.setText("已领取");
            } else {
                rmb.setTextColor(GetCouponAdapter.this.getColor(R.color.color_cba162));
                money.setTextColor(GetCouponAdapter.this.getColor(R.color.color_cba162));
                title.setTextColor(GetCouponAdapter.this.getColor(R.color.color_cba162));
                description.setTextColor(GetCouponAdapter.this.getColor(R.color.color_cba162));
                clickStatus.setTextColor(Color.WHITE);
                date.setTextColor(GetCouponAdapter.this.getColor(R.color.color_cba162));

                typeName.setBackgroundColor(GetCouponAdapter.this.getColor(R.color.color_cba162));
                dividerMiddle.setBackgroundColor(GetCouponAdapter.this.getColor(R.color.color_cba162));
                dividerBottom.setBackgroundColor(GetCouponAdapter.this.getColor(R.color.color_cba162));
                clickStatusWrapper.setBackgroundColor(GetCouponAdapter.this.getColor(R.color.color_cba162));


                clickStatus.setText("点击领取");
            }
        }
    }


    /**
     * Holds one coupon's claim request; onClick starts the fetch and onFetchResult receives its
     * outcome through FetchResultAction.
     */
    class FetchClickListener implements View.OnClickListener {

        private GetCouponViewModel.CouponInfoRequest coupon;

        public FetchClickListener(GetCouponViewModel.CouponInfoRequest coupon) {
            this.coupon = coupon;
        }

        /**
         * Hides the progress dialog opened in onClick, turns on the swipe refresh indicator and
         * asks the activity to reload its coupons, then toasts success or failure. The host
         * activity must be a GetCouponActivity, or the cast throws ClassCastException.
         */
        final void onFetchResult(Boolean fetchResult) {
            ProgressDialogUtils.hideProgress();
            ((GetCouponActivity) getActivity()).mRecyclerView.getSwipeToRefresh().setRefreshing(true);
            ((GetCouponActivity) getActivity()).refreshCoupons();
            // A null result throws NullPointerException when it is unboxed here.
            if (fetchResult) {
                Toast.makeText(getActivity(), R.string.fetch_success, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), R.string.fetch_fail, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClick(View v) {
            // The progress dialog shown here is hidden only in onFetchResult, so it stays up until
            // the request calls the action it is given.
            ProgressDialogUtils.show(getActivity(), mContext.getString(R.string.fetching));
            coupon.fetch(FetchResultAction.of(this));
        }
    }

}

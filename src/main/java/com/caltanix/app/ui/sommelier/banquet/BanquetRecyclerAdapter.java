/*
 * Shows a list of sommelier entries as rows and turns taps on a row into navigation or an invite.
 * onCreateViewHolder inflates a row and creates the SommelierViewModel that the invite path uses.
 * onBindViewHolder fills the holder's views from the SommelierItemInfo at that position and
 * attaches four listener objects, each capturing this adapter and that item. Taps on the row,
 * qualification or skill areas open SommelierDetailActivity, and a tap on the invite text either
 * sends an invite through the view model, with ResponseAction as the callback, or opens the login
 * screen.
 */
package com.caltanix.app.ui.sommelier.banquet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CustomDraweeView;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.entity.SommelierItemInfo;
import com.caltanix.app.ui.login.LoginActivity;
import com.caltanix.app.ui.sommelier.SommelierDetailActivity;
import com.caltanix.app.ui.sommelier.SommelierViewModel;
import com.caltanix.app.view.CustomerRatingBar;

import java.util.List;

public class BanquetRecyclerAdapter extends BaseRecyclerViewAdapter {
    /**
     * Assigned in onCreateViewHolder, so it is non-null once any row exists. invite depends on
     * that, because it can only be reached from a bound row's listener.
     */
    SommelierViewModel viewModel;

    public BanquetRecyclerAdapter(Context context) {
        super(context);
    }

    // Logged-in users invite the sommelier; everyone else is sent to the login screen.
    void invite(SommelierItemInfo itemInfo, View view) {
        // A user id above zero counts as logged in. The host activity must be a BaseAppActivity,
        // or the cast in the greeting call throws.
        if (UserModel.getInstance().getUserInfo().getId() > 0L) {
            viewModel.inviteSommelier(ResponseAction.getInstance(), itemInfo.getId());
            ((BaseAppActivity) getActivity()).sendGreetingMessage("" + itemInfo.getId(), itemInfo.getName());
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    static void handleResponse(ResponseJson responseJson) {
        if (responseJson.isOk()) {

        }
    }

    /**
     * The three detail methods build the same intent, carrying the sommelier id and the source tag
     * "BanquetDetail", so row, qualification and skill taps all open the same screen in the same
     * way.
     */
    final void openSkillDetail(SommelierItemInfo itemInfo, View view) {
        Intent intent = new Intent();
        intent.putExtra("sommelierId", itemInfo.getId());
        intent.putExtra("from", "BanquetDetail");
        intent.setClass(getActivity(), SommelierDetailActivity.class);
        getActivity().startActivity(intent);
    }

    final void openQualificationDetail(SommelierItemInfo itemInfo, View view) {
        Intent intent = new Intent();
        intent.putExtra("sommelierId", itemInfo.getId());
        intent.putExtra("from", "BanquetDetail");
        intent.setClass(getActivity(), SommelierDetailActivity.class);
        getActivity().startActivity(intent);
    }

    final void openRootDetail(SommelierItemInfo itemInfo, View view) {
        Intent intent = new Intent();
        intent.putExtra("sommelierId", itemInfo.getId());
        intent.putExtra("from", "BanquetDetail");
        intent.setClass(getActivity(), SommelierDetailActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sommelier_pro, parent, false);
        // A new view model replaces this field each time a holder is created, and every row uses
        // whichever one was made last.
        viewModel = new SommelierViewModel(this);
        return new SommelierViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SommelierViewHolder viewHolder = (SommelierViewHolder) holder;
        SommelierItemInfo itemInfo = (SommelierItemInfo) getItem(position);
        LoadImageUtil.Builder()
                .load(itemInfo.getLogo()).defaultBack().http().build()
                .imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
                .displayImage(viewHolder.mImgHeader);
        viewHolder.mTvName.setText(itemInfo.getName());
        viewHolder.mTvDistance.setText(itemInfo.getAddress());
        // The bar takes the score at one tenth: a score of 45 shows 4.5 stars.
        viewHolder.mRatingbarUser.setStar(itemInfo.getScore() / 10.0F);
        viewHolder.mTvScore.setText(PriceUtil.formatScoreInteger(itemInfo.getScore()) + "分");
        viewHolder.mTvDealNum.setText("接单" + itemInfo.getOrdernum() + "次");
        viewHolder.mTvLevel.setText(itemInfo.getTag());
        // The price text ends in a slash and the unit goes in the next view, so the two read
        // together as price per unit.
        viewHolder.mTvPrice.setText(PriceUtil.formatRMB(itemInfo.getPrice()) + "/");
        viewHolder.mTvUnit.setText(itemInfo.getPriceSuffix());
        // The listeners are replaced on every bind, so a recycled row never keeps the item of the
        // position it showed before.
        viewHolder.mRlRoot.setOnClickListener(RootClickListener.create(this, itemInfo));
        viewHolder.llQualification.setOnClickListener(QualificationClickListener.create(this, itemInfo));
        viewHolder.llSkill.setOnClickListener(SkillClickListener.create(this, itemInfo));
        List<String> mMajors = itemInfo.getMajors();
        // Each major is followed by a newline, so ["A", "B"] shows A and B on two lines with a
        // trailing break. A null or empty list clears the text, so a recycled row does not keep
        // old majors.
        if (null != mMajors && !mMajors.isEmpty()) {
            StringBuilder result = new StringBuilder();
            for (String s : mMajors) {
                result.append(s);
                result.append("\n");
            }
            viewHolder.mTvQualification.setText(result.toString());
        } else {
            viewHolder.mTvQualification.setText("");
        }
        viewHolder.mTvSkill.setText(itemInfo.getSpecialty());
        viewHolder.mTvInvite.setOnClickListener(InviteClickListener.create(this, itemInfo));
    }

    static class SommelierViewHolder extends BaseViewHolder {
        @Bind(R.id.img_header)
        CustomDraweeView mImgHeader;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;
        @Bind(R.id.ratingbar_user)
        CustomerRatingBar mRatingbarUser;
        @Bind(R.id.tv_score)
        TextView mTvScore;
        @Bind(R.id.tv_deal_num)
        TextView mTvDealNum;
        @Bind(R.id.tv_level)
        TextView mTvLevel;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_unit)
        TextView mTvUnit;
        @Bind(R.id.tv_invite)
        TextView mTvInvite;
        @Bind(R.id.rl_root)
        LinearLayout mRlRoot;
        @Bind(R.id.tv_qualification)
        TextView mTvQualification;
        @Bind(R.id.tv_skill)
        TextView mTvSkill;
        @Bind(R.id.llQualification)
        LinearLayout llQualification;
        @Bind(R.id.llSkill)
        LinearLayout llSkill;

        SommelierViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * RecyclerView adapter for the sommelier list: onBindViewHolder fills each row from a
 * SommelierItemInfo and attaches two click listeners, one on the row container that calls
 * startSommelierDetail and one on the invite button that calls inviteSommelier. Inviting uses a
 * SommelierViewModel stored in a field that onCreateViewHolder assigns, and the reply goes through
 * ResponseJsonAction to handleResponse. A user without a positive id is sent to the login screen
 * instead.
 */
package com.caltanix.app.ui.sommelier.sommelier;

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
import com.caltanix.app.util.DimensionUtils;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.entity.SommelierItemInfo;
import com.caltanix.app.ui.login.LoginActivity;
import com.caltanix.app.ui.sommelier.SommelierDetailActivity;
import com.caltanix.app.ui.sommelier.SommelierViewModel;
import com.caltanix.app.view.CustomerRatingBar;

public class SommelierRecyclerAdapter extends
				BaseRecyclerViewAdapter {
	
	/**
	 * Null until the first holder is created; each new holder replaces it with a fresh instance.
	 */
	private SommelierViewModel viewModel;
	
	public SommelierRecyclerAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Puts the item's id under "sommelierId" and the tag "SommelierDetail" under "from" before
	 * launching the detail activity.
	 */
	void startSommelierDetail(SommelierItemInfo item, View view) {
		Intent intent = new Intent();
		intent.putExtra("sommelierId", item.getId());
		intent.putExtra("from", "SommelierDetail");
		intent.setClass(getActivity(), SommelierDetailActivity.class);
		getActivity().startActivity(intent);
	}

	final void inviteSommelier(SommelierItemInfo item, View view) {
		// A positive user id counts as signed in; zero or less opens LoginActivity and sends
		// nothing.
		if (UserModel.getInstance().getUserInfo().getId()>0){
			// Passes the shared response callback; the greeting below then needs the activity to
			// be a BaseAppActivity and uses the id converted to a string.
			viewModel.inviteSommelier(ResponseJsonAction.getInstance(), item.getId());
			//仅仅调用打招呼IM接口，不用处理返回数据
			((BaseAppActivity) getActivity()).sendGreetingMessage(item.getId()+"", item.getName()); //调用打招呼IM接口

		}else{
			Intent intent = new Intent();
			intent.setClass(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent);
		}
	}
	


	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.list_item_sommelier, parent, false);
		viewModel = new SommelierViewModel(this);
		return new SommelierViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		SommelierViewHolder viewHolder = (SommelierViewHolder) holder;
		final SommelierItemInfo item = (SommelierItemInfo) getItem(position);

		LoadImageUtil.Builder().load(item.getLogo()).defaultBack().http().build()
				.imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
				.displayImage(viewHolder.mImgHeader);
		viewHolder.mTvName.setText(item.getName());
		// The distance is widened to double for formatting and shown after the prefix 约 ("about").
		viewHolder.mTvDistance.setText("约" + DimensionUtils.formatDistance((double) item.getDistance()));
		// The bar gets a tenth of the score: a score of 45 gives 45 / 10f = 4.5 stars.
		viewHolder.mRatingbarUser.setStar(item.getScore() / 10f);
		viewHolder.mTvScore.setText(PriceUtil.formatScoreInteger(item.getScore()) + "分");
		viewHolder.mTvDealNum.setText("接单" + item.getOrdernum() + "次");
		viewHolder.mTvLevel.setText(item.getLevelText());
		// The price and its unit sit in two views: the formatted price ends in "/" and mTvUnit
		// shows the suffix after it.
		viewHolder.mTvPrice.setText(PriceUtil.formatRMB(item.getPrice()) + "/");
		viewHolder.mTvUnit.setText(item.getPriceSuffix());
		viewHolder.mTvInvite.setOnClickListener(SommelierInviteClickListener.create(this, item));
		viewHolder.mRlRoot.setOnClickListener(SommelierItemClickListener.create(this, item));

	}
	
	static class SommelierViewHolder extends BaseViewHolder {
		@Bind(R.id.img_header)
		CustomDraweeView mImgHeader;//头像
		@Bind(R.id.tv_name)
		TextView mTvName; //名称
		@Bind(R.id.tv_distance)
		TextView mTvDistance;//距离
		@Bind(R.id.ratingbar_user)
		CustomerRatingBar mRatingbarUser;//评分
		@Bind(R.id.tv_score)
		TextView mTvScore;//分数
		@Bind(R.id.tv_deal_num)
		TextView mTvDealNum;//接单次数
		@Bind(R.id.tv_level)
		TextView mTvLevel;//等级
		@Bind(R.id.tv_price)
		TextView mTvPrice;//咨询价格
		@Bind(R.id.tv_unit)
		TextView mTvUnit;//价格单位
		@Bind(R.id.tv_invite)
		TextView mTvInvite;//邀请
		@Bind(R.id.rl_root)
		LinearLayout mRlRoot;//容器
		SommelierViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Receives each invite response passed on by ResponseJsonAction.
	 */
	static void handleResponse(ResponseJson responseJson){
		if(responseJson.isOk()) {
		}
	}
}

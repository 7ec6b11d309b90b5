/*
 * RecyclerView adapter for a list of ServiceStar items: onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fills the row with the star's avatar and name and attaches a
 * ServiceStarClickListener. That listener calls back into startSommelierDetail, which opens
 * SommelierDetailActivity for the clicked star.
 */
package com.caltanix.app.ui.sommelier.sommelier;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.ServiceStar;
import com.caltanix.app.ui.sommelier.SommelierDetailActivity;

public class ServiceStarListAdapter extends
				BaseRecyclerViewAdapter {
	
	public ServiceStarListAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Opens the detail screen, passing the star's id as "sommelierId" and the tag
	 * "SommelierDetail" as "from".
	 */
	void startSommelierDetail(ServiceStar item, View view) {
		Intent intent = new Intent();
		intent.putExtra("sommelierId", item.getId());
		intent.putExtra("from", "SommelierDetail");
		intent.setClass(getActivity(),SommelierDetailActivity.class);
		mContext.startActivity(intent);
	}
	

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.list_item_service_star, parent, false);
		return new StarViewHolder(itemView);
	}
	
	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		StarViewHolder viewHolder = (StarViewHolder) holder;
		// Every item in the adapter's list must be a ServiceStar, or this cast fails.
		final ServiceStar item = (ServiceStar) getItem(position);
		
		// icon_default_photo is given for both image options.
		LoadImageUtil.Builder().load(item.getIconpath()).defaultBack().http().build()
				.imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(viewHolder.mIvAvatar);
		viewHolder.mTvName.setText(item.getName());
		// The name text is set but the view is hidden, so each row shows only the avatar.
		viewHolder.mTvName.setVisibility(View.GONE);
		viewHolder.itemView.setOnClickListener(ServiceStarClickListener.create(this, item));
	}
	
	
	static class StarViewHolder extends BaseViewHolder {
		@Bind(R.id.tv_name)
		TextView mTvName;
		@Bind(R.id.iv_avatar)
		CustomDraweeView mIvAvatar;
		View itemView;
		
		StarViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}

package com.caltanix.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.AdvertisementInfo;
import com.caltanix.app.ui.webview.WebDisplayActivity;

/**
 * 支付成功页的横向广告，点广告打开它的网页
 */
public class AdvertisementAdapter extends BaseRecyclerViewAdapter<AdvertisementInfo> {

    private final Context context;

    public AdvertisementAdapter(Context context) {
        super(context);
        this.context = context;
    }

    static class AdvertisementViewHolder extends BaseViewHolder {
        CustomDraweeView ivImage;
        TextView tvTitle;

        AdvertisementViewHolder(View itemView) {
            super(itemView);
            ivImage = getView(R.id.ivAdvertisement);
            tvTitle = getView(R.id.tvAdvertisementTitle);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_advertisement, parent, false);
        return new AdvertisementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        AdvertisementViewHolder holder = (AdvertisementViewHolder) baseHolder;
        AdvertisementInfo info = getItem(position);
        LoadImageUtil.Builder().load(info.getImage()).defaultBack().http().build()
                .imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(holder.ivImage);
        holder.tvTitle.setText(info.getTitle());
        holder.itemView.setOnClickListener(AdvertisementClickListener.create(this, info));
    }

    private void openAdvertisement(AdvertisementInfo info, View view) {
        if (!TextUtils.isEmpty(info.getUrl())) {
            Intent intent = new Intent(context, WebDisplayActivity.class);
            intent.putExtra("url", info.getUrl());
            intent.putExtra("title", info.getTitle());
            context.startActivity(intent);
        }
    }

    static void access$3500(AdvertisementAdapter adapter, AdvertisementInfo info, View view) {
        adapter.openAdvertisement(info, view);
    }
}

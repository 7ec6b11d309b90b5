/*
 * Grid adapter of image urls: each cell loads its url with a default photo placeholder, and
 * tapping a cell opens ImagePreviewActivity with a copy of the whole url list and the tapped
 * index.
 */
package com.biz.app.im.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.biz.app.R;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.im.ImagePreviewActivity;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.widget.CustomDraweeView;

import java.util.ArrayList;

public class GoodsImageAdapter extends BaseRecyclerViewAdapter<String> {


    public GoodsImageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GoodsImageHolder.
        GoodsImageHolder h = (GoodsImageHolder) holder;
        final String item = getItem(position);
        LoadImageUtil.Builder()
                .load(item)
                .defaultBack()
                .http()
                .build()
                .imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
                .displayImage(h.ivPhoto);

        h.rootView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ImagePreviewActivity.class);
            // The list is copied into an ArrayList because the extra requires that type;
            // "position" lets the preview open at the tapped image, so tapping the third cell
            // passes 2.
            intent.putStringArrayListExtra("image_list", new ArrayList<>(getList()));
            intent.putExtra("position", position);
            getActivity().startActivity(intent);
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater(R.layout.griditem_goods_image, parent);
        return new GoodsImageHolder(itemView);
    }

    class GoodsImageHolder extends BaseViewHolder {
        CustomDraweeView ivPhoto;
        View rootView;

        public GoodsImageHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivPhoto = getView(R.id.ivPhoto);
        }
    }

}

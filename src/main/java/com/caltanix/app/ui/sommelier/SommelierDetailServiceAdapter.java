/*
 * Shows a list of services as rows with a banner image, name, capacity and price, and opens a web
 * page for a service when its row is tapped. onCreateViewHolder inflates the row layout, and the
 * nested holder looks up its child views once. onBindViewHolder fills those views from the item at
 * the position and attaches a click listener that calls openServicePage. That method starts
 * WebDisplayActivity with a fixed title and a URL built from the service's page field.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.Service;
import com.caltanix.app.ui.webview.WebDisplayActivity;

public class SommelierDetailServiceAdapter extends BaseRecyclerViewAdapter {
    private Context context;

    public SommelierDetailServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the page URL with the same LoadImageUtil builder used for images and passes it to
     * WebDisplayActivity as the "url" extra, with the shop-service string as the "title" extra.
     */
    void openServicePage(Service item, View view) {
        Intent intent = new Intent(getActivity(), WebDisplayActivity.class);
        intent.putExtra("title", getString(R.string.text_comment_shop_service));
        intent.putExtra("url", LoadImageUtil.Builder().load(item.getPage()).defaultBack().getImageLoadUrl());
        getActivity().startActivity(intent);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout_* attributes on the row's root
        // element are not applied as LayoutParams.
        View root = LayoutInflater.from(context).inflate(R.layout.listitem_sommelier_detail_service, null);
        ServiceViewHolder result = new ServiceViewHolder(root);
        return result;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ServiceViewHolder instances.
        ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
        Service item = (Service) getItem(position);
        // The banner is loaded over http, and icon_default_photo is used both as the placeholder
        // and as the image shown on failure.
        LoadImageUtil.Builder().load(item.getBanner()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(viewHolder.banner);
        viewHolder.nameView.setText(item.getName());
        // The scale is followed by a fixed unit suffix, so a scale of 10 displays as "规格:10人".
        viewHolder.specificationView.setText("规格:" + item.getScale() + "人");
        viewHolder.priceView.setText("全包价:" + PriceUtil.formatPriceInteger(item.getPrice()));
        // The listener is set again on every bind, so a recycled row opens the service it now
        // shows rather than an earlier one.
        viewHolder.root.setOnClickListener(v -> openServicePage(item, v));
    }

    /**
     * The holder keeps root so that the adapter can make the whole row clickable.
     */
    class ServiceViewHolder extends BaseViewHolder {
        CustomDraweeView banner;
        TextView nameView;
        TextView specificationView;
        TextView priceView;
        View root;

        public ServiceViewHolder(View root) {
            super(root);
            banner = (CustomDraweeView) getView(R.id.cdSommelierServiceImage);
            nameView = (TextView) getView(R.id.tvServiceName);
            specificationView = (TextView) getView(R.id.tvServiceSpecification);
            priceView = (TextView) getView(R.id.tvServicePrice);
            this.root = root;
        }

    }

}

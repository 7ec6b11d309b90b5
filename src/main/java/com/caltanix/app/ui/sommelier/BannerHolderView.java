/*
 * Page holder for a banner carousel: createView builds one image view and keeps it, and UpdateUI
 * loads a banner's image into that view and attaches a click listener. Because the view is stored
 * on the holder, createView must run before UpdateUI on the same holder. openBannerLink is the
 * static action that opens a banner's link in WebDisplayActivity.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.model.entity.Banner;
import com.caltanix.app.ui.webview.WebDisplayActivity;

public class BannerHolderView implements Holder{

    CustomDraweeView bannerImage;

    /**
     * Does nothing for a null banner or an empty URL; otherwise it passes url and title as extras
     * and starts the page from the given context.
     */
    static void openBannerLink(Banner mBanner , Context content, View view) {
        if(mBanner != null && !TextUtils.isEmpty(mBanner.getUrl())) {
            Intent intent = new Intent(BizApplication.getInstance(), WebDisplayActivity.class);
            intent.putExtra("url", mBanner.getUrl());
            intent.putExtra("title", mBanner.getTitle());
            content.startActivity(intent);
        }
    }

    /**
     * data must be a Banner; anything else throws ClassCastException here.
     */
    @Override public void UpdateUI(Context context, final int position, Object data) {
        Banner banner = (Banner) data;
        showBanner(context, position, banner);
    }

    public void showBanner(final Context context, final int position, final Banner banner) {
        LoadImageUtil loadImageUtil = LoadImageUtil.Builder().load(banner.getImage()).defaultBack()
            .http()
            .build();

        // The same placeholder icon is passed for both image options.
        loadImageUtil.imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
            .displayImage(bannerImage);
        // A new listener replaces the old one each time the page is reused, so a tap always uses
        // the banner currently shown.
        bannerImage.setOnClickListener(BannerClickListener.create(banner,context));
    }

    @Override
    public View createView(Context context) {
        bannerImage = new CustomDraweeView(context);
        return bannerImage;
    }
}

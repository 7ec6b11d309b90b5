/*
 * Pager adapter that shows one zoomable image per page for a list of image strings. Each page is a
 * new PhotoDraweeView built on demand, and Fresco loads the URL that LoadImageUtil produces for
 * the entry. Once the final image arrives, its width and height are passed to the view through
 * update. The page view is also the page's key object: destroyItem removes it, and
 * isViewFromObject compares by identity.
 */
package com.biz.app.im;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biz.app.util.LoadImageUtil;
import com.biz.app.widget.photoview.PhotoDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> imageBeans;

    public ImagePagerAdapter(Context context, List<String> imageBeans) {
        this.mContext = context;
        this.imageBeans = imageBeans;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return imageBeans != null ? imageBeans.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final PhotoDraweeView view = new PhotoDraweeView(container.getContext());

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();

        // Each list entry is turned into a load URL by LoadImageUtil's builder, with defaultBack,
        // before being parsed into a Uri.
        builder.setUri(Uri.parse(LoadImageUtil.Builder().load(imageBeans.get(position)).defaultBack().getImageLoadUrl()));

        // Passing the view's current controller lets Fresco reuse it instead of building a fresh
        // one.
        builder.setOldController(view.getController());

        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // imageInfo can be null, in which case the view is not updated with image
                // dimensions.
                if (imageInfo != null) {
                    view.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        });
        view.setController(builder.build());

        // addView failures are only printed, and the view is still returned as the page key.
        try {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

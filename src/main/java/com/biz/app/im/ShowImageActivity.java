/*
 * Full-screen, swipeable viewer for the image messages of the single chat named by the "userId"
 * intent extra. onCreate puts a ConvenientBanner on a black frame, collects the conversation's
 * image messages in stored order, and gives them to the banner with ImageHolderView as the page
 * factory. Each holder creates one zoomable PhotoDraweeView. On update, it chooses between an
 * existing local file, a remote URL containing "http" and the thumbnail, in that order. The page
 * dots and looping are turned on only when there is more than one image.
 */
package com.biz.app.im;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.biz.app.R;
import com.biz.app.base.BaseActivity;
import com.biz.app.im.more.EaseCommonUtils;
import com.biz.app.im.more.EaseConstant;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.widget.photoview.PhotoDraweeView;
import com.biz.app.widget.viewpagerindicator.ConvenientBanner;
import com.biz.http.util.Lists;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;

import java.io.File;
import java.util.List;

public class ShowImageActivity extends BaseActivity {
    ConvenientBanner banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        banner = new ConvenientBanner(this);
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        banner.setId(R.id.cbLoopViewPager);
        // The layout is set before getView looks up frame_holder, which needs the inflated views.
        setContentView(R.layout.fragment_with_toolbar);
        FrameLayout layout = getView(R.id.frame_holder);
        layout.setBackgroundColor(0xFF000000);
        layout.addView(banner);
        List<EMMessage> messages = Lists.newArrayList();
        String userId = getActivity().getIntent().getStringExtra("userId");
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId, EaseCommonUtils.getConversationType(EaseConstant.CHATTYPE_SINGLE), true);
        // Non-image messages are dropped, so the page list may be empty.
        for (EMMessage message : conversation.getAllMessages()) {
            if (message.getType() == EMMessage.Type.IMAGE) {
                messages.add(message);
            }
        }

        // With a single image there is nothing to swipe to, so both the dots and looping stay off.
        banner.setPages(() -> new ImageHolderView(), messages)
                .setPointViewVisible(messages.size() > 1)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focus})
                .setPageIndicatorAlign(com.bigkoo.convenientbanner.ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(messages.size() > 1);
    }

    /**
     * createView assigns draweeView and UpdateUI draws into it, so createView must run first for
     * each holder.
     */
    public class ImageHolderView implements Holder<EMMessage> {
        PhotoDraweeView draweeView;


        @Override
        public void UpdateUI(Context context, int i, EMMessage message) {
            handleImageMessage(draweeView, message);
        }

        @Override
        public View createView(Context context) {
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            draweeView = new PhotoDraweeView(context);
            draweeView.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels));
            draweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

            return draweeView;
        }

        /**
         * For a received message, nothing is loaded while the thumbnail is downloading or pending.
         * Otherwise the remote URL is offered with no file path, so a URL containing "http" wins
         * over the thumbnail. For a sent message, both branches pass the local path. loadImage
         * uses that path if the file exists; otherwise it falls back to the thumbnail, since no
         * URL is given.
         */
        protected void handleImageMessage(PhotoDraweeView imageView, EMMessage message) {
            EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                if (imgBody.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                        && imgBody.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.PENDING) {
                    loadImage(imgBody.thumbnailLocalPath(),null,imgBody.getRemoteUrl());
                }
            } else {
                String filePath = imgBody.getLocalUrl();
                if (filePath != null && new File(filePath).exists()) {
                    loadImage(imgBody.thumbnailLocalPath(),imgBody.getLocalUrl(),null);
                } else {
                    loadImage(imgBody.thumbnailLocalPath(),filePath,null);
                }
            }
        }
        void loadImage( String thumbPath,String filePath,String httpUrl){
            ImageRequest thumbRequest = null;
            ImageRequest fileRequest = null;
            ImageRequest httpRequest = null;
            if (thumbPath != null) {
                Uri thumbUri = LoadImageUtil.Builder().load(thumbPath).defaultBack().getImageLoadUri();
                thumbRequest = ImageRequestBuilder.newBuilderWithSource(thumbUri).setAutoRotateEnabled(true)
                        .build();
            }
            if (filePath != null) {
                // Unlike the thumbnail, the file path is marked with file() before its URI is
                // built.
                Uri imageUri = LoadImageUtil.Builder().load(filePath).defaultBack().file().getImageLoadUri();
                fileRequest = ImageRequestBuilder.newBuilderWithSource(imageUri).setAutoRotateEnabled(true)
                        .build();
            }
            if (httpUrl != null) {
                Uri imageUri = Uri.parse(httpUrl);
                httpRequest = ImageRequestBuilder.newBuilderWithSource(imageUri).setAutoRotateEnabled(true)
                        .build();
            }

            ImageRequest bestRequest = null;
            if(filePath!=null){
                if (new File(filePath).exists()) {
                    bestRequest=fileRequest;
                }else if(httpUrl!=null&&httpUrl.contains("http")){
                    bestRequest=httpRequest;
                }else {
                    bestRequest=thumbRequest;
                }

            }else {

                if(httpUrl!=null&&httpUrl.contains("http")) {
                    bestRequest=httpRequest;
                }else {
                    bestRequest=thumbRequest;
                }

            }

            // Both callbacks do nothing beyond the base listener; load failures are ignored.
            final PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);

                }
            });

            // Passing the view's current controller lets Fresco reuse it when the page is rebound.
            AbstractDraweeController controller = builder
                    .setImageRequest(bestRequest).setOldController(draweeView.getController())
                    .build();
            draweeView.setController(controller);
        }
    }



}

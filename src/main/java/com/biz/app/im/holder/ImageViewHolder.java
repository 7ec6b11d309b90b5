/*
 * Shows image chat messages in a sized Drawee view and opens a full-screen viewer on tap.
 * handleMessage runs the inherited handling, then handleImageMessage picks the source. A received
 * image waits for its thumbnail download; a sent image is shown from its local file and its send
 * status updates the progress views. showImageView loads the full-size file if it exists and the
 * thumbnail otherwise. When the final image arrives, the result goes to setPictureLayout, which
 * subclasses may override to keep a fixed size.
 */
package com.biz.app.im.holder;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.biz.app.R;
import com.biz.app.im.ShowImageActivity;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.PathUtil;

import java.io.File;

public class ImageViewHolder extends BaseChatViewHolder{
    public CustomDraweeView imageView;
    public ImageViewHolder(View itemView, int viewType) {
        super(itemView);
        mType = viewType;
        imageView = getView(R.id.image);
        imageView.setSize(Utils.dip2px(160),Utils.dip2px(160));
        // The lambda reads activity when the view is tapped, not when the holder is built. It
        // passes on the userId extra from the host activity's own intent.
        imageView.setOnClickListener(v -> {
            Intent i = new Intent(activity,ShowImageActivity.class);
            i.putExtra("userId",activity.getIntent().getStringExtra("userId"));
            activity.startActivity(i);
        });
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes the text after the last "/" and prefixes it with "th" inside the chat SDK's image
     * directory. For example, "a/b/c.jpg" becomes the image directory plus "/thc.jpg". With no
     * slash, lastIndexOf gives -1, so the whole string is used. A null argument throws
     * NullPointerException.
     */
    public static String getThumbnailImagePath(String thumbRemoteUrl) {
        String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
        String path = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbImageName;
        return path;
    }

    //加载图片
    private boolean showImageView(final String thumbernailPath, final CustomDraweeView iv, final String localFullSizePath, final EMMessage message) {
        // Both requests decode at most 160dp square, which keeps memory low whichever file is
        // chosen.
        final ImageRequest thImg = ImageRequestBuilder.newBuilderWithSource(LoadImageUtil.Builder()
                .load(thumbernailPath)
                .defaultBack()
                .file()
                .getImageLoadUri())
                .setResizeOptions(new ResizeOptions(Utils.dip2px(160), Utils.dip2px(160)))
                .setAutoRotateEnabled(true)
                .build();
        final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(LoadImageUtil.Builder()
                .load(localFullSizePath)
                .defaultBack()
                .file()
                .getImageLoadUri())
                .setResizeOptions(new ResizeOptions(Utils.dip2px(160), Utils.dip2px(160)))
                .setAutoRotateEnabled(true)
                .build();

        ImageRequest lastImg;
        // The full-size file is preferred when it is on disk; otherwise the thumbnail is loaded.
        if (new File(localFullSizePath).exists()) {
            lastImg = imageRequest;
        } else {
            lastImg = thImg;
        }
        PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true);
        DraweeController dc = builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                setPictureLayout(imageInfo, iv, message);
            }
        }).setImageRequest(lastImg)
                .setOldController(iv.getController())
                .build();
        iv.setController(dc);
        return true;
    }

    protected void handleImageMessage(EMMessage message) {
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            // While the thumbnail is still pending or downloading, only the receive callback is
            // registered and nothing is drawn yet.
            if (body.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING ||
                    body.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
                setMessageReceiveCallback(message);
            } else {
                // thumbnail no longer downloading, display it
                progressBar.setVisibility(View.GONE);
                percentageView.setVisibility(View.GONE);
                showImageView(body.thumbnailLocalPath(), imageView, body.getLocalUrl(), message);
            }
        } else {
            String filePath = body.getLocalUrl();
            if (filePath != null && new File(filePath).exists()) {
                // filePath is known to exist here, so showImageView loads the full-size file and
                // the derived thumbnail path is not used.
                showImageView(getThumbnailImagePath(filePath), imageView, filePath, message);
            }
            // The send status is applied even when the local file is missing, so progress and
            // failure states still show.
            handleSendMessage(message);
        }
    }

    @Override
    public void handleMessage(EMMessage message) {
        super.handleMessage(message);
        handleImageMessage(message);
    }

    protected void handleSendMessage(EMMessage message) {
        setMessageSendCallback(message);
        switch (message.status()) {
            case SUCCESS:
                progressBar.setVisibility(View.INVISIBLE);
                // percentageView is null-checked because it may be absent, while progressBar and
                // statusView are used directly.
                if (percentageView != null)
                    percentageView.setVisibility(View.INVISIBLE);
                statusView.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                progressBar.setVisibility(View.INVISIBLE);
                if (percentageView != null)
                    percentageView.setVisibility(View.INVISIBLE);
                statusView.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                progressBar.setVisibility(View.VISIBLE);
                if (percentageView != null) {
                    percentageView.setVisibility(View.VISIBLE);
                    percentageView.setText(message.progress() + "%");
                }
                statusView.setVisibility(View.INVISIBLE);
                break;
            // Any other status shows statusView, the same as FAIL.
            default:
                progressBar.setVisibility(View.INVISIBLE);
                if (percentageView != null)
                    percentageView.setVisibility(View.INVISIBLE);
                statusView.setVisibility(View.VISIBLE);
                break;
        }
    }

    protected void setPictureLayout(ImageInfo imageInfo, CustomDraweeView iv, EMMessage message) {
        ViewGroup.LayoutParams vl = iv.getLayoutParams();
        // With these values the size ratio is 150/60 = 2.5, and every layout branch below uses it.
        // Landscape 1000x200 (ratio 5) gets 150dp x 60dp. Landscape 800x400 (ratio 2) gets 150dp
        // wide and 150*400/800 = 75dp high.
        float max = Utils.dip2px(60);
        float min = Utils.dip2px(150);
        int maxHeight = (int) max;
        int maxWidth = (int) min;
        float height = imageInfo.getHeight();
        float width = imageInfo.getWidth();
        if (width > height) {
            float div = width / height;
            if (div > min / max) {
                vl.width = maxWidth;
                vl.height = maxHeight;
            } else {
                vl.width = maxWidth;
                vl.height = (int) (min * height / width);
            }
            iv.setLayoutParams(vl);
        } else {
            float div = height / width;
            if (div > min / max) {
                vl.height = maxWidth;
                vl.width = maxHeight;
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(vl);
            } else {
                vl.height = maxWidth;
                vl.width = (int) (min * width / height);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(vl);
            }
        }
        iv.setClickable(true);
    }
}

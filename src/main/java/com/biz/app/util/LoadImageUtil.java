/*
 * Wraps Fresco image loading behind a builder. Builder records a source (a network path, file,
 * asset, drawable id or Uri) and a scheme prefix, and build() joins them into imageLoadUrl inside
 * a new LoadImageUtil. The imageOptions calls then set the placeholder and corner radius, and
 * displayImage hands the final Uri to the view. For network images the base address comes from
 * InitDaoHelper, keyed by ImageBackEnum and chosen through the HttpBuilder that load(String)
 * returns. Before loading an uncached network URL into a CustomDraweeView, displayImage appends
 * Qiniu imageView2 resize parameters sized from the view's layout, and USER images become private
 * URLs through QiniuToken.
 */
package com.biz.app.util;

import android.net.Uri;
import android.text.TextUtils;

import com.biz.app.model.db.InitDaoHelper;
import com.biz.app.widget.CustomDraweeView;
import com.biz.app.widget.photoview.PhotoDraweeView;
import com.biz.http.application.HttpApplication;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.qiniu.util.ImageBackEnum;
import com.qiniu.util.QiniuToken;

import java.io.File;
import java.net.URLEncoder;

/**
 * 自定义imageLoader，统一封装底层图片加载库
 */

public class LoadImageUtil {
    /**
     * 图片缩放类型
     */
    public enum ViewScaleType {
        FIT_INSIDE,
        CROP;

        /**
         * Layout scale types that show the whole image count as FIT_INSIDE, and every other scale
         * type counts as CROP; this decides which resize query displayImage appends.
         */
        public static ViewScaleType fromImageView(CustomDraweeView imageView) {
            switch (imageView.getScaleType()) {
                /**
                 * 这些缩放类型按完整显示处理
                 */
                case FIT_CENTER:
                case FIT_XY:
                case FIT_START:
                case FIT_END:
                case CENTER_INSIDE:
                    return FIT_INSIDE;
                /**
                 * 其余缩放类型按裁剪处理
                 */
                default:
                    return CROP;
            }
        }
    }

    /**
     * Returned by load(String) so that the caller picks a network base before continuing.
     * defaultBack() keeps the base set in the Builder constructor, and back(type) switches to the
     * base stored for type.
     */
    public static class HttpBuilder {
        private Builder builder;

        public HttpBuilder(Builder builder) {
            this.builder = builder;
        }

        /**
         * 使用默认的图片地址头部
         */
        public Builder defaultBack() {
            return builder;
        }

        /**
         * 设置url 头部
         */
        public Builder back(ImageBackEnum type) {
            // If no base is stored for type, HEAD_HTTP and imageBackEnum keep their previous
            // values; either way, http() then marks the scheme as explicitly http.
            String url=InitDaoHelper.getInstance().getUrlName(type);
            if(!TextUtils.isEmpty(url)) {
                builder.imageBackEnum = type;
                builder.HEAD_HTTP = UrlUtils.addEndSeparator(url);
            }
            return builder.http();
        }

    }

    public static class Builder {
        public Builder() {
            //根据产品还给的数据，提供默认url
            HEAD_HTTP= InitDaoHelper.getInstance().getUrlName(ImageBackEnum.PRODUCT);
            if(TextUtils.isEmpty(HEAD_HTTP)){
                HEAD_HTTP=headDefault;
            }else{
                HEAD_HTTP= UrlUtils.addEndSeparator(HEAD_HTTP);
            }
        }
        /**
         * The network base for this builder; besides prefixing paths, it is what displayImage
         * looks for in a URL before adding resize parameters.
         */
        public String HEAD_HTTP = "http://";
        public static final String HEAD_FILE = "file://";
        public static final String HEAD_CONTENT = "content://";
        /**
         * Built once when the class loads, from the package name of the application context, so
         * HttpApplication must have its context set by then.
         */
        public static final String HEAD_ASSETS = "asset://" + HttpApplication.getAppContext().getPackageName() + "/";
        public static final String HEAD_DRAWABLE = "res://" + HttpApplication.getAppContext().getPackageName() + "/";
        /**
         * The prefix that build() puts in front of a url that has no "://".
         */
        private String headDefault = HEAD_HTTP;
        private String url = "";
        /**
         * Stays true until file(), assets(), drawable(), http() or content() is called. After that
         * the load methods no longer change headDefault, so an explicit scheme wins in either call
         * order.
         */
        private boolean isDefault = true;
        /**
         * Filled by build() and reused afterwards. getImageLoadUrl rebuilds only while it is still
         * empty, so later load calls need another build() to take effect.
         */
        public String imageLoadUrl = "";
        public ImageBackEnum imageBackEnum= ImageBackEnum.PRODUCT;

        /**
         * 获取ImageLoader 的uri
         */
        public Uri getImageLoadUri() {
            return getEncodeUri(getImageLoadUrl());
        }

        private Uri getEncodeUri(String imageLoadUrl) {
            Uri uri;
            if(imageLoadUrl.indexOf(HEAD_FILE)>-1){
                /**
                 * 处理file:// 路径
                 */
                try {
                    imageLoadUrl = imageLoadUrl.substring(0, imageLoadUrl.indexOf("://") + "://".length()) + //
                            URLEncoder.encode(imageLoadUrl.substring(imageLoadUrl.indexOf("://") + "://".length()), "utf-8").replace("%2F", "/");
                    uri = Uri.parse(imageLoadUrl);
                } catch (Exception e) {
                    uri=Uri.parse(imageLoadUrl);
                }
            }else{
                uri=Uri.parse(imageLoadUrl);
            }
            return uri;
        }
        public String getImageLoadUrl() {
            if (TextUtils.isEmpty(imageLoadUrl)) {
                build();
            }
            return imageLoadUrl;
        }

        /**
         * 加载网络图片地址
         */
        public HttpBuilder load(String url) {
            if (isDefault)
                headDefault = HEAD_HTTP;
            this.url = url;
            return new HttpBuilder(this);
        }

        public Builder file() {
            headDefault = HEAD_FILE;
            isDefault = false;
            return this;
        }

        /**
         * A null url keeps the previous one.
         */
        public Builder loadFile(String url) {
            if (isDefault)
                headDefault = HEAD_FILE;
            if (url != null)
                this.url = url;
            return this;
        }

        public Builder load(File file) {
            if (isDefault)
                headDefault = HEAD_FILE;
            if (file != null)
                this.url = file.getAbsolutePath();
            return this;
        }

        public Builder assets() {
            headDefault = HEAD_ASSETS;
            isDefault = false;
            return this;
        }

        public Builder loadAssets(String url) {
            if (isDefault)
                headDefault = HEAD_ASSETS;
            this.url = url;
            return this;
        }

        public Builder drawable() {
            headDefault = HEAD_DRAWABLE;
            isDefault = false;
            return this;
        }

        public Builder load(Integer drawableId) {
            if (isDefault)
                headDefault = HEAD_DRAWABLE;
            this.url = drawableId + "";
            return this;
        }

        public Builder http() {
            headDefault = HEAD_HTTP;
            isDefault = false;
            return this;
        }

        public Builder content() {
            headDefault = HEAD_CONTENT;
            isDefault = false;
            return this;
        }

        public Builder load(Uri uri) {
            if (uri != null) {
                if (uri.getScheme().toString().compareTo("content") == 0) {
                    if (isDefault)
                        headDefault = HEAD_CONTENT;
                    this.url = uri.toString();
                } else if (uri.getScheme().compareTo("file") == 0) {
                    if (isDefault)
                        headDefault = HEAD_FILE;
                    this.url = uri.getPath();
                }
            }
            return this;
        }

        /**
         * Changes the base used by the http check in displayImage. headDefault picks it up only
         * when load(String) or http() copies HEAD_HTTP again.
         */
        public Builder setHead(String HEAD_HTTP) {
            this.HEAD_HTTP = HEAD_HTTP;
            return this;
        }

        public LoadImageUtil build() {
            if (url != null && url.indexOf("://") > -1) {
                imageLoadUrl = url;
            } else {
                imageLoadUrl = headDefault + url;
            }
            LoadImageUtil imageLoader = new LoadImageUtil();
            imageLoader.setBuilder(this);
            return imageLoader;
        }
    }

    private Builder builder;
    /**
     * A drawable resource id used as both the placeholder and the failure image, applied only when
     * it is above 0.
     */
    private int loadingId;
    private int failId;
    private int roundedSize;


    /**
     * 加载图片
     */
    public void displayImage( CustomDraweeView imageView){
        // Without a builder, the PRODUCT type is used.
        if(builder==null){
            displayImage(imageView, ImageBackEnum.PRODUCT);
        }else{
            displayImage(imageView, builder.imageBackEnum);
        }

    }

    /**
     * 加载图片
     */
    public void displayImage( CustomDraweeView imageView,ImageBackEnum type) {


        if (imageView == null)
            return;
        if(type==null)
            type=ImageBackEnum.PRODUCT;
        if (loadingId > 0) {
            imageView.setPlaceholderId(loadingId);
            imageView.setFailureImageId(loadingId);
        }
        if (failId > 0) {
        }
        if (roundedSize > 0) {
            imageView.setRoundedCornerRadius(roundedSize);
        }

        /**
         * 判断选择绘制待后的图片直接加载绘制的图片，跳过网络加载
         */
        if (loadingId > 0 && !TextUtils.isEmpty(builder.headDefault) &&
                builder.headDefault.indexOf("http") > -1 && TextUtils.isEmpty(builder.url)) {
            Builder().load(loadingId).drawable().build().imageOptions(loadingId).displayImage( imageView);
            return;
        }
        String imageUrl = builder.getImageLoadUrl();
        if (TextUtils.isEmpty(imageUrl))
            return;
        // The disk cache is probed with the URL before any resize parameters are added.
        SimpleCacheKey cacheKey = new SimpleCacheKey(imageUrl);
        boolean isInCache = Fresco.getImagePipelineFactory().getMainDiskStorageCache().probe(cacheKey);


        /**
         * 图片不在磁盘缓存中时，根据控件尺寸给图片地址加上缩放参数
         */
        if (!isInCache) {
            // Only URLs that contain this builder's HEAD_HTTP base get resize parameters; file,
            // asset, drawable and content URLs load unchanged.
            if (imageUrl != null && imageUrl.indexOf(builder.HEAD_HTTP) > -1) {
                /**
                 * 目前使用七牛做优化，只对七牛的路径的图片做优化加载，其他的不做考虑
                 */
                if (imageView != null
                        && imageView != null) {
                    /**
                     * 使用七牛的图片优化规则来优化加载图片大小
                     */
                    if (ViewScaleType.fromImageView(imageView) == ViewScaleType.FIT_INSIDE) {
                        int height;
                        // Uses the larger of layout width and height as the bound; a 300 by 200
                        // view appends "?imageView2/0/h/300/q/80".
                        if (imageView.getLayoutHeight() > imageView.getLayoutWidth()) {
                            height = imageView.getLayoutHeight();
                        } else {
                            height = imageView.getLayoutWidth();
                        }
                        /**
                         * 宽高为0或-1、-2（match_parent/wrap_content）时不采用，只处理大于0的固定尺寸
                         */
                        if (height > 0) {
                            imageUrl = imageUrl + "?imageView2/0/h/" + height + "/q/80";
                        }
                    } else if (ViewScaleType.fromImageView(imageView) == ViewScaleType.CROP) {
                        // Both sizes must be fixed positive values; a 200 by 100 view appends
                        // "?imageView2/2/w/200/h/100/q/80".
                        if (imageView.getLayoutWidth() > 0 && imageView.getLayoutHeight() > 0) {
                            imageUrl = imageUrl + "?imageView2/2/w/" + imageView.getLayoutWidth() + "/h/" + imageView.getLayoutHeight() + "/q/80";
                        }
                    }
                }
            }
        }
        // Signing happens after resizing, so QiniuToken builds the private URL from the final
        // address, including any resize query.
        if (type == ImageBackEnum.USER) {
            imageUrl = QiniuToken.getInstance().getPrivateUrl(imageUrl );
        }
        imageView.setImageURI(builder.getEncodeUri(imageUrl));
    }

    /**
     * 加载pv图片
     */

    public void displayImage( PhotoDraweeView imageView){
        if(builder==null){
            displayImage(imageView, ImageBackEnum.PRODUCT);
        }else{
            displayImage(imageView, builder.imageBackEnum);
        }

    }

    /**
     * Follows the same flow as the CustomDraweeView overload but without the placeholder, corner
     * radius, cache probe or resize parameters.
     */
    public void displayImage( PhotoDraweeView imageView,ImageBackEnum type) {

        if (imageView == null)
            return;
        if(type==null)
            type=ImageBackEnum.PRODUCT;
        /**
         * 判断选择绘制待后的图片直接加载绘制的图片，跳过网络加载
         */
        if (loadingId > 0 && !TextUtils.isEmpty(builder.headDefault) &&
                builder.headDefault.indexOf("http") > -1 && TextUtils.isEmpty(builder.url)) {
            Builder().load(loadingId).drawable().build().imageOptions(loadingId).displayImage( imageView);
            return;
        }
        String imageUrl = builder.getImageLoadUrl();
        if (TextUtils.isEmpty(imageUrl))
            return;

        if (type == ImageBackEnum.USER) {
            imageUrl = QiniuToken.getInstance().getPrivateUrl(imageUrl );
        }

        imageView.setImageURI(builder.getEncodeUri(imageUrl));
    }




    /**
     * 设置加载中的图片id
     *
     * @param loadingId 正在加载的图片
     */
    public LoadImageUtil imageOptions(int loadingId) {
        this.loadingId = loadingId;
        return this;
    }

    /**
     * 设置加载中和加载失败的图片
     *
     * @param loadingId 正在加载的图片
     * @param failId    加载失败的图片
     */
    public LoadImageUtil imageOptions(int loadingId, int failId) {
        this.loadingId = loadingId;
        this.failId = failId;
        return this;
    }

    /**
     * 设置加载中、加载失败的图片和圆角
     *
     * @param loadingId   正在加载的图片
     * @param failId      加载失败的图片
     * @param roundedSize 圆角半径
     */
    public LoadImageUtil imageOptionsWithDisplayer(int loadingId, int failId, int roundedSize) {
        this.loadingId = loadingId;
        this.failId = failId;
        this.roundedSize = roundedSize;
        return this;
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * A static factory with the same name as the nested class; each call starts a fresh Builder
     * with its own base address.
     */
    public static Builder Builder() {
        return new Builder();
    }

}

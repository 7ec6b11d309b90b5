/*
 * Plain data holder for one article entry of a rich message. It is Parcelable so it can pass
 * between Android components, and the separate creator class rebuilds it from a parcel.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 资讯项目
 */
public class ArticlesBean implements Parcelable {

    /**
     * title : 资讯类型
     * description :
     * desc : 描述
     * url :
     * img_url : 图片
     * price : 0.00
     * msg_type : rich_news
     * item_url :
     */

    public String title;
    public String description;
    public String url;
    public String picurl;
    public String item_url;
    public String price;
    public String msg_type;
    public String star;
    public String desc;
    public String img_url;
    public String order_type;

    public ArticlesBean() {

    }

    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them. If a field is
     * added, removed or moved on one side, the other side must change too, or every later field is
     * read into the wrong slot.
     */
    protected ArticlesBean(Parcel in) {
        title = in.readString();
        description = in.readString();
        url = in.readString();
        picurl = in.readString();
        item_url = in.readString();
        price = in.readString();
        msg_type = in.readString();
        star = in.readString();
        desc = in.readString();
        img_url = in.readString();
        order_type = in.readString();
    }

    /**
     * Android looks this static field up by name when it unparcels the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ArticlesBean> CREATOR = new ArticlesBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(picurl);
        dest.writeString(item_url);
        dest.writeString(price);
        dest.writeString(msg_type);
        dest.writeString(star);
        dest.writeString(desc);
        dest.writeString(img_url);
        dest.writeString(order_type);
    }
}

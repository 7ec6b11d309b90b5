/*
 * Parcelable data for a track-type message card: titles, price, description, images, links, time
 * and rich content. Most fields are public, while banner and imgs are private and reached from
 * outside only through the getters and setters. Every field, the image list included, crosses a
 * parcel in one fixed order.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrackBean implements Parcelable {
    /**
     * 标题
     */
    public String title;
    /**
     * 价格
     */
    public String price;

    /**
     * 描述
     */
    public String desc;
    /**
     * 图片
     */
    public String img_url;
    /**
     * 订单代码
     */
    public String item_url;
    /**
     * 消息类型 track 评论
     */
    public String msg_type;
    /**
     * 星级
     */
    public String star;
    /**
     * 跳转web
     */
    public String url;

    /**
     * 时间
     */
    public String time;

    /**
     * 副标题
     */
    public String subTitle;

    /**
     * 图文混排使用
     */
    public String content;

    /**
     * 跳转地址
     */
    public String web_url;

    /**
     * banner
     */
    private String banner;

    /**
     * 头像地址
     */
    private List<String> imgs;


    /**
     * Leaves every field null, imgs included, so callers of getImgs must handle null.
     */
    public TrackBean() {

    }


    /**
     * Reads thirteen strings and then the string list, in the order writeToParcel writes them. A
     * list written as null comes back as null rather than empty, so a missing list survives the
     * round trip.
     */
    protected TrackBean(Parcel in) {
        title = in.readString();
        price = in.readString();
        desc = in.readString();
        img_url = in.readString();
        item_url = in.readString();
        msg_type = in.readString();
        star = in.readString();
        url = in.readString();
        time = in.readString();
        subTitle = in.readString();
        content = in.readString();
        web_url = in.readString();
        // banner is private but is still parcelled, in the thirteenth string slot.
        banner = in.readString();
        imgs = in.createStringArrayList();
    }

    /**
     * Must stay public, static and named CREATOR so Android can unparcel the class.
     */
    public static final Creator<TrackBean> CREATOR = new TrackBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBanner() {
        return banner;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg_url() {
        return img_url;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getPrice() {
        return price;
    }

    public String getStar() {
        return star;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Keeps the given list by reference, without copying it.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(desc);
        dest.writeString(img_url);
        dest.writeString(item_url);
        dest.writeString(msg_type);
        dest.writeString(star);
        dest.writeString(url);
        dest.writeString(time);
        dest.writeString(subTitle);
        dest.writeString(content);
        dest.writeString(web_url);
        dest.writeString(banner);
        // The list is written last and must stay last, because the parcel constructor reads it
        // last with createStringArrayList.
        dest.writeStringList(imgs);
    }
}

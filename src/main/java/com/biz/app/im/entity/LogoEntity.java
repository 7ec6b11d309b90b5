/*
 * Parcelable profile record for a chat contact: id, name, status, icon, type, phone and url. It
 * converts to and from the ImLogoBean storage bean. Two records are equal when their ids match, so
 * sets and maps keep one entry per id.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.app.dao.ImLogoBean;
import com.biz.http.util.Lists;

import java.util.List;

public class LogoEntity implements Parcelable {
    /**
     * 用户id
     */
    public long id;
    /**
     * 用户名
     */
    public String username;
    /**
     * 营业状态
     */
    public int businessStatus;
    /**
     * 头像
     */
    public String iconpath;
    /**
     * 类别
     */
    public String type;

    /**
     * 用户手机号
     */
    public String phone;

    /**
     * 跳转地址！
     */
    public String url;


    public LogoEntity() {
    }

    /**
     * A null bean leaves every field at its default, so id stays 0. Phone is never read from the
     * bean and stays null.
     */
    public LogoEntity(ImLogoBean bean) {
        if (bean != null) {
            this.businessStatus = bean.getBusinessStatus();
            this.iconpath = bean.getIconpath();
            this.id = bean.getId();
            this.type = bean.getType();
            this.username = bean.getUsername();
            this.url = bean.getUrl();
        }
    }


    /**
     * Reads the fields in the same order writeToParcel writes them; keep the two in step.
     */
    protected LogoEntity(Parcel in) {
        id = in.readLong();
        username = in.readString();
        businessStatus = in.readInt();
        iconpath = in.readString();
        type = in.readString();
        phone = in.readString();
        url = in.readString();
    }


    /**
     * id must not be null, because it is unboxed into the primitive field; status, type and url
     * keep their defaults.
     */
    public LogoEntity(Long id, String userName, String iconPath, String phone) {
        this.iconpath = iconPath;
        this.id = id;
        this.username = userName;
        this.phone = phone;
    }

    public static final Creator<LogoEntity> CREATOR = new LogoEntityCreator();

    /**
     * Returns a new list, which is empty for null or empty input. Each bean gets id, status, icon,
     * type, name and url, but not phone.
     */
    public static List<ImLogoBean> toBeanList(List<LogoEntity> list) {
        List<ImLogoBean> lists = Lists.newArrayList();
        if (list == null || list.size() == 0) {
            return lists;
        }
        for (LogoEntity entity : list) {
            ImLogoBean bean = new ImLogoBean();
            bean.setId(entity.id);
            bean.setBusinessStatus(entity.businessStatus);
            bean.setIconpath(entity.iconpath);
            bean.setType(entity.type);
            bean.setUsername(entity.username);
            bean.setUrl(entity.url);
            lists.add(bean);
        }
        return lists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LogoEntity other = (LogoEntity) o;
        return this.id == other.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its two halves, which matches equals looking
        // only at id. For example, id 4294967301 (2^32+5) XOR 1 gives 4294967300, which casts to
        // 4.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(username);
        dest.writeInt(businessStatus);
        dest.writeString(iconpath);
        dest.writeString(type);
        dest.writeString(phone);
        dest.writeString(url);
    }
}

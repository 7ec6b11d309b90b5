/*
 * Parcelable creator that rebuilds ArticlesBean through its protected parcel constructor, which it
 * can reach because both classes share a package.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ArticlesBeanCreator implements Parcelable.Creator<ArticlesBean> {
    @Override
    public ArticlesBean createFromParcel(Parcel in) {
        return new ArticlesBean(in);
    }

    @Override
    public ArticlesBean[] newArray(int size) {
        return new ArticlesBean[size];
    }
}

/*
 * Parcelable page of Comment items plus its page number, with the same shape as
 * CommentListResponse but able to travel in an Intent or Bundle.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltanix.app.model.entity.Comment;

import java.util.List;

/**
 * 评论列表
 */
public class CommentResponse implements Parcelable {
    private int curPage;
    private List<Comment> items;

    public CommentResponse() {
    }

    /**
     * Reads curPage first and the list second, the order writeToParcel uses. A null items list
     * survives the round trip as null.
     */
    protected CommentResponse(Parcel in) {
        curPage = in.readInt();
        items = in.createTypedArrayList(Comment.CREATOR);
    }

    public int getCurPage() {
        return curPage;
    }

    public List<Comment> getItems() {
        return items;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setItems(List<Comment> items) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(curPage);
        // Must stay after the int: the constructor reads the page number before the
        // length-prefixed list.
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentResponse> CREATOR = new Creator<CommentResponse>() {
        @Override
        public CommentResponse createFromParcel(Parcel in) {
            return new CommentResponse(in);
        }

        @Override
        public CommentResponse[] newArray(int size) {
            return new CommentResponse[size];
        }
    };
}

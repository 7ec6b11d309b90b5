/*
 * Holds one page of Comment items and its page number as a plain object with no Parcel support,
 * unlike the Parcelable page types beside it.
 */
package com.caltanix.app.model.response;

import com.caltanix.app.model.entity.Comment;

import java.util.List;

public class CommentListResponse {
    private int curPage;
    private List<Comment> items;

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
}

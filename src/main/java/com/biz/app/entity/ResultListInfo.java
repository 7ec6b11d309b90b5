/*
 * Generic page of list results: the current page number plus that page's items of type T.
 */
package com.biz.app.entity;

import java.util.List;

/**
 * 分页列表结果
 */
public class ResultListInfo<T> {
    private int curPage;
    private List<T> items;

    public int getCurPage() {
        return curPage;
    }

    public List<T> getItems() {
        return items;
    }
}

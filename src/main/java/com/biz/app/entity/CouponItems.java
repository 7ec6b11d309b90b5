/*
 * One page of coupons from the server: the current page number and that page's items.
 */
package com.biz.app.entity;

import java.util.List;

/**
 * 优惠券分页列表
 */
public class CouponItems {
    private int curPage;
    private List<CouponInfo> items;

    public int getCurPage() {
        return curPage;
    }

    public List<CouponInfo> getItems() {
        return items;
    }
}

/*
 * Rx callback for a banquet order detail response: it casts the emitted object to ResponseJson and
 * passes it, with the wrapped page action, to the view model's notifyThenToast.
 */
package com.caltanix.app.ui.order.sommelier;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

/**
 * 团宴订单详情的返回：成功交给页面，失败提示
 */
final class BanquetOrderDetailAction implements Action1 {

    private final SommelierOrderDetailViewModel model;
    private final Action1 action;

    private BanquetOrderDetailAction(SommelierOrderDetailViewModel model, Action1 action) {
        this.model = model;
        this.action = action;
    }

    public static Action1 create(SommelierOrderDetailViewModel model, Action1 action) {
        return new BanquetOrderDetailAction(model, action);
    }

    @Override
    public void call(Object o) {
        model.notifyThenToast(action, (ResponseJson) o);
    }
}

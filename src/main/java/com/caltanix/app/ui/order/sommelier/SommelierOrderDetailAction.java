/*
 * Rx callback for a sommelier order detail response: it casts the emitted object to ResponseJson
 * and passes it, with the wrapped page action, to the view model's toastThenNotify.
 */
package com.caltanix.app.ui.order.sommelier;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

/**
 * 侍酒师订单详情的返回：成功交给页面，失败提示
 */
final class SommelierOrderDetailAction implements Action1 {

    private final SommelierOrderDetailViewModel model;
    private final Action1 action;

    private SommelierOrderDetailAction(SommelierOrderDetailViewModel model, Action1 action) {
        this.model = model;
        this.action = action;
    }

    public static Action1 create(SommelierOrderDetailViewModel model, Action1 action) {
        return new SommelierOrderDetailAction(model, action);
    }

    @Override
    public void call(Object o) {
        model.toastThenNotify(action, (ResponseJson) o);
    }
}

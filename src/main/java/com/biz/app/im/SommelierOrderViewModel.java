/*
 * Submits a request to create an order for a sommelier with a remark and user id, then reports the
 * outcome through a Boolean callback.
 */
package com.biz.app.im;

import com.biz.app.base.BaseViewModel;
import com.biz.app.entity.SommelierOrderInfo;
import com.biz.app.im.model.SommelierOrderModel;

import rx.functions.Action1;

public class SommelierOrderViewModel extends BaseViewModel {
    private SommelierOrderInfo mSommelierOrderInfo;

    public SommelierOrderViewModel(Object host) {
        super(host);
    }

    /**
     * Calls back true only when the response is ok, after storing its data. A response that is not
     * ok, or a request error, calls back false and leaves the stored info as it was.
     */
    public void createSommelierOrder(long sommelierId, String remark, long userId, Action1<Boolean> callback) {
        submitRequest(SommelierOrderModel.createSommelierOrder(sommelierId, remark, userId), json -> {
            if (json.isOk()) {
                mSommelierOrderInfo = json.data;
                callback.call(true);
            } else {
                callback.call(false);
            }
        }, e -> {
            callback.call(false);
        });
    }

    /**
     * Returns the data from the last successful create, or null before any create has succeeded.
     */
    public SommelierOrderInfo getSommelierOrderInfo() {
        return mSommelierOrderInfo;
    }
}

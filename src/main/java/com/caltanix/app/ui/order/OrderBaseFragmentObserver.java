/*
 * Observer tied to one OrderBaseFragment through create. Each onNext value is cast to Boolean and
 * handed to the fragment's applyLoadCount, so a value of any other type throws ClassCastException.
 */
package com.caltanix.app.ui.order;

final class OrderBaseFragmentObserver implements com.caltanix.app.model.ObserverAdapter {
    private final OrderBaseFragment fragment;

    private OrderBaseFragmentObserver(OrderBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static com.caltanix.app.model.ObserverAdapter create(OrderBaseFragment fragment) {
        return new OrderBaseFragmentObserver(fragment);
    }

    @Override
    public void onNext(Object o) {
        fragment.applyLoadCount((Boolean) o);
    }
}

/*
 * Single-method callback interface that receives one value of type T through onNext.
 */
package com.caltanix.app.model;

public interface ObserverAdapter<T> {
    void onNext(final T data);
}

/*
 * Supplies the body of an Observable that reads search history: on each subscription the
 * subscriber is cast and handed with the captured fragment to loadHistory, which receives the
 * subscriber it can emit to.
 */
package com.caltanix.app.ui.sommelier;

import rx.Observable;
import rx.Subscriber;

final class SearchHistorySubscribe implements Observable.OnSubscribe {
    private final SommelierSearchHistoryFragment fragment;

    private SearchHistorySubscribe(SommelierSearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public static Observable.OnSubscribe create(SommelierSearchHistoryFragment fragment) {
        return new SearchHistorySubscribe(fragment);
    }

    @Override
    public void call(Object subscriber) {
        SommelierSearchHistoryFragment.loadHistory(fragment, (Subscriber) subscriber);
    }
}

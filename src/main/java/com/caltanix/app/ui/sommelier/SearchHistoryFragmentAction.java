/*
 * RxJava callback that passes each emitted value, without a cast, together with the captured
 * SommelierSearchHistoryFragment to the fragment's static clearHistory method.
 */
package com.caltanix.app.ui.sommelier;

import rx.functions.Action1;

final class SearchHistoryFragmentAction implements Action1 {
    private final SommelierSearchHistoryFragment fragment;

    private SearchHistoryFragmentAction(SommelierSearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SommelierSearchHistoryFragment fragment) {
        return new SearchHistoryFragmentAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The value's type is left for clearHistory to interpret.
        SommelierSearchHistoryFragment.clearHistory(fragment, value);
    }
}

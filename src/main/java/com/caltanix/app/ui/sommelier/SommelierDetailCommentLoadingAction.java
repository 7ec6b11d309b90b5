/*
 * RxJava callback for SommelierDetailCommentFragment that casts each emitted value to Boolean and
 * forwards it to the fragment's showSommelierComments; a non-Boolean value fails with
 * ClassCastException first.
 */
package com.caltanix.app.ui.sommelier;

import rx.functions.Action1;

final class SommelierDetailCommentLoadingAction implements Action1 {
    private final SommelierDetailCommentFragment fragment;

    private SommelierDetailCommentLoadingAction(SommelierDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SommelierDetailCommentFragment fragment) {
        return new SommelierDetailCommentLoadingAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.showSommelierComments((Boolean) value);
    }
}

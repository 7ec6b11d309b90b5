/*
 * RxJava callback for SommelierDetailCommentFragment that casts each emitted value to Boolean and
 * forwards it to the fragment's showBanquetComments; a non-Boolean value fails with
 * ClassCastException first.
 */
package com.caltanix.app.ui.sommelier;

import rx.functions.Action1;

final class SommelierDetailCommentStateAction implements Action1 {
    private final SommelierDetailCommentFragment fragment;

    private SommelierDetailCommentStateAction(SommelierDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SommelierDetailCommentFragment fragment) {
        return new SommelierDetailCommentStateAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.showBanquetComments((Boolean) value);
    }
}

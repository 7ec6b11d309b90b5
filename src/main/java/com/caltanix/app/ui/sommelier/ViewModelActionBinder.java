/*
 * Response callback for an invite request in SommelierViewModel: it pairs the view model with a
 * follow-up Action1 and, for each ResponseJson emitted, calls the static handleInviteResult with
 * all three.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ViewModelActionBinder implements Action1 {
    private final SommelierViewModel model;
    private final Action1 action;

    private ViewModelActionBinder(SommelierViewModel model, Action1 action) {
        this.model = model;
        this.action = action;
    }

    public static Action1 create(SommelierViewModel model, Action1 action) {
        return new ViewModelActionBinder(model, action);
    }

    @Override
    public void call(Object response) {
        SommelierViewModel.handleInviteResult(model, action, (ResponseJson) response);
    }
}

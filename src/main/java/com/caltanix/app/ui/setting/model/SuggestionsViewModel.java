/*
 * Submits feedback text through SettingModel.submitFeedback; an ok reply calls onSuccess, and any
 * other reply sends its msg to the inherited error stream. The content is sent as given, with no
 * local check.
 */
package com.caltanix.app.ui.setting.model;

import com.biz.app.base.BaseViewModel;

import rx.functions.Action1;

/**
 * 意见反馈
 */
public class SuggestionsViewModel extends BaseViewModel {

    public SuggestionsViewModel(Object host) {
        super(host);
    }

    /**
     * 提交反馈，成功时回调
     */
    public void submitSuggestion(Action1<Object> onSuccess, String content) {
        submitRequest(SettingModel.submitFeedback(content), json -> {
            if (json.isOk()) {
                onSuccess.call(json);
            } else {
                error.onNext(json.msg);
            }
        });
    }
}

/*
 * Rx callback that hands the response to a comment submission to the comment view model, together
 * with the position and callback captured at creation.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class CommentSubmitAction implements Action1 {
  private final SommelierDetailCommentViewModel viewModel;
  private final int position;
  private final Action1 callback;

  private CommentSubmitAction(SommelierDetailCommentViewModel viewModel, int position, Action1 callback) {
    this.viewModel = viewModel;
    this.position = position;
    this.callback = callback;
  }

  public static Action1 create(SommelierDetailCommentViewModel viewModel, int position, Action1 callback) {
    return new CommentSubmitAction(viewModel, position, callback);
  }

  @Override
  public void call(Object o) {
    // The raw emitted object is cast to ResponseJson, so the observable feeding this action has to
    // emit that type.
    viewModel.handleCommentResponse(position, callback, (ResponseJson) o);
  }
}

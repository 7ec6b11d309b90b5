/*
 * Turns a list of Comment items into rows of include_comment_item, each showing the commenter's
 * name, the creation time, a star rating, a score label and the comment text. onCreateViewHolder
 * and onBindViewHolder only forward to createCommentViewHolder and bindCommentViewHolder, which do
 * the inflating and the filling.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.TimeUtil;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.Comment;
import com.caltanix.app.view.CustomerRatingBar;

public class SommelierDetailCommentAdapter extends BaseRecyclerViewAdapter {
    /**
     * Looks up its five child views once, when the row is created, so binding never searches the
     * row again.
     */
    class CommentViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView dateView;
        TextView scoreView;
        CustomerRatingBar ratingBar;
        TextView contentView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) getView(R.id.tv_name);
            dateView = (TextView) getView(R.id.tv_date);
            scoreView = (TextView) getView(R.id.tv_score_comment);
            ratingBar = (CustomerRatingBar) getView(R.id.ratingbar_comment);
            contentView = (TextView) getView(R.id.tv_commont_content);
        }
    }

    public SommelierDetailCommentAdapter(Context context) {
        super(context);
    }

    public BaseViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater(R.layout.include_comment_item, parent);
        CommentViewHolder commentViewHolder = new CommentViewHolder(view);
        return commentViewHolder;
    }

    public void bindCommentViewHolder(BaseViewHolder holders, int position) {
        // Both casts assume the holder came from createCommentViewHolder and that every list item
        // is a Comment. Anything else throws ClassCastException.
        CommentViewHolder holder = (CommentViewHolder) holders;
        Comment comment = (Comment) getItem(position);
        holder.nameView.setText(comment.getMemberName());
        holder.dateView.setText(TimeUtil.format(comment.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // The score is divided by 10 for the star bar. A score of 45 shows 4.5 stars, while the
        // text beside it formats the raw 45 with PriceUtil.formatScoreInteger and appends 分.
        holder.ratingBar.setStar(comment.getScore() / 10f);
        holder.scoreView.setText(PriceUtil.formatScoreInteger(comment.getScore()) + "分");
        holder.contentView.setText(TextUtils.isEmpty(comment.getContent()) ? "" : comment.getContent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCommentViewHolder((BaseViewHolder) holder, position);
    }
}

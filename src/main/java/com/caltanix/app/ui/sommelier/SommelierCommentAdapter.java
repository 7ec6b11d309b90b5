/*
 * ListView adapter that shows a list of Comment entries, each row inflated from
 * include_comment_item and filled with the member name, formatted creation time, a star rating, a
 * score label and the comment text. The adapter keeps the list reference it was given and reads it
 * on every call, so callers that change that list must call notifyDataSetChanged for the ListView
 * to redraw.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.TimeUtil;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.Comment;
import com.caltanix.app.view.CustomerRatingBar;

import java.util.List;

public class SommelierCommentAdapter extends BaseAdapter {

    private Context context;
    private List<Comment> comments;

    public SommelierCommentAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    public Comment getComment(int position) {
        return comments.get(position);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the comment, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each call inflates a fresh row and builds a new holder; convertView is not reused.
        View view = inflater.inflate(R.layout.include_comment_item, null);
        CommentViewHolder holder = new CommentViewHolder(view);
        Comment comment = getComment(position);
        holder.nameText.setText(comment.getMemberName());
        // Creation time is shown as year-month-day with 24-hour hour and minute.
        holder.dateText.setText(TimeUtil.format(comment.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // The star count is the score divided by ten, e.g. a score of 45 gives 4.5 stars.
        holder.ratingBar.setStar(comment.getScore() / 10.0F);
        holder.scoreText.setText(PriceUtil.formatScoreInteger(comment.getScore()) + "分");
        // Null or empty content is shown as an empty string.
        holder.contentText.setText(TextUtils.isEmpty(comment.getContent()) ? "" : comment.getContent());
        return view;
    }

    /**
     * Field initializers run after the super(itemView) call, so these lookups happen once
     * BaseViewHolder's constructor has received the row view.
     */
    class CommentViewHolder extends BaseViewHolder {
        TextView nameText = (TextView) getView(R.id.tv_name);
        TextView dateText = (TextView) getView(R.id.tv_date);
        TextView scoreText = (TextView) getView(R.id.tv_score_comment);
        CustomerRatingBar ratingBar = (CustomerRatingBar) getView(R.id.ratingbar_comment);
        TextView contentText = (TextView) getView(R.id.tv_commont_content);

        public CommentViewHolder(View itemView) {
            super(itemView);
        }

    }
}

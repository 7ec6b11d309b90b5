/*
 * ViewHolder base with helpers that work from itemView's context: colors, views looked up by id,
 * bounded drawables and a right-hand compound drawable for a TextView.
 */
package com.biz.app.base;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.util.DrawableHelper;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public int getColors(int res) {
        return itemView.getContext().getResources().getColor(res);
    }

    public Drawable getDrawable(int icon) {
        Drawable drawable = DrawableHelper.getDrawable(icon);
        // Gives the drawable explicit bounds from its minimum width and height so it has a
        // non-empty rect when drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public <T extends View> T getView(int viewId) {
        View view = itemView.findViewById(viewId);
        // Unchecked cast to the caller's expected type: a missing id gives null, and a view of the
        // wrong type fails where the result is assigned.
        return view == null ? null : (T) view;
    }

    public View inflater(ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent supplies layout params while RecyclerView attaches
        // the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public void setViewDrawableRight(TextView textView, int drawabeId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(drawabeId), null);
    }
}

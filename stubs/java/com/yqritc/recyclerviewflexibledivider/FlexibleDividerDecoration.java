/*
 * Stand-in for com.yqritc:recyclerview-flexibledivider (not served on Maven Central).
 * Holds only what the app calls: the divider base class and its ColorProvider / SizeProvider.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider after each item of a RecyclerView, with a colour or a drawable, of a given size.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE = 2;
    /**
     * If no colour provider and no drawable are set, this stub paints dividers in this fixed grey.
     * The library instead falls back to the theme's list divider drawable.
     */
    private static final int DEFAULT_COLOR = 0xFFDDDDDD;

    protected final ColorProvider colorProvider;
    protected final Drawable drawable;
    protected final SizeProvider sizeProvider;
    protected final boolean showLastDivider;
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder builder) {
        colorProvider = builder.colorProvider;
        drawable = builder.drawable;
        sizeProvider = builder.sizeProvider;
        showLastDivider = builder.showLastDivider;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rectangle of the divider that belongs to the given child.
     */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    /**
     * Room the divider takes next to the item.
     */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    protected int dividerSize(int position, RecyclerView parent) {
        if (sizeProvider != null) {
            return sizeProvider.dividerSize(position, parent);
        }
        if (drawable != null && drawable.getIntrinsicHeight() > 0) {
            return drawable.getIntrinsicHeight();
        }
        return DEFAULT_SIZE;
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, position, parent);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) {
                continue;
            }
            Rect bounds = getDividerBound(position, parent, child);
            if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                // The library also lets a paint, visibility or margin provider shape each divider.
                // This stub has none of them, so a divider spans the full padded width and is only
                // coloured or drawn.
                paint.setColor(colorProvider != null ? colorProvider.dividerColor(position, parent) : DEFAULT_COLOR);
                c.drawRect(bounds, paint);
            }
        }
    }

    /**
     * Colour of the divider after the item at position.
     */
    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    /**
     * Size in pixels of the divider after the item at position.
     */
    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public static class Builder<T extends Builder> {
        protected final Context context;
        private ColorProvider colorProvider;
        private Drawable drawable;
        private SizeProvider sizeProvider;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(final int color) {
            colorProvider = (position, parent) -> color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T drawable(int id) {
            drawable = ContextCompat.getDrawable(context, id);
            return (T) this;
        }

        public T size(final int size) {
            sizeProvider = (position, parent) -> size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}

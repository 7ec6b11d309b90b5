/*
 * A horizontal row of star images that shows a rating with full, half and empty drawables, and can
 * let the user set a whole-number rating by tapping. The constructor reads size, count, drawables
 * and clickability from the RatingBar styleable, then adds one ImageView per star, all empty at
 * first. setStar repaints every child for a value that may be fractional. The drawable setters
 * take effect only at the next setStar, and the size setter does not resize stars that already
 * exist.
 */
package com.caltanix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltanix.app.R;

import java.math.BigDecimal;

public class CustomerRatingBar extends LinearLayout {

    private float starImageSize; // 图片大小
    private int starCount;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;

    boolean mClickable; // 是否响应事件
    OnRatingChangeListener onRatingChangeListener;

    public CustomerRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);


        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // Attributes are read by position 0 to 5, so the styleable order must be: size (default
        // 20px), count (5), empty, fill and half drawables, then clickable (true).
        starImageSize = a.getDimension(0, 20);
        starCount = a.getInteger(1, 5);
        starEmptyDrawable = a.getDrawable(2);
        starFillDrawable = a.getDrawable(3);
        starHalfDrawable = a.getDrawable(4);
        mClickable = a.getBoolean(5, true);

        for (int i = 0; i < starCount; i++) {
            final ImageView imageView = getStarImageView(context, attrs);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the star at child index k-1 sets rating k and passes that same whole
                    // number to the listener; taps are ignored while mClickable is false.
                    if (mClickable) {
                        setStar(indexOfChild(v) + 1);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(indexOfChild(v) + 1);
                        }
                    }
                }
            });
            addView(imageView);
        }
    }

    private ImageView getStarImageView(Context context, AttributeSet attrs) {
        ImageView imageView = new ImageView(context);
        // The float size is rounded for the box, and the 5px right padding falls inside that box,
        // so the gap between stars is taken from the image area.
        android.view.ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        imageView.setLayoutParams(params);
        imageView.setPadding(0, 0, 5, 0);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMaxWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * The fraction is taken with BigDecimal from the float's string form, so 3.7f yields 0.7
     * exactly and not a float rounding residue. The whole part is then clamped to the range 0 to
     * starCount. For example, 3.5 with 5 stars fills stars 0 to 2, makes star 3 half and empties
     * star 4.
     */
    public void setStar(float rating) {
        int intPart = (int) rating;
        BigDecimal b1 = new BigDecimal(Float.toString(rating));
        BigDecimal b2 = new BigDecimal(Integer.toString(intPart));
        float decimalPart = b1.subtract(b2).floatValue();
        if (intPart > starCount) {
            intPart = starCount;
        }
        if (intPart < 0) {
            intPart = 0;
        }
        for (int i = 0; i < intPart; i++) {
            ImageView starImageView = (ImageView) getChildAt(i);
            starImageView.setImageDrawable(starFillDrawable);
        }
        // Any positive fraction shows the same single half star after the full ones, so 3.1 and
        // 3.9 both show three full stars and one half.
        if (decimalPart > 0) {
            ImageView starImageView = (ImageView) getChildAt(intPart);
            starImageView.setImageDrawable(starHalfDrawable);
            for (int i = starCount - 1; i >= intPart + 1; i--) {
                starImageView = (ImageView) getChildAt(i);
                starImageView.setImageDrawable(starEmptyDrawable);
            }
        } else {
            // With no fraction, every star from intPart upward is emptied, so lowering the rating
            // clears fills left by an earlier call.
            for (int i = starCount - 1; i >= intPart; i--) {
                ImageView starImageView = (ImageView) getChildAt(i);
                starImageView.setImageDrawable(starEmptyDrawable);
            }
        }
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setmClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }

    public interface OnRatingChangeListener {
        public void onRatingChange(int ratingValue);
    }
}

// Stand-in for SimpleRatingBar from com.iarcuschin:simpleratingbar, which no registry serves.
// Covers only what the app uses: five drawn stars, touch to rate, and a change listener.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws five stars, filling each up to the rating, and sets a whole-star rating from touches,
 * calling the listener on release. Unlike the library's view, it reads none of its srb_ layout
 * attributes, so the star count, colours, size and step stay fixed whatever the layout sets.
 */
public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filledPaint.setColor(0xFFFFC107);
        emptyPaint.setColor(0xFFBDBDBD);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, this.rating, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(STARS * size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float outer = Math.min(cell, height) * 0.45f;
        // Ten points around the centre, alternating outer tips and inner corners.
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float r = i % 2 == 0 ? outer : outer * 0.4f;
            float px = (float) (r * Math.cos(angle));
            float py = (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * cell;
            canvas.save();
            canvas.translate(left + cell / 2, getPaddingTop() + height / 2);
            canvas.drawPath(star, emptyPaint);
            // A fractional rating fills only part of its star.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.clipRect(-cell / 2, -height / 2, -cell / 2 + fill * cell, height / 2);
                canvas.drawPath(star, filledPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return true;
        }
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        int stars = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
        rating = Math.max(1, Math.min(STARS, stars));
        invalidate();
        if (action == MotionEvent.ACTION_UP && listener != null) {
            listener.onRatingChanged(this, rating, true);
        }
        return true;
    }
}

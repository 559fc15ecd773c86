/*
 * Lays out every adapter item in one row at fixed content positions and moves the view's scroll
 * offset sideways as the finger drags. A data change only sets a flag. The next onMeasure then
 * rebuilds all children from the adapter, measures them, and sums their widths into contentWidth.
 * onLayout places the children edge to edge, and scrollTo clamps every offset to the range
 * 0..contentWidth plus padding minus view width. Taps go through a GestureDetector, which maps the
 * touch to the child under it and reports it through performItemClick.
 */
package belriza.couplephotosuit.mytouch;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A single row of adapter item views, placed left to right and scrolled sideways by dragging.
 * Every item view is created whenever the data changes, so it suits short lists only.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    // Set when the children no longer match the adapter; the next measure rebuilds them.
    private boolean dataChanged;
    /**
     * Holds the sum of the children's measured widths, without padding. It is set in onMeasure and
     * used by scrollTo for clamping.
     */
    private int contentWidth;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Rebuilding is deferred to onMeasure, which requestLayout triggers.
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private final GestureDetector gestures;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes dispatchTouchEvent report the gesture as handled,
                // so the view keeps receiving the move and up events of that gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the previous position minus the current one, so dragging left gives a
                // positive dx and moves the content left. With content 1000, no padding and width
                // 400, scroll 590 plus dx 20 is clamped to 600.
                scrollTo(getScrollX() + (int) dx, 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children sit at fixed places, so the tap is moved into content coordinates.
                int x = (int) e.getX() + getScrollX();
                int y = (int) e.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()
                            && y >= child.getTop() && y < child.getBottom()) {
                        // Child index equals adapter position, because onMeasure adds the children
                        // in adapter order starting at 0.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        dataChanged = true;
        // Resets to the start. This clamp still uses the old contentWidth, which is harmless
        // because 0 is always in range.
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // A child's left edge already includes the left padding, so subtracting it brings the
            // item to the padding edge. Before the first layout every left is 0.
            scrollTo(getChildAt(position).getLeft() - getPaddingLeft(), 0);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // With content 1000, padding 10 and 10, and width 400, max is 620. Content narrower than
        // the view gives max 0, so it cannot scroll.
        int max = Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
        super.scrollTo(Math.max(0, Math.min(x, max)), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            dataChanged = false;
            // The InLayout variants avoid calling requestLayout again while a measure pass is
            // running.
            removeAllViewsInLayout();
            int count = adapter == null ? 0 : adapter.getCount();
            for (int i = 0; i < count; i++) {
                // A null convertView means no views are reused, so every item view is created anew
                // on each rebuild.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                // Children without params get ViewGroup's default params, which are WRAP_CONTENT
                // in both directions.
                addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
            }
        }
        // Items keep their own width; their height follows the row's height.
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // The UNSPECIFIED width spec lets each item take its natural width. The height spec is
            // derived from the row's spec minus vertical padding, so a MATCH_PARENT item fills the
            // row.
            child.measure(getChildMeasureSpec(unbounded, 0, params.width),
                    getChildMeasureSpec(heightMeasureSpec, padV, params.height));
            contentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps an EXACTLY size, and for AT_MOST takes the smaller of the content size
        // and the limit.
        setMeasuredDimension(resolveSize(contentWidth + padH, widthMeasureSpec),
                resolveSize(maxHeight + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // The content may have shrunk; pull the offset back inside it.
        scrollTo(getScrollX(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // Super runs first so children still get their own touches. The detector sees every event,
        // even those the children consume.
        return gestures.onTouchEvent(ev) || handled;
    }
}

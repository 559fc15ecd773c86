package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a bitmap at the view's origin and records the finger's trace over it as the crop outline.
 */
public class CropView extends View {

    /**
     * The traced points in view (and bitmap) coordinates. Shared by all instances; a finished
     * trace ends with its first point repeated.
     */
    public static List<Point> points = new ArrayList<>();
    /**
     * Whether the last finished trace ended near its start; set on ACTION_UP.
     */
    private static boolean closedNearStart;

    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // A fresh crop screen starts with no trace.
        points.clear();
        closedNearStart = false;
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new DashPathEffect(new float[]{10 * density, 5 * density}, 0));
    }

    /**
     * Tells whether the crop keeps the inside of the trace. The trace counts as closed, and the
     * inside is kept, when the finger lifted within 1/5 of the trace's bounding-box diagonal of
     * where it started. An open stroke keeps the outside.
     */
    public static boolean shouldKeepInside() {
        return closedNearStart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        path.reset();
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Point point = new Point((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
                closedNearStart = false;
                points.add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                points.add(point);
                break;
            case MotionEvent.ACTION_UP:
                if (!points.isEmpty()) {
                    closedNearStart = endsNearStart();
                    points.add(points.get(0));
                }
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    // Compares the gap between the first and last points with the bounding-box diagonal.
    private static boolean endsNearStart() {
        Point first = points.get(0);
        Point last = points.get(points.size() - 1);
        int minX = first.x, maxX = first.x, minY = first.y, maxY = first.y;
        for (Point p : points) {
            minX = Math.min(minX, p.x);
            maxX = Math.max(maxX, p.x);
            minY = Math.min(minY, p.y);
            maxY = Math.max(maxY, p.y);
        }
        double diagonal = Math.hypot(maxX - minX, maxY - minY);
        return Math.hypot(last.x - first.x, last.y - first.y) < diagonal / 5;
    }
}

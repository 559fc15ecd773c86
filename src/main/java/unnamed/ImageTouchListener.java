/*
 * Pans and pinch-zooms an ImageView's picture by rebuilding a Matrix on every touch event and
 * applying it as the image matrix. A gesture starts from the view's current matrix, and each move
 * is measured from a saved baseline (a start matrix, point, midpoint and distance) rather than
 * added up. When a finger lifts, the baseline is reset so the remaining finger goes on dragging.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the photo of the ImageView it is set on with one finger and zooms it with two, through
 * the view's image matrix.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private final Matrix matrix = new Matrix();
    /**
     * Each move starts again from this baseline, so offsets and scale factors are always relative
     * to the start of the current gesture.
     */
    private final Matrix startMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float startDistance;
    private boolean zooming;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                matrix.set(imageView.getImageMatrix());
                startMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // Needs the fingers more than 10 px apart; this keeps a tiny start distance from
                // producing huge scale jumps later.
                if (startDistance > 10f) {
                    startMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    zooming = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Resets to the baseline first, so applying the total offset from the start point
                // does not add to earlier moves.
                matrix.set(startMatrix);
                if (zooming && event.getPointerCount() > 1) {
                    // For example, fingers 100 px apart at the second touch and 150 px apart now
                    // give a scale of 1.5 around the saved midpoint.
                    float scale = distance(event) / startDistance;
                    matrix.postScale(scale, scale, mid.x, mid.y);
                } else if (!zooming) {
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zooming = false;
                // The finger left on the screen drags on from here.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                startMatrix.set(matrix);
                start.set(event.getX(stay), event.getY(stay));
                break;
            default:
                // Other actions, including the final ACTION_UP, leave the matrix as the last move
                // set it.
                return true;
        }
        // The image matrix only affects drawing when the scale type is MATRIX.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
        return true;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}

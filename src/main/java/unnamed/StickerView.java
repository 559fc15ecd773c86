package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A movable sticker. The bitmap is drawn through a matrix, so dragging, scaling and rotating only
 * change the matrix. In edit mode a frame is drawn around the bitmap with a delete handle at its
 * top-left corner and a resize/rotate handle at its bottom-right corner.
 */
public class StickerView extends View {

    /**
     * Callbacks for the sticker's owner.
     */
    public interface StickerOperationListener {
        void onDelete();

        void onSelect(StickerView sticker);

        void onBringToFront(StickerView sticker);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_RESIZE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius in px; the displayed bitmap's longest side never shrinks below twice this.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * False until the bitmap has been centred in a view with a known size.
     */
    private boolean placed;
    /**
     * Current scale of the bitmap, kept in step with the matrix.
     */
    private float scale = 1f;
    private int mode = MODE_NONE;
    private float lastX, lastY;
    private StickerOperationListener listener;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 20 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        resizePaint.setColor(Color.BLUE);
    }

    /**
     * Decodes the drawable resource and shows it as the sticker.
     */
    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * Shows the bitmap, centred once the view has a size.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // Centres the bitmap with its longest side at half the view's shorter side.
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bw, bh);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bw * scale) / 2, (getHeight() - bh * scale) / 2);
        placed = true;
    }

    // Maps the bitmap corners to view coordinates: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    // The bitmap centre in view coordinates.
    private float[] center() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(p[0], p[1], handleRadius, deletePaint);
            canvas.drawCircle(p[4], p[5], handleRadius, resizePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                if (inEdit && Math.hypot(x - p[0], y - p[1]) < handleRadius) {
                    mode = MODE_NONE;
                    if (listener != null) {
                        listener.onDelete();
                    }
                    return true;
                }
                if (inEdit && Math.hypot(x - p[4], y - p[5]) < handleRadius) {
                    mode = MODE_RESIZE;
                } else if (contains(x, y)) {
                    mode = MODE_DRAG;
                    if (listener != null) {
                        listener.onSelect(this);
                        listener.onBringToFront(this);
                    }
                } else {
                    mode = MODE_NONE;
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_RESIZE) {
                    resize(x, y);
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean consumed = mode != MODE_NONE;
                mode = MODE_NONE;
                return consumed;
            default:
                return mode != MODE_NONE;
        }
    }

    // Scales by the ratio of the finger's distances from the centre and rotates by the change of
    // its angle around the centre.
    private void resize(float x, float y) {
        float[] c = center();
        double oldDist = Math.hypot(lastX - c[0], lastY - c[1]);
        double newDist = Math.hypot(x - c[0], y - c[1]);
        if (oldDist > 0) {
            float factor = (float) (newDist / oldDist);
            float minScale = 2 * handleRadius / Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (scale * factor < minScale) {
                factor = minScale / scale;
            }
            scale *= factor;
            matrix.postScale(factor, factor, c[0], c[1]);
        }
        double angle = Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]);
        matrix.postRotate((float) Math.toDegrees(angle), c[0], c[1]);
    }

    // Tests the point against the bitmap's transformed bounds by mapping it back into the bitmap.
    private boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= bitmap.getWidth() && pt[1] <= bitmap.getHeight();
    }
}

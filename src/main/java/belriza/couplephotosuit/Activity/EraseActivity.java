/*
 * Copies the bitmap in EditActivity.pendingBitmap into an EraseView, lets the finger clear pixels
 * of that copy to full transparency, and on Done stores the copy back into the same static field
 * before finishing. pendingBitmap must be set before this screen opens. Because erasing works only
 * on the copy, leaving by the Back key keeps the unerased bitmap in pendingBitmap.
 */
package belriza.couplephotosuit.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import belriza.couplephotosuit.R;

import unnamed.BaseActivity;

/**
 * The eraser: shows the crop in EditActivity.pendingBitmap, the finger erases it to
 * transparent, and Done puts the result back into EditActivity.pendingBitmap.
 */
public class EraseActivity extends BaseActivity {
    EraseView eraseView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        // pendingBitmap must be non-null here, because the view copies it at once in its
        // constructor.
        eraseView = new EraseView(this, EditActivity.pendingBitmap);
        ((FrameLayout) findViewById(R.id.erase_container)).addView(eraseView);
        findViewById(R.id.btn_erase_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the erased copy. The Back key finishes without reaching this line.
                EditActivity.pendingBitmap = eraseView.bitmap;
                finish();
            }
        });
    }

    /** Draws a mutable copy of the bitmap at its own size and clears what the finger passes over. */
    static class EraseView extends View {
        final Bitmap bitmap;
        private final Canvas canvas;
        private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        EraseView(Context context, Bitmap source) {
            super(context);
            // ARGB_8888 gives the copy an alpha channel for CLEAR to zero, and mutable=true lets
            // the Canvas below draw into it.
            bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(bitmap);
            // CLEAR sets every pixel under the stroke to zero alpha and zero colour, whatever
            // colour the paint has.
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            eraser.setStyle(Paint.Style.STROKE);
            eraser.setStrokeCap(Paint.Cap.ROUND);
            eraser.setStrokeJoin(Paint.Join.ROUND);
            // The width is 30 dp, so on a density-2 screen the stroke is 60 pixels wide.
            eraser.setStrokeWidth(30 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas viewCanvas) {
            // The bitmap is drawn unscaled at the origin, so touch coordinates are bitmap pixel
            // coordinates and can be drawn onto the bitmap's canvas unchanged.
            viewCanvas.drawBitmap(bitmap, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new touch starts a new path, so earlier strokes are not replayed.
                    path.reset();
                    path.moveTo(x, y);
                    // A tap without a move still clears a dot.
                    path.lineTo(x + 0.1f, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x, y);
                    break;
                // Up, cancel and other actions add nothing to erase, but the event is still
                // consumed.
                default:
                    return true;
            }
            // The whole path is redrawn on each move, which does no harm because clearing pixels
            // that are already clear changes nothing.
            canvas.drawPath(path, eraser);
            invalidate();
            return true;
        }
    }
}

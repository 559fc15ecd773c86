/*
 * Runs the crop, erase and edit screens under Robolectric and checks the pixels they pass on. The
 * screens hand bitmaps to each other through the static EditActivity.pendingBitmap, and traced
 * points live in the static CropView.points. Each test therefore resets both statics, drives the
 * screens with synthetic touches and button clicks, and then reads the static bitmap. The helpers
 * chain together: trace feeds finger paths, and crop runs a full crop screen and checks that it
 * moves on to erasing.
 */
package belriza.couplephotosuit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import belriza.couplephotosuit.R;
import unnamed.CropView;

/**
 * Native graphics mode makes bitmaps really drawn into, which the getPixel and alpha checks depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropAndEraseTest {
    /** A square traced around (150, 150), ending close to where it started. */
    private static final int[] CLOSED_SQUARE = {60, 60, 240, 60, 240, 240, 60, 240, 62, 64};

    @Before
    public void resetStatics() {
        // The static points would otherwise carry a trace from one test into the next.
        CropView.points.clear();
        EditActivity.pendingBitmap = red(100, 100);
    }

    private static Bitmap red(int width, int height) {
        // ARGB_8888 keeps an alpha channel, so cropped-away areas can be read back as transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    /** The crop view on top, the one the finger reaches. */
    private static CropView cropView(CropImgActivity activity) {
        ViewGroup layout = activity.findViewById(R.id.crop_it);
        // The last child is drawn on top, so it is the one that receives the traced touches.
        return (CropView) layout.getChildAt(layout.getChildCount() - 1);
    }

    /** Moves one finger along the points, given as x, y pairs, and lifts it. */
    private static void trace(View view, int... xy) {
        // The event time is the array index, so events arrive in increasing time. The path needs
        // an even count of at least two numbers.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        // The finger lifts at the last point of the path.
        view.dispatchTouchEvent(MotionEvent.obtain(0, xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    /** Traces on a fresh crop screen, taps Done and returns the capture handed to the eraser. */
    private static Bitmap crop(int... xy) {
        CropImgActivity activity = Robolectric.buildActivity(CropImgActivity.class).setup().get();
        trace(cropView(activity), xy);
        activity.findViewById(R.id.done).performClick();
        // Done must start EraseActivity, finish with RESULT_OK and leave the crop in
        // pendingBitmap, replacing the input.
        Intent erase = shadowOf(activity).getNextStartedActivity();
        assertEquals(EraseActivity.class.getName(), erase.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return EditActivity.pendingBitmap;
    }

    @Test
    public void closedTraceKeepsTheInsideAndOpenStrokeTheOutside() {
        Bitmap inside = crop(CLOSED_SQUARE);
        // The checked coordinates are in the capture's pixels, not the 100x100 source's. Inside
        // the closed square at (150, 150) stays red, and outside at (300, 150) is nearly
        // transparent; the alpha limit of 16 allows for edge smoothing.
        assertEquals(Color.RED, inside.getPixel(150, 150));
        assertTrue(Color.alpha(inside.getPixel(300, 150)) < 16);

        EditActivity.pendingBitmap = red(100, 100);
        // This stroke does not return to its start. The test expects (200, 110), on the stroke's
        // side of the line from (20, 20) to (290, 290), to be cleared, and (60, 250), on the far
        // side, to stay red.
        Bitmap outside = crop(20, 20, 290, 20, 290, 290);
        assertTrue(Color.alpha(outside.getPixel(200, 110)) < 16);
        assertEquals(Color.RED, outside.getPixel(60, 250));
    }

    @Test
    public void doneWithoutTraceOrAfterResetShowsSnackbar() {
        CropImgActivity activity = Robolectric.buildActivity(CropImgActivity.class).setup().get();
        trace(cropView(activity), CLOSED_SQUARE);
        activity.findViewById(R.id.reset).performClick();
        activity.findViewById(R.id.done).performClick();
        // The snackbar is posted to the main looper, so it only appears after idling.
        ShadowLooper.idleMainLooper();
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Please Crop it", text.getText().toString());
        // Without a trace, Done must neither start the eraser nor close the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rotateTurnsThePhoto() {
        EditActivity.pendingBitmap = red(200, 100);
        CropImgActivity activity = Robolectric.buildActivity(CropImgActivity.class).setup().get();
        // On the default 320x470 screen the photo grows to 292x146: one more step would pass the
        // width limit of 319.
        ViewGroup cropLayout = activity.findViewById(R.id.crop_it);
        assertEquals(292, cropLayout.getLayoutParams().width);
        assertEquals(146, cropLayout.getLayoutParams().height);
        // Rotating must swap the layout's size without leaving an extra child behind, so the count
        // stays 1 before and after.
        assertEquals(1, cropLayout.getChildCount());
        activity.findViewById(R.id.rotate).performClick();
        assertEquals(146, cropLayout.getLayoutParams().width);
        assertEquals(292, cropLayout.getLayoutParams().height);
        assertEquals(1, cropLayout.getChildCount());
    }

    @Test
    public void erasedCropReachesEditActivity() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.imgglry1).performClick();
        Intent photo = new Intent().setData(Uri.parse("content://media/internal/images/media/1"));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, photo);
        // Saved so the crop result can be delivered to EditActivity after erasing.
        ShadowActivity.IntentForResult cropRequest = shadowOf(edit).getNextStartedActivityForResult();
        // Robolectric's gallery gives a blank bitmap: crop a red one instead.
        EditActivity.pendingBitmap = red(100, 100);
        Bitmap cropped = crop(CLOSED_SQUARE);

        EraseActivity erase = Robolectric.buildActivity(EraseActivity.class).setup().get();
        // A vertical stroke at x = 150 from y = 80 to 220 crosses the middle of the cropped
        // square.
        trace(((ViewGroup) erase.findViewById(R.id.erase_container)).getChildAt(0), 150, 80, 150, 220);
        erase.findViewById(R.id.btn_erase_done).performClick();
        assertTrue(erase.isFinishing());
        Bitmap erased = EditActivity.pendingBitmap;
        // The crop still being red where the erase result is transparent shows that the eraser
        // left a different bitmap and did not change the cropped one.
        assertEquals(Color.RED, cropped.getPixel(150, 150));
        assertEquals(Color.TRANSPARENT, erased.getPixel(150, 150));
        // At (100, 150), away from the stroke, erasing must leave the pixel as cropped.
        assertEquals(cropped.getPixel(100, 150), erased.getPixel(100, 150));

        shadowOf(edit).receiveResult(cropRequest.intent, Activity.RESULT_OK, null);
        // EditActivity must show the same bitmap object the eraser left, not a copy.
        assertSame(erased, ((BitmapDrawable) EditActivity.imageView1.getDrawable()).getBitmap());
    }
}

/*
 * Exercises SaveActivity's effect buttons, overlay list and sticker dialog, plus StickerView's own
 * drag and resize handling. setUp stores a 40 x 40 bitmap in EditActivity.savedBitmap before
 * building the activity, which displays whatever that static holds. Effects are compared as
 * printed ColorMatrix arrays, while stickers are checked by their place among framelayout1's
 * children and by reading pixels from a drawing of the view. touch is package-visible so
 * SaveActivityTextTest can reuse it.
 */
package belriza.couplephotosuit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import belriza.couplephotosuit.R;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityEffectsTest {
    private SaveActivity activity;

    @Before
    public void setUp() {
        EditActivity.savedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
    }

    /**
     * Turns a view's filter into its 20 matrix values as a string, so filters can be compared with
     * equals and kept in a HashSet; it throws unless the view carries a ColorMatrixColorFilter.
     */
    private static String matrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return Arrays.toString(matrix.getArray());
    }

    /**
     * Builds a one-pointer event with down time 0 and the current uptime as event time, and sends
     * it through the view's normal touch dispatch.
     */
    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void eachEffectButtonGivesThePhotoItsOwnEffectAndOriginalRemovesIt() {
        ImageView photo = activity.findViewById(R.id.img_frame1);
        // The effect buttons are the children of the scroll view's single child.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.horizontalscroll)).getChildAt(0);
        Set<String> seen = new HashSet<>();
        // Starts at 1, leaving child 0 of the row out.
        for (int i = 1; i < buttons.getChildCount(); i++) {
            ImageView button = (ImageView) buttons.getChildAt(i);
            button.performClick();
            // The photo gets the effect the button previews, and no two buttons share one.
            assertEquals(matrix(button), matrix(photo));
            assertTrue(seen.add(matrix(photo)));
        }
        activity.findViewById(R.id.ef_original).performClick();
        // ef_original removes the filter entirely rather than applying an identity matrix.
        assertNull(photo.getColorFilter());
    }

    @Test
    public void overlayShowsAndPositionZeroClears() {
        activity.findViewById(R.id.overlay).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.hl_overlay);
        ImageView overlay = activity.findViewById(R.id.overlayview);
        // Idling first gives the list laid-out children; position 1 puts a bitmap in the overlay,
        // and position 0 leaves a BitmapDrawable whose bitmap is null.
        list.getChildAt(1).performClick();
        assertNotNull(((BitmapDrawable) overlay.getDrawable()).getBitmap());
        list.getChildAt(0).performClick();
        assertNull(((BitmapDrawable) overlay.getDrawable()).getBitmap());
    }

    /**
     * Opens the sticker dialog, clicks a grid cell using position as both position and id, then
     * idles so the sticker is added. The new sticker is read as the last child of framelayout1.
     */
    private StickerView pickSticker(int position) {
        activity.findViewById(R.id.sticker).performClick();
        ShadowLooper.idleMainLooper();
        GridView grid = activity.stickerDialog.findViewById(R.id.gridStickerList);
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
        ViewGroup frame = activity.findViewById(R.id.framelayout1);
        return (StickerView) frame.getChildAt(frame.getChildCount() - 1);
    }

    // Taps the frame where the sticker art's top-left corner is: the art is square and centred,
    // its side half the frame's shorter side.
    private void tapDeleteCorner() {
        // Worked example: a 400 x 600 frame gives a side of 200 and a tap at (100, 200).
        View frame = activity.findViewById(R.id.framelayout1);
        float side = Math.min(frame.getWidth(), frame.getHeight()) / 2f;
        float x = (frame.getWidth() - side) / 2, y = (frame.getHeight() - side) / 2;
        touch(frame, MotionEvent.ACTION_DOWN, x, y);
        touch(frame, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void pickedStickerIsAddedInEditAndTheDeleteHandleRemovesIt() {
        ViewGroup frame = activity.findViewById(R.id.framelayout1);
        StickerView first = pickSticker(0);
        StickerView second = pickSticker(1);
        assertEquals(2, frame.getChildCount());
        // Picking a sticker closes the dialog.
        assertFalse(activity.stickerDialog.isShowing());
        // The top sticker, just added, is in edit: its delete handle removes it.
        tapDeleteCorner();
        assertEquals(-1, frame.indexOfChild(second));
        // The first lost edit to the second: the tap selects it, and only then the handle deletes.
        tapDeleteCorner();
        assertEquals(0, frame.indexOfChild(first));
        tapDeleteCorner();
        // The third tap, now on the selected first sticker, empties the frame.
        assertEquals(0, frame.getChildCount());
    }

    /**
     * Draws the view into a bitmap of its own size; a result of 0 means fully transparent, so
     * nothing is drawn there.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void stickerMovesWithADragAndScalesWithTheHandle() {
        Application context = RuntimeEnvironment.getApplication();
        StickerView sticker = new StickerView(context);
        Bitmap art = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.GREEN);
        sticker.setBitmap(art);
        sticker.layout(0, 0, 400, 400);
        sticker.setInEdit(true);
        // Placed at 100..300; a drag by (50, 20) moves it to 150..350 x 120..320.
        assertEquals(0, pixel(sticker, 340, 140));
        touch(sticker, MotionEvent.ACTION_DOWN, 200, 200);
        touch(sticker, MotionEvent.ACTION_MOVE, 250, 220);
        touch(sticker, MotionEvent.ACTION_UP, 250, 220);
        assertEquals(Color.GREEN, pixel(sticker, 340, 140));
        // After the drag, (110, 110) is no longer covered.
        assertEquals(0, pixel(sticker, 110, 110));
        // Pulling the resize handle twice as far from the centre doubles it: 50..450 x 20..420.
        assertEquals(0, pixel(sticker, 100, 380));
        // (350, 320) is the moved art's bottom-right corner, 100 from the centre (250, 220) on
        // each axis; dragging it to (450, 420) makes that 200, which doubles the size.
        touch(sticker, MotionEvent.ACTION_DOWN, 350, 320);
        touch(sticker, MotionEvent.ACTION_MOVE, 450, 420);
        touch(sticker, MotionEvent.ACTION_UP, 450, 420);
        assertEquals(Color.GREEN, pixel(sticker, 100, 380));
    }
}

/*
 * Covers the text dialog that setUp opens from SaveActivity's textbtn: typing, refusing empty
 * text, colour picking, texture, font, size and shadow controls, and turning the text into a
 * sticker. The tests work the activity's own fields, such as textInput, doneButton, textView, the
 * lists and the seek bars, so those fields have to stay reachable from this package. typeText
 * types and presses done, then idles the looper so the dialog's response runs.
 */
package belriza.couplephotosuit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import belriza.couplephotosuit.R;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTextTest {
    private SaveActivity activity;

    @Before
    public void setUp() {
        // SaveActivity needs a picture in this static before it is built.
        EditActivity.savedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
        activity.findViewById(R.id.textbtn).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void typeText(String text) {
        activity.textInput.setText(text);
        activity.doneButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typedTextBecomesAStickerOnThePicture() {
        // Done and then close turn the typed text into a bitmap and a StickerView, framelayout1's
        // first child, and dismiss the dialog.
        typeText("Love");
        activity.closeButton.performClick();
        ViewGroup frame = activity.findViewById(R.id.framelayout1);
        assertTrue(frame.getChildAt(0) instanceof StickerView);
        assertNotNull(activity.textBitmap);
        assertFalse(activity.textDialog.isShowing());
    }

    @Test
    public void emptyTextIsRefusedAndColoursWaitForText() {
        // Empty input puts an error on the field and keeps dataLayout hidden; the two colour
        // buttons then only toast, and no new dialog opens, since the latest one is still
        // textDialog.
        typeText("");
        assertEquals("Please Enter Text", activity.textInput.getError().toString());
        assertEquals(View.GONE, activity.dataLayout.getVisibility());
        for (View button : new View[]{activity.colorButton, activity.textColorButton}) {
            button.performClick();
            assertEquals("Please Insert Text First.", ShadowToast.getTextOfLatestToast());
            assertSame(activity.textDialog, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void colourTextureFontSizeAndShadowChangeThePreview() {
        typeText("Love");
        // The picker starts at white (hue 0): a touch at the square's top right gives full
        // saturation and value, so red, and a touch halfway down the alpha strip halves it.
        activity.colorButton.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's views come from the ambilwarna library's resource ids.
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        SaveActivityEffectsTest.touch(square, MotionEvent.ACTION_DOWN, square.getWidth(), 0);
        View alpha = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_alphaCheckered);
        SaveActivityEffectsTest.touch(alpha, MotionEvent.ACTION_DOWN, 0, alpha.getHeight() / 2f);
        // The positive button applies the colour to textView.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Alpha 0x80 in the top byte over full red 0xFF0000.
        assertEquals(0x80FF0000, activity.textView.getCurrentTextColor());

        // Texture items are 48 px wide: a tap on the second applies it, on the first clears it.
        tap(activity.textureList, 72);
        assertTrue(activity.textView.getPaint().getShader() instanceof BitmapShader);
        tap(activity.textureList, 10);
        assertNull(activity.textView.getPaint().getShader());

        // Fonts are told apart by the width of "Love": items 1 and 2 must each change it, and must
        // differ from each other.
        float width = activity.textView.getPaint().measureText("Love");
        RecyclerView fonts = activity.fontList;
        fonts.getChildAt(1).performClick();
        float font2Width = activity.textView.getPaint().measureText("Love");
        fonts.getChildAt(2).performClick();
        assertNotEquals(width, font2Width, 0.01f);
        assertNotEquals(font2Width, activity.textView.getPaint().measureText("Love"), 0.01f);

        // A progress of 50 gives a text size of 50.
        activity.sizeBar.setProgress(50);
        assertEquals(50f, activity.textView.getTextSize(), 0.01f);
        // The shadow bars set the x offset and blur radius directly: 8 and 6.
        activity.shadowPositionBar.setProgress(8);
        activity.shadowRadiusBar.setProgress(6);
        assertEquals(8f, activity.textView.getShadowDx(), 0.01f);
        assertEquals(6f, activity.textView.getShadowRadius(), 0.01f);

        activity.confirmButton.performClick();
        assertNotNull(activity.textView.getPaint().getShader());
    }

    /**
     * A tap at height 10, as a down followed by an up at the same point.
     */
    private static void tap(View view, float x) {
        SaveActivityEffectsTest.touch(view, MotionEvent.ACTION_DOWN, x, 10);
        SaveActivityEffectsTest.touch(view, MotionEvent.ACTION_UP, x, 10);
    }
}

/*
 * Drives the photo editor under Robolectric with native graphics, from the home and chooser
 * screens through picking, cropping, mirroring, swapping, moving and saving its two photos.
 * EditActivity and FirstActivity keep the chosen mode and the photo bitmaps in static fields, so
 * resetStatics clears them before every test to keep one test's photos from reaching the next. A
 * photo enters in two steps: pickPhoto answers the gallery request with a content Uri and returns
 * the crop request that follows, and finishCrop puts a solid-colour bitmap in
 * EditActivity.pendingBitmap before it delivers the crop result. Checks compare what an ImageView
 * shows either by identity with the bitmap handed in or by pixels against a decoded asset.
 */
package belriza.couplephotosuit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import belriza.couplephotosuit.R;
import belriza.couplephotosuit.SplashExit7.HomeActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    @Before
    public void resetStatics() throws Exception {
        // False is the frame-over-background mode: with it the editor opens on frame/frame1.png
        // and shows the backbg button, as the first test checks.
        FirstActivity.useBackground = false;
        EditActivity.pendingBitmap = null;
        EditActivity.savedBitmap = null;
        // firstBitmap and secondBitmap are private, so reflection clears them; set(null, null)
        // works only because both are static fields.
        for (String name : new String[]{"firstBitmap", "secondBitmap"}) {
            Field field = EditActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * A 200 x 400 ARGB_8888 bitmap with every pixel in one colour, so a pixel read anywhere the
     * photo shows returns exactly that colour.
     */
    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Casting null gives null and then getBitmap throws, so the view must hold a BitmapDrawable; a
     * cleared background still passes, because its drawable stays with a null bitmap.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Decodes a fresh copy on each call, so it can only be compared with sameAs, which checks size
     * and pixels rather than identity.
     */
    private static Bitmap asset(Activity activity, String path) throws Exception {
        return BitmapFactory.decodeStream(activity.getAssets().open(path));
    }

    /**
     * setup runs the whole create-to-visible lifecycle, with no intent extras.
     */
    private static EditActivity startEditor() {
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    /** Taps a photo button, picks a gallery image and returns the crop screen's request. */
    private static ShadowActivity.IntentForResult pickPhoto(EditActivity activity, int buttonId) {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(buttonId).performClick();
        // The gallery pick must come back under request code 1; the crop that follows uses 6 or 7
        // depending on the slot.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Robolectric's MediaStore.Images.Media.getBitmap gives a blank bitmap for any Uri.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/internal/images/media/1")));
        // Handling the gallery result makes the editor start the crop screen, and that second
        // request is what this returns.
        return shadow.getNextStartedActivityForResult();
    }

    /** Ends the crop as the eraser would leave it: a bitmap of the given colour. */
    private static Bitmap finishCrop(EditActivity activity, ShadowActivity.IntentForResult crop, int color) {
        Bitmap cropped = filled(color);
        // The crop result is sent with null data, so the bitmap reaches the editor only through
        // this static, and it has to be set before receiveResult.
        EditActivity.pendingBitmap = cropped;
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        return cropped;
    }

    /**
     * Pick and crop in one call; returns the exact bitmap, for assertSame checks.
     */
    private static Bitmap putPhoto(EditActivity activity, int buttonId, int color) {
        return finishCrop(activity, pickPhoto(activity, buttonId), color);
    }

    @Test
    public void homeLeadsThroughFirstActivityToTheChosenFrames() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_create).performClick();
        Intent first = shadowOf(home).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), first.getComponent().getClassName());

        // The same chooser instance is used for both buttons; each editor is built from the intent
        // its own click started.
        FirstActivity chooser = Robolectric.buildActivity(FirstActivity.class, first).setup().get();
        chooser.findViewById(R.id.btn_with_bg).performClick();
        assertTrue(FirstActivity.useBackground);
        Intent edit = shadowOf(chooser).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        EditActivity withBg = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        assertTrue(shown((ImageView) withBg.findViewById(R.id.img_frame)).sameAs(asset(withBg, "with_bg/withbg1.png")));
        // In with-background mode the frame art includes its own background, and the backbg button
        // is hidden.
        assertEquals(View.GONE, withBg.findViewById(R.id.backbg).getVisibility());

        chooser.findViewById(R.id.btn_frame_bg).performClick();
        assertFalse(FirstActivity.useBackground);
        EditActivity overBg = Robolectric.buildActivity(EditActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        assertTrue(shown((ImageView) overBg.findViewById(R.id.img_frame)).sameAs(asset(overBg, "frame/frame1.png")));
        assertEquals(View.VISIBLE, overBg.findViewById(R.id.backbg).getVisibility());
    }

    @Test
    public void frameAndBackgroundTapsChangeWhatShows() throws Exception {
        EditActivity activity = startEditor();
        ImageView frame = activity.findViewById(R.id.img_frame);
        ImageView background = activity.findViewById(R.id.bgimageview);
        RecyclerView frames = activity.findViewById(R.id.framelistview);
        RecyclerView backgrounds = activity.findViewById(R.id.bglistview);

        // Opens the frame list; idling the looper lets the RecyclerView lay out, so getChildAt has
        // children to click.
        activity.findViewById(R.id.frame).performClick();
        ShadowLooper.idleMainLooper();
        // Item index 2 maps to frame3.png, since asset names count from 1.
        frames.getChildAt(2).performClick();
        assertTrue(shown(frame).sameAs(asset(activity, "frame/frame3.png")));

        activity.findViewById(R.id.backbg).performClick();
        ShadowLooper.idleMainLooper();
        // Opening the background list hides the frame list.
        assertEquals(View.GONE, frames.getVisibility());
        backgrounds.getChildAt(1).performClick();
        assertTrue(shown(background).sameAs(asset(activity, "bg/bg2.png")));
        // Position 0 clears the background: the view keeps a BitmapDrawable whose bitmap is null.
        backgrounds.getChildAt(0).performClick();
        assertNull(shown(background));
    }

    @Test
    public void croppedPhotosLandInTheirViews() {
        EditActivity activity = startEditor();
        ShadowActivity.IntentForResult crop = pickPhoto(activity, R.id.imgglry1);
        assertEquals(CropImgActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(6, crop.requestCode);
        // Right after the gallery pick, pendingBitmap already holds the blank bitmap loaded from
        // the Uri; finishCrop then replaces it.
        assertNotNull(EditActivity.pendingBitmap);
        Bitmap first = finishCrop(activity, crop, Color.RED);
        // The view shows the very bitmap the crop left, not a copy, and that slot's mirror button
        // is visible.
        assertSame(first, shown(EditActivity.imageView1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.leftflip).getVisibility());

        crop = pickPhoto(activity, R.id.imgglry2);
        assertEquals(7, crop.requestCode);
        Bitmap second = finishCrop(activity, crop, Color.BLUE);
        assertSame(second, shown(EditActivity.imageView2));
        // The second crop, request 7, fills only imageView2 and leaves the first slot's bitmap in
        // place.
        assertSame(first, shown(EditActivity.imageView1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rightflip).getVisibility());
    }

    @Test
    public void flipAndSaveRefuseUntilBothPhotosAreIn() {
        // Each button is checked with no photos, then with one. ShadowToast.reset before each
        // click makes the latest toast come from that click.
        EditActivity activity = startEditor();
        activity.findViewById(R.id.btn_flip).performClick();
        assertEquals("please select image first", ShadowToast.getTextOfLatestToast());
        putPhoto(activity, R.id.imgglry1, Color.RED);
        ShadowToast.reset();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("please select image first", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.btn_flip).performClick();
        assertEquals("please select image first", ShadowToast.getTextOfLatestToast());
        // Refused saves store no capture.
        assertNull(EditActivity.savedBitmap);
        ShadowToast.reset();
        activity.findViewById(R.id.rightflip).performClick();
        assertEquals("please select image first", ShadowToast.getTextOfLatestToast());
        // The refused mirror leaves the rotation at its start value of 0.
        assertEquals(0f, EditActivity.imageView2.getRotationY(), 0f);
    }

    @Test
    public void mirrorTurnsEachPhotoOverAndBack() {
        EditActivity activity = startEditor();
        putPhoto(activity, R.id.imgglry1, Color.RED);
        putPhoto(activity, R.id.imgglry2, Color.BLUE);
        // Each mirror tap adds 180 to rotationY rather than toggling, so one tap gives 180 and two
        // give 360, which looks the same as 0.
        activity.findViewById(R.id.leftflip).performClick();
        assertEquals(180f, EditActivity.imageView1.getRotationY(), 0f);
        activity.findViewById(R.id.rightflip).performClick();
        activity.findViewById(R.id.rightflip).performClick();
        assertEquals(360f, EditActivity.imageView2.getRotationY(), 0f);
    }

    @Test
    public void swapExchangesThePhotosAndBack() {
        EditActivity activity = startEditor();
        Bitmap first = putPhoto(activity, R.id.imgglry1, Color.RED);
        Bitmap second = putPhoto(activity, R.id.imgglry2, Color.BLUE);
        // The swap moves the two bitmap objects between the views; assertSame shows no copies are
        // made, and a second swap puts them back.
        activity.findViewById(R.id.btn_flip).performClick();
        assertSame(second, shown(EditActivity.imageView1));
        assertSame(first, shown(EditActivity.imageView2));
        activity.findViewById(R.id.btn_flip).performClick();
        assertSame(first, shown(EditActivity.imageView1));
        assertSame(second, shown(EditActivity.imageView2));
    }

    @Test
    public void saveCapturesThePictureAndOpensSaveActivity() {
        EditActivity activity = startEditor();
        putPhoto(activity, R.id.imgglry1, Color.RED);
        putPhoto(activity, R.id.imgglry2, Color.BLUE);
        // Lets mainframlayout finish layout so it has a size when the save captures it.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_save).performClick();
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        View picture = activity.findViewById(R.id.mainframlayout);
        Bitmap capture = EditActivity.savedBitmap;
        // The capture is exactly the size of mainframlayout.
        assertEquals(picture.getWidth(), capture.getWidth());
        assertEquals(picture.getHeight(), capture.getHeight());
        // After the save the first gallery button is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.imgglry1).getVisibility());
        // The photos show through the frame's middle; its border lies over them.
        int middle = capture.getHeight() / 2;
        // The left photo covers the quarter-width point and the right photo the three-quarter
        // point, both on the middle row; x = 1 falls on the frame border.
        assertEquals(Color.RED, capture.getPixel(capture.getWidth() / 4, middle));
        assertEquals(Color.BLUE, capture.getPixel(capture.getWidth() * 3 / 4, middle));
        assertNotEquals(Color.RED, capture.getPixel(1, middle));
        SaveActivity saveActivity = Robolectric.buildActivity(SaveActivity.class, save).setup().get();
        // SaveActivity shows the very object stored in EditActivity.savedBitmap.
        assertSame(capture, shown((ImageView) saveActivity.findViewById(R.id.img_frame1)));
    }

    /** Two fingers 2 * half apart, level at y 100 around x 100. */
    private static MotionEvent twoFingers(int action, float half) {
        // Default PointerProperties ids are 0, so the second pointer gets id 1 to keep the two
        // pointers distinct.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100 - half;
        at[1].x = 100 + half;
        at[0].y = at[1].y = 100;
        // Arguments: down time 0, event time 20, action, 2 pointers, ids, coordinates, then zeroes
        // and ones for meta state, buttons, precision, device, edge flags, source and flags.
        return MotionEvent.obtain(0, 20, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragMovesAndPinchZoomsAPhoto() {
        EditActivity activity = startEditor();
        putPhoto(activity, R.id.imgglry1, Color.RED);
        ImageView photo = EditActivity.imageView1;
        // A one-finger drag from (10, 10) to (30, 15) must shift the image matrix by (20, 5).
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 15, 0));
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        assertEquals(20f, values[Matrix.MTRANS_X], 0f);
        assertEquals(5f, values[Matrix.MTRANS_Y], 0f);
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the index bits marks the second
        // finger as the one going down.
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 20));
        // The fingers spread from 40 apart (half 20) to 80 apart (half 40), so the scale is 80 /
        // 40 = 2 on both axes.
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 40));
        photo.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(2f, values[Matrix.MSCALE_Y], 0.001f);
    }
}

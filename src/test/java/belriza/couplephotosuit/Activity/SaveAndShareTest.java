/*
 * Covers saving from SaveActivity and sharing from ShareActivity: the JPEG written under external
 * storage, the failed write, the share chooser with a FileProvider Uri, and the home button that
 * leads to MainActivity's rating dialog. setUp stores a 120 x 80 red bitmap in
 * EditActivity.savedBitmap and sets the two rating statics, so values left by earlier tests don't
 * decide the result. saveAndOpenShare is the shared route: it saves, checks that ShareActivity is
 * the next screen, and builds it.
 */
package belriza.couplephotosuit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import belriza.couplephotosuit.MainActivity;
import belriza.couplephotosuit.R;
import unnamed.StorageConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndShareTest {

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        EditActivity.savedBitmap = photo;
        // The rating check starts off, so the dialog in homeAfterSaveRunsTheRatingCheck can only
        // come from the save-and-home path.
        MainActivity.shouldCheckRating = false;
        StorageConfig.rateDialogEnabled = true;
    }

    /** Saves through SaveActivity and returns the ShareActivity that it starts. */
    private ShareActivity saveAndOpenShare() {
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        save.findViewById(R.id.btn_save1).performClick();
        Intent next = shadowOf(save).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShareActivity.class, next).setup().get();
    }

    @Test
    public void saveWritesJpegOfThePictureAndOpensShare() {
        saveAndOpenShare();
        // After a save, savedImagePath holds the file, which sits directly in imageFolder on
        // external storage.
        File file = new File(StorageConfig.savedImagePath);
        File folder = new File(Environment.getExternalStorageDirectory(), StorageConfig.imageFolder);
        assertEquals(folder.getAbsolutePath(), file.getParent());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the header, which gives the MIME type and size without decoding pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // The stored image matches SaveActivity's own static savedBitmap in both dimensions.
        assertEquals(SaveActivity.savedBitmap.getWidth(), bounds.outWidth);
        assertEquals(SaveActivity.savedBitmap.getHeight(), bounds.outHeight);
    }

    @Test
    public void failedWriteStaysOnTheSaveScreen() throws Exception {
        // A plain file where the image folder should be makes the write fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), StorageConfig.imageFolder).createNewFile());
        // Cleared so that the null check below shows the failed save recorded no path.
        StorageConfig.savedImagePath = null;
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        save.findViewById(R.id.btn_save1).performClick();
        // No activity starts; the user stays on the save screen with a toast.
        assertNull(shadowOf(save).getNextStartedActivity());
        assertNull(StorageConfig.savedImagePath);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheSavedFile() {
        ShareActivity share = saveAndOpenShare();
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose stream Uri has the app's FileProvider
        // authority and ends in the saved file's name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("belriza.couplephotosuit.fileprovider", stream.getAuthority());
        assertEquals(new File(StorageConfig.savedImagePath).getName(), stream.getLastPathSegment());
    }

    @Test
    public void homeAfterSaveRunsTheRatingCheck() {
        ShareActivity share = saveAndOpenShare();
        share.findViewById(R.id.btn_home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, home).setup();
        // Advances the main looper 200 ms so that work posted with a delay, such as the rating
        // dialog, gets to run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.rate_bar));
    }
}

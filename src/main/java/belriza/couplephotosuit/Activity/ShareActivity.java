/*
 * Shows the image saved at StorageConfig.savedImagePath, shares that file as a content URI with
 * StorageConfig.shareMessage, or returns to MainActivity. Opening the screen sets
 * MainActivity.shouldCheckRating. The home button brings back the existing start screen rather
 * than stacking a new one.
 */
package belriza.couplephotosuit.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import belriza.couplephotosuit.MainActivity;
import belriza.couplephotosuit.R;

import unnamed.BaseActivity;
import unnamed.StorageConfig;

/**
 * Shows the picture just saved at StorageConfig.savedImagePath, shares that file, and leads home
 * to the start screen.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // A picture has been saved: the start screen runs its rating check when the user is back.
        MainActivity.shouldCheckRating = true;
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(StorageConfig.savedImagePath));
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share) {
            // The authority must match a FileProvider declared in the manifest as the package name
            // plus ".fileprovider". A path outside that provider's configured folders makes
            // getUriForFile throw IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(StorageConfig.savedImagePath));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, StorageConfig.shareMessage);
            // Without this flag the receiving app could not open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Image using"));
        } else {
            Intent home = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, CLEAR_TOP finishes everything above it, and
            // SINGLE_TOP hands the intent to that instance through onNewIntent instead of
            // recreating it.
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(home);
            finish();
        }
    }
}

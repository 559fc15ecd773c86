package belriza.couplephotosuit.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import belriza.couplephotosuit.R;

import unnamed.CropHelper;
import unnamed.CropView;
import unnamed.BaseActivity;

/**
 * The Type CropImgActivity.
 */
public class CropImgActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The photo being cropped, scaled to fit the screen.
     */
    private Bitmap bitmap;
    /**
     * The view that shows the photo and records the trace.
     */
    private CropView cropView;
    /**
     * The crop helper.
     */
    CropHelper cropHelper;
    /**
     * The layout that holds the crop view.
     */
    private RelativeLayout cropLayout;
    /**
     * The reset button.
     */
    private LinearLayout resetLayout;
    /**
     * The done button.
     */
    private LinearLayout doneLayout;
    /**
     * The close button.
     */
    private RelativeLayout closeLayout;
    /**
     * The close button's image.
     */
    private ImageView closeImage;
    /**
     * The view that shows the cropped result.
     */
    private ImageView imageView;
    /**
     * The photo's height after scaling.
     */
    private int imageHeight;
    /**
     * The photo's width after scaling.
     */
    private int imageWidth;
    /**
     * The screen's width in px.
     */
    private int screenWidth;
    /**
     * The screen's height in px.
     */
    private int screenHeight;
    /**
     * The layout that Done captures.
     */
    private RelativeLayout rootLayout;
    /**
     * The Rotate layout.
     */
    private LinearLayout rotateLayout;
    /**
     * The Rotation.
     */
    int rotation = 0;
    private InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;

    @Override
    public void onResume() {
        super.onResume();
        loadAd();
        setupCropView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);
        loadAd();
        cropHelper = new CropHelper(this);
        // The bitmap comes from EditActivity.pendingBitmap, so the caller must assign it before
        // starting this activity; a null value fails at the getWidth() call below.
        bitmap = EditActivity.pendingBitmap;
        initViews();
        setupCropView();
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        float density = getResources().getDisplayMetrics().density;
        // The usable area is the screen minus 1dp of width and 60dp of height. For example, at
        // density 3.0 on a 1080x2220 screen the limits are 1077x2040.
        int maxWidth = screenWidth - (int) density;
        int maxHeight = screenHeight - (int) (density * 60.0f);
        // Shrink or enlarge the image step by step so it fits the screen
        if (imageWidth >= maxWidth || imageHeight >= maxHeight) {
            // The image shrinks by 10% per step, truncated, until both sides fit. For example,
            // 3000x4000 against 1077x2040 takes ten steps and ends at 1044x1392. If a side only
            // equals its limit, the loop never runs and the size stays as it is.
            while (imageWidth > maxWidth || imageHeight > maxHeight) {
                imageWidth = (int) (imageWidth * 0.9d);
                imageHeight = (int) (imageHeight * 0.9d);
                System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
            System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
            // Returning here skips the enlarge loop, so an image is only ever shrunk or grown,
            // never both.
            return;
        }
        // A smaller image grows by 10% per step until its width reaches maxWidth - 20 or its
        // height reaches maxHeight, or the next step would pass either limit. For example, 500x400
        // becomes 1069x854 against 1077x2040.
        while (true) {
            if (imageWidth >= maxWidth - 20) {
                break;
            }
            if (imageHeight >= maxHeight) {
                break;
            }
            if ((int) (imageWidth * 1.1d) > maxWidth || (int) (imageHeight * 1.1d) > maxHeight) {
                break;
            }
            imageWidth = (int) (imageWidth * 1.1d);
            imageHeight = (int) (imageHeight * 1.1d);
            System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
        }
        bitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
        System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
    }

    /**
     * Init views.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {
        cropLayout = findViewById(R.id.crop_it);
        resetLayout = findViewById(R.id.reset);
        resetLayout.setOnClickListener(this);
        doneLayout = findViewById(R.id.done);
        doneLayout.setOnClickListener(this);
        closeLayout = findViewById(R.id.closeView);
        closeLayout.setOnClickListener(this);
        closeImage = findViewById(R.id.CloseView);
        imageView = findViewById(R.id.our_image);
        rotateLayout = findViewById(R.id.rotate);
        rotateLayout.setOnClickListener(this);
        rootLayout = findViewById(R.id.rootRelative);
        // The root stays hidden until Done makes it visible for the capture.
        rootLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.closeView) {
            closeLayout.setVisibility(View.GONE);
        } else if (id == R.id.done) {
            rootLayout.setVisibility(View.VISIBLE);
            // CropView.points is a static list shared across CropView instances. When it is empty,
            // nothing has been traced.
            if (CropView.points.size() == 0) {
                Snackbar snackbar = Snackbar.make(rootLayout, "Please Crop it", Snackbar.LENGTH_SHORT);
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbar.show();
                return;
            }

            boolean keepInside = CropView.shouldKeepInside();
            System.out.println("boolean_value" + keepInside);
            // The cropped result must be in imageView before applyCrop, because the save path
            // captures rootLayout as it is drawn.
            cropImage(keepInside);
            applyCrop();

        } else if (id == R.id.reset) {
            imageView.setImageBitmap(null);
            setupCropView();
        } else if (id == R.id.rotate) {
            // The angle is fixed at 90 rather than accumulated. Each tap turns the already rotated
            // bitmap by another 90 degrees and swaps its width and height.
            rotation = 90;
            bitmap = rotateBitmap(bitmap, rotation);
            imageView.setImageBitmap(null);
            setupCropView();
        }
    }

    private void applyCrop() {
        showInterstitial();
    }

    /**
     * Capture view bitmap.
     *
     * @param view the view
     * @return the bitmap
     */
    private Bitmap captureView(View view) {
        // The view must already be laid out. A width or height of 0 makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        Bitmap capture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(capture));
        return capture;
    }

    /**
     * Rotate bitmap.
     *
     * @param bitmap  the source bitmap
     * @param degrees the rotation in degrees
     * @return the bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Setup crop view.
     */
    private void setupCropView() {
        // The crop area is sized to the current bitmap, and the new CropView replaces the previous
        // one in cropLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        layoutParams.height = bitmap.getHeight();
        layoutParams.width = bitmap.getWidth();
        cropLayout.setLayoutParams(layoutParams);
        cropLayout.removeView(cropView);
        cropView = new CropView(this, bitmap);
        cropLayout.addView(cropView);
    }

    public void cropImage(boolean keepInside) {
        System.out.println("ImageCrop=-=-=-=-=-");
        // The output canvas is screen-sized, not bitmap-sized, and the bitmap is drawn at the
        // origin.
        Bitmap cropped = Bitmap.createBitmap(screenWidth, screenHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(cropped);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(40.0f, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        Path path = new Path();
        // The path starts at the first traced point and then follows the rest.
        for (int i = 0; i < CropView.points.size(); i++) {
            if (i == 0) {
                path.moveTo(CropView.points.get(i).x, CropView.points.get(i).y);
            }
            path.lineTo(CropView.points.get(i).x, CropView.points.get(i).y);
        }
        System.out.println("points" + CropView.points.size());
        // The blurred path has to be drawn before the transfer mode is set. SRC_IN keeps the
        // bitmap only where this mask has alpha, and SRC_OUT keeps it only outside the mask.
        canvas.drawPath(path, paint);
        if (keepInside) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        imageView.setImageBitmap(cropped);
    }

    private void loadAd() {
        // This runs from both onCreate and onResume, so each resume replaces the ad object and its
        // listener.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intertial_2));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("TAG", "Interstitial ad dismissed.");
                // When an ad is shown, saving waits until the user dismisses it.
                saveAndFinish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });
        interstitialAd.loadAd();
    }

    private void showInterstitial() {
        // With no loaded ad, saving happens at once. A load error therefore still reaches
        // saveAndFinish through this branch.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Show the ad
            interstitialAd.show();
        } else {
            saveAndFinish();
        }
    }

    private void saveAndFinish() {
        progressDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");
        // The whole rootLayout is captured, not just the image, and it replaces the bitmap
        // EditActivity handed in.
        EditActivity.pendingBitmap = captureView(rootLayout);
        startActivity(new Intent(this, EraseActivity.class));
        imageView.setImageBitmap(null);
        setupCropView();
        progressDialog.dismiss();
        // EditActivity only handles results equal to RESULT_OK, so without this line the crop is
        // ignored there.
        setResult(RESULT_OK);
        finish();
    }
}

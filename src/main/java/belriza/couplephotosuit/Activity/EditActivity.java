/*
 * Builds a two-photo collage screen. A photo is picked from the media store, handed to
 * CropImgActivity through the static pendingBitmap, and read back from the same field when the
 * crop returns. Each cropped photo goes into one of two draggable image views inside mainLayout,
 * with a chosen asset frame above and a chosen background behind. Save captures mainLayout into
 * the static savedBitmap and opens SaveActivity. The static bitmaps outlive this instance, so both
 * back paths clear them.
 */
package belriza.couplephotosuit.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import belriza.couplephotosuit.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.BgAdapter;
import unnamed.FrameAdapter;
import unnamed.AdapterClickListener;
import unnamed.AdapterSelectListener;
import unnamed.ImageTouchListener;
import unnamed.BaseActivity;

/**
 * The Type EditActivity.
 */
public class EditActivity extends BaseActivity implements View.OnClickListener, AdapterClickListener, AdapterSelectListener {
    public static ImageView imageView1, imageView2, galleryButton1, galleryButton2;

    /**
     * Set before each crop launch but not read anywhere in the code shown here.
     */
    public static boolean cropPending = false;

    public static Uri selectedUri;
    /**
     * Shared with CropImgActivity. It holds the picked photo on the way into the crop, and the
     * captured crop result on the way back.
     */
    public static Bitmap pendingBitmap;
    ImageView flipButton, frameButton, leftFlipButton, rightFlipButton, frameImage, bgImageView, saveButton, backButton;
    LinearLayout optionsLayout, backBgLayout, bottomLayout;
    FrameLayout frameContainer, mainLayout;
    RecyclerView frameList, bgList;
    BgAdapter bgAdapter;
    FrameAdapter frameAdapter;
    ArrayList<String> bgPaths;
    ArrayList<String> framePaths;
    int leftRotation = 0;
    int rightRotation = 0;
    boolean pickingFirst = false, pickingSecond = false;
    boolean editing = false;
    boolean showingFirst = true;

    /**
     * Read by SaveActivity after saveImage fills it and starts that activity.
     */
    public static Bitmap savedBitmap;
    /**
     * secondBitmap belongs to imageView1 (request 6) and firstBitmap to imageView2 (request 7), so
     * the names are the reverse of the views.
     */
    private static Bitmap firstBitmap, secondBitmap;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_display_image);
        // Must come before loadInterstitial, which calls loadAd on this field and would throw on
        // null.
        this.adManager = createAdManager();
        loadInterstitial();

        // The asset loaders below use bgList, frameList and frameImage, so the views must be bound
        // first.
        initViews();

        loadBgAssets("bg");   // Always load background options
        loadFrameAssets("frame"); // Load frames from the "frame" directory

        // Each loadFrameAssets call builds a new list and a new adapter. This later call therefore
        // decides which frames the list finally shows and which frame is drawn first.
        if (FirstActivity.useBackground) {
            backBgLayout.setVisibility(View.GONE);
            loadFrameAssets("with_bg"); // Load from "with_bg" directory if background is used
        } else {
            loadFrameAssets("frame"); // Load from "frame" directory if no background option is selected
        }
        frameButton.setOnClickListener(this);
        backBgLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        galleryButton1.setOnClickListener(this);
        galleryButton2.setOnClickListener(this);
    }

    /**
     * Fills bgPaths with asset paths of the form "directory/name" and gives them to a new
     * horizontal adapter. If listing fails, the adapter receives an empty list.
     */
    private void loadBgAssets(String directory) {
        bgPaths = new ArrayList<>();
        bgPaths.clear();
        try {
            // Get all file names in the given directory of assets
            String[] files = getResources().getAssets().list(directory);
            if (files != null) {
                for (String fileName : files) {
                    // Add full path to the asset file
                    bgPaths.add(directory + "/" + fileName);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Setup RecyclerView with the updated bgPaths list
        bgList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        bgList.setItemAnimator(new DefaultItemAnimator());
        bgAdapter = new BgAdapter(this, bgPaths, this);
        bgList.setAdapter(bgAdapter);
    }
    /**
     * Does the same for frames, then draws the first listed frame as the default.
     */
    private void loadFrameAssets(String directory) {
        framePaths = new ArrayList<>();
        framePaths.clear();

        try {
            // Get all file names in the specified directory of assets
            String[] files = getResources().getAssets().list(directory);
            if (files != null) {
                for (String fileName : files) {
                    // Add full path to the asset file
                    framePaths.add(directory + "/" + fileName);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Setup RecyclerView with the updated framePaths list
        frameList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        frameList.setItemAnimator(new DefaultItemAnimator());
        frameAdapter = new FrameAdapter(this, framePaths, this);
        frameList.setAdapter(frameAdapter);
        // If the directory lists no files, get(0) throws IndexOutOfBoundsException, which the
        // IOException handler below does not catch.
        try (InputStream is = getAssets().open(framePaths.get(0))) {
            // Load and set the default frame image
            frameImage.setImageBitmap(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void initViews() {
        frameImage = findViewById(R.id.img_frame);

        imageView1 = findViewById(R.id.img1);
        imageView1.setOnTouchListener(new ImageTouchListener());

        imageView2 = findViewById(R.id.img2);
        imageView2.setOnTouchListener(new ImageTouchListener());

        bgImageView = findViewById(R.id.bgimageview);
        bgImageView.setBackgroundColor(Color.WHITE);

        // Tapping the background closes the options panel, whichever list it is showing.
        bgImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsLayout.setVisibility(View.GONE);
            }
        });

        flipButton = findViewById(R.id.btn_flip);
        leftFlipButton = findViewById(R.id.leftflip);
        leftFlipButton.setOnClickListener(this);
        // Both flip buttons stay hidden until the matching crop result arrives in
        // onActivityResult.
        leftFlipButton.setVisibility(View.GONE);

        rightFlipButton = findViewById(R.id.rightflip);
        rightFlipButton.setOnClickListener(this);
        rightFlipButton.setVisibility(View.GONE);

        galleryButton1 = findViewById(R.id.imgglry1);
        galleryButton2 = findViewById(R.id.imgglry2);

        optionsLayout = findViewById(R.id.linearlayout);
        bottomLayout = findViewById(R.id.ll);
        frameContainer = findViewById(R.id.framelayout);
        mainLayout = findViewById(R.id.mainframlayout);
        frameList = findViewById(R.id.framelistview);
        bgList = findViewById(R.id.bglistview);
        optionsLayout.setVisibility(View.GONE);
        frameButton = findViewById(R.id.frame);
        backBgLayout = findViewById(R.id.backbg);
        backButton = findViewById(R.id.ic_back);
        saveButton = findViewById(R.id.btn_save);
    }

    /**
     * Frame click.
     *
     * @param i the frame index
     */
    @Override
    public void onFrameClick(int i) {
        // The index comes from the adapter and is used directly against the framePaths list built
        // most recently.
        try (InputStream is = getAssets().open(framePaths.get(i))) {
            frameImage.setImageBitmap(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // These fields are static, so without clearing them a later EditActivity would start as if
        // both photos were already chosen.
        firstBitmap = null;
        secondBitmap = null;
        super.onBackPressed();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            // backbg and frame share optionsLayout: each one shows its own list and hides the
            // other.
            case R.id.backbg:
                optionsLayout.setVisibility(View.VISIBLE);
                bgList.setVisibility(View.VISIBLE);
                frameList.setVisibility(View.GONE);
                return;
            case R.id.btn_flip:
                // Both photos are needed. Each press toggles showingFirst. When it is true,
                // imageView1 gets firstBitmap, which undoes the layout set by the crop results.
                // When it is false, the photos go back to the views they were cropped for.
                if (firstBitmap != null && secondBitmap != null) {
                    if (showingFirst) {
                        // Display firstBitmap on imageView1 and secondBitmap on imageView2
                        imageView1.setImageBitmap(firstBitmap);
                        imageView2.setImageBitmap(secondBitmap);
                        showingFirst = !showingFirst; // Update the flag
                    } else {
                        // Display secondBitmap on imageView1 and firstBitmap on imageView2
                        imageView1.setImageBitmap(secondBitmap);
                        imageView2.setImageBitmap(firstBitmap);
                        showingFirst = !showingFirst; // Update the flag
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please select image first", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.btn_save:
                // A save with only one photo chosen is refused with a toast.
                if (firstBitmap == null || secondBitmap == null) {
                    Toast.makeText(getApplicationContext(), "please select image first", Toast.LENGTH_SHORT).show();
                } else {
                    saveImage();
                }
                return;
            case R.id.frame:
                optionsLayout.setVisibility(View.VISIBLE);
                frameList.setVisibility(View.VISIBLE);
                bgList.setVisibility(View.GONE);
                return;
            // Clears the static bitmaps for the same reason as onBackPressed, then leaves the
            // screen.
            case R.id.ic_back:
                firstBitmap = null;
                secondBitmap = null;
                super.onBackPressed();
                finish();
                return;
            case R.id.imgglry1:
                // These flags tell onActivityResult which view the next picked image is for.
                pickingFirst = true;
                pickingSecond = false;
                pickImage();
                return;
            case R.id.imgglry2:
                pickingSecond = true;
                pickingFirst = false;
                pickImage();
                return;
            case R.id.leftflip:
                // Checks secondBitmap because that is the photo shown in imageView1.
                if (secondBitmap == null) {
                    Toast.makeText(getApplicationContext(), "please select image first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Adds 180 to the Y rotation on each press. For example, 0 becomes 180, which
                // shows the view mirrored, and 360 shows it unmirrored again.
                leftRotation += 180;
                imageView1.setRotationY(leftRotation);
                return;
            case R.id.rightflip:
                if (firstBitmap == null) {
                    Toast.makeText(getApplicationContext(), "please select image first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks firstBitmap because that is the photo shown in imageView2.
                rightRotation += 180;
                imageView2.setRotationY(rightRotation);
                return;
            default:
                return;
        }
    }

    /**
     * Pick image.
     */
    private void pickImage() {
        // Pick an image from the media store
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 marks a gallery pick. Codes 6 and 7 are the crop launches for the two
        // views.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and crops change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode != 1) {
            switch (requestCode) {
                case 6: // Cropped image for imageView1
                    // CropImgActivity replaces pendingBitmap with its captured result before it
                    // finishes with RESULT_OK, so this is the cropped image.
                    secondBitmap = pendingBitmap;
                    imageView1.setImageBitmap(secondBitmap);
                    // Each crop result gets a new touch listener on its view.
                    imageView1.setOnTouchListener(new ImageTouchListener());
                    leftFlipButton.setVisibility(View.VISIBLE);
                    // Opens the options panel with both of its lists hidden.
                    optionsLayout.setVisibility(View.VISIBLE);
                    bgList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);

                    break;
                case 7: // Cropped image for imageView2
                    firstBitmap = pendingBitmap;
                    imageView2.setImageBitmap(firstBitmap);
                    imageView2.setOnTouchListener(new ImageTouchListener());
                    rightFlipButton.setVisibility(View.VISIBLE);
                    optionsLayout.setVisibility(View.VISIBLE);
                    bgList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);

                    break;
            }
        } else { // Action request after selecting an image
            // getData is the content URI of the chosen image. The bitmap is decoded from it at
            // full size.
            selectedUri = intent.getData();
            if (pickingFirst) {
                // Load the picked image and crop it for imageView1
                try {
                    cropPending = true;
                    // CropImgActivity reads pendingBitmap in its onCreate, so it must be set
                    // before the crop activity starts.
                    pendingBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri);
                    Intent cropIntent = new Intent(this, CropImgActivity.class);
                    startActivityForResult(cropIntent, 6); // Start Crop Activity, expect result
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (pickingSecond) {
                // Load the picked image and crop it for imageView2
                try {
                    cropPending = true;
                    pendingBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri);
                    Intent cropIntent = new Intent(this, CropImgActivity.class);
                    startActivityForResult(cropIntent, 7); // Start Crop Activity, expect result
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveImage() {
        // The int overload of setAlpha sets image opacity on a 0 to 255 scale, so 255 draws the
        // frame fully opaque.
        this.frameImage.setAlpha(255);
        // The controls are hidden so the capture excludes them, and they stay hidden after
        // saving.
        this.optionsLayout.setVisibility(View.GONE);
        this.galleryButton1.setVisibility(View.GONE);
        this.galleryButton2.setVisibility(View.GONE);
        this.leftFlipButton.setVisibility(View.GONE);
        this.rightFlipButton.setVisibility(View.GONE);
        // The capture takes mainLayout at its current laid-out size, with the hidden controls left
        // out.
        savedBitmap = captureView(this.mainLayout);
        startActivity(new Intent(this, SaveActivity.class));
        // The ad is shown only if one has finished loading. Otherwise saving goes ahead without
        // one.
        showInterstitial();
    }

    private Bitmap captureView(View view) {
        // The capture matches the view's current size. A view not yet laid out has zero width, and
        // createBitmap rejects that with IllegalArgumentException.
        Bitmap capture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(capture));
        return capture;
    }

    /**
     * Bg image click.
     *
     * @param i the background index
     */
    @Override
    public void onBgClick(int i) {
        // Index 0 clears the background image and leaves the white background color set in
        // initViews. Any other index is decoded from bgPaths.
        if (i == 0) {
            bgImageView.setImageBitmap(null);
        } else {
            try (InputStream is = getAssets().open(bgPaths.get(i))) {
                bgImageView.setImageBitmap(BitmapFactory.decodeStream(is));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private InterstitialAd adManager;
    private ArrayList<View> viewList = new ArrayList<View>();

    private InterstitialAd createAdManager() {
        InterstitialAd adManager = new InterstitialAd(this);
        adManager.setAdUnitId(getString(R.string.interstitial_full_screen));
        adManager.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
            }

            // An interstitial is shown once, so closing it starts loading the next one for a later
            // save.
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        return adManager;
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adManager.loadAd(adRequest);
    }

    private void showInterstitial() {
        if (adManager != null && adManager.isLoaded()) {
            adManager.show();
        }
    }

}

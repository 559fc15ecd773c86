/*
 * Runs the main menu screen: it reports the first install once, fills a three-column grid of
 * promoted apps from a cached JSON response or a fresh fetch, and routes the start button through
 * an interstitial ad before the home screen. Startup runs in order: the ad is requested, the
 * install is tracked, the views are bound, and then checkSplashTime chooses between the cache and
 * the network. A successful fetch stores the response, stamps the time and calls checkSplashTime
 * again, which then reads the new cache. The static lists and the StorageConfig links are filled
 * here and read by the grid adapter and the menu actions.
 */
package belriza.couplephotosuit;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import belriza.couplephotosuit.SplashExit7.BackActivity;
import belriza.couplephotosuit.SplashExit7.HomeActivity;
import belriza.couplephotosuit.SplashExit7.WebActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StorageConfig;
import unnamed.ApiClient;
import unnamed.PreferenceStore;
import unnamed.InstallReportTask;
import unnamed.MoreAppsAdapter;
import unnamed.BaseActivity;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    ImageView startButton;
    ImageView moreAppsButton;
    int pendingIndex = 0;
    private String gmValue;
    static SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    /**
     * Set true once the cached response holds at least one app entry.
     */
    private boolean hasRemoteData = false;
    /**
     * Raw milliseconds between now and the last stored fetch time.
     */
    private long elapsedMillis = 0;
    /**
     * Set by the fetch callback so that an empty "data" array in a fresh response does not start
     * another fetch from loadSplashData, which would otherwise loop.
     */
    private boolean responseReceived = false;
    /**
     * Whole hours since the last fetch, truncated toward zero, so 5 h 59 min counts as 5.
     */
    private int elapsedHours = 0;
    PreferenceStore preferenceStore;
    public static ArrayList<String> moreAppItems = new ArrayList<>();
    /**
     * Parallel lists: index i in each of the three lists refers to the same entry, and
     * loadSplashData clears and refills all three together.
     */
    public static ArrayList<String> photoIconUrls = new ArrayList<>();
    public static ArrayList<String> photoNames = new ArrayList<>();
    public static ArrayList<String> photoLinks = new ArrayList<>();

    RecyclerView moreAppsGrid;
    /**
     * Cycles through 1 to 5 in checkRatingDialog; the dialog is offered only when it reads 1.
     */
    static int dialogCount;
    /**
     * onResume runs the rating check only while this is true.
     */
    public static boolean shouldCheckRating = false;
    /**
     * trackInstall writes the initial "gm" value only while this is 0.
     */
    int startupStage = 0;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Requested early so the ad may be ready by the time the start button is tapped.
        loadInterstitialAd();
        moreAppItems.clear();
        preferenceStore = PreferenceStore.getInstance(this);

        String appName = getResources().getString(R.string.app_name);
        trackInstall(appName);
        pendingIndex = 0;
        // Must run before checkSplashTime, because loadSplashData sets the adapter on moreAppsGrid
        // and would hit a null view if the grid were not yet bound.
        setupViews();
        checkSplashTime();
    }

    private void setupViews() {
        this.startButton = findViewById(R.id.iv_start);
        this.startButton.setOnClickListener(this);
        this.moreAppsButton = findViewById(R.id.iv_moreapps);
        this.moreAppsButton.setOnClickListener(this);
        this.moreAppsGrid = findViewById(R.id.grid_More_Apps);
        // Three columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        this.moreAppsGrid.setLayoutManager(layoutManager);
    }

    /**
     * The "gm" preference records install reporting: missing becomes "0", "0" sends the report and
     * becomes "1", and "1" does nothing. Offline launches leave it at "0", so the report is
     * retried on a later launch.
     */
    private void trackInstall(String appName) {
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gmValue = prefs.getString("gm", "");

        if (startupStage == 0 && gmValue.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            // Re-read so gmValue reflects the "0" just committed and the check below sends the
            // report on this same launch.
            gmValue = prefs.getString("gm", "");
        }

        if (isNetworkAvailable()) {
            try {
                if (gmValue.equals("0")) {
                    // If execute throws, the catch below swallows it before "gm" is set to "1", so
                    // the report is tried again next time.
                    new InstallReportTask(getApplicationContext()).execute(appName);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Both times go through the same format, so they compare at one-second precision. Example:
     * saved "01-01-2020 10:00:00" and now 15:59:59 gives 21,599,000 ms, which is 5 hours, so the
     * cache is used; at 16:00:00 it is 6 hours and a fetch starts when online. A missing or
     * unparseable saved time sets the hours to 0, so the cache path runs and fetches only if the
     * cache is empty.
     */
    private void checkSplashTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTimeStr = df.format(c.getTime());
        String savedTimeStr = this.preferenceStore.getString("time_of_get_app_splash");
        try {
            Date currentDate = df.parse(currentTimeStr);
            Date savedDate = df.parse(savedTimeStr);
            long timeDiff = currentDate.getTime() - savedDate.getTime();
            this.elapsedMillis = timeDiff;
            this.elapsedHours = (int) (timeDiff / 3600000);
        } catch (Exception e) {
            e.printStackTrace();
            this.elapsedHours = 0;
        }
        // A negative gap, which happens when the clock has moved back, is treated like an expired
        // cache.
        if (this.elapsedHours < 0 || this.elapsedHours >= 6) {
            if (isNetworkAvailable()) {
                fetchSplashJson();
            } else {
                loadSplashData();
            }
        } else {
            loadSplashData();
        }
    }

    /**
     * Parses the cached response into the static lists and the grid. The account and privacy links
     * are replaced only when the response carries non-empty values, so the existing StorageConfig
     * values stay otherwise.
     */
    private void loadSplashData() {
        String savedJson = this.preferenceStore.getString("splash1_json");
        if (!TextUtils.isEmpty(savedJson)) {
            try {
                JSONObject root = new JSONObject(savedJson);
                if (root.optString("ac_link") != null && !TextUtils.isEmpty(root.optString("ac_link"))) {
                    StorageConfig.accountLink = root.optString("ac_link");
                }
                if (root.optString("privacy_link") != null && !TextUtils.isEmpty(root.optString("privacy_link"))) {
                    StorageConfig.privacyLink = root.optString("privacy_link");
                }
                // Throws if "data" is missing or not an array; the catch below then leaves the
                // grid unchanged.
                JSONArray dataArray = root.getJSONArray("data");
                if (dataArray.length() != 0) {
                    this.hasRemoteData = true;
                    photoIconUrls.clear();
                    photoNames.clear();
                    photoLinks.clear();
                    // A missing field in any entry throws out of this loop, leaving the lists
                    // partly filled and no adapter set.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        String photo_name = obj.getString("application_name");
                        String photo_link = obj.getString("application_link");
                        String photo_icon = obj.getString("icon");
                        System.out.println("photo_name -" + photo_name);
                        System.out.println("photo_link -" + photo_link);
                        System.out.println("photo_icon -" + photo_icon);
                        Log.e(" data ", "photo_name -" + photo_name);
                        Log.e(" data ", "photo_link -" + photo_link);
                        Log.e(" data ", "photo_icon -" + photo_icon);
                        // Only the icon file name comes from the response; it is appended to a
                        // fixed image base URL.
                        photoIconUrls.add("http://appstore.example/images/" + photo_icon);
                        photoNames.add(photo_name);
                        photoLinks.add(photo_link);
                    }

                    final MoreAppsAdapter adapter = new MoreAppsAdapter(MainActivity.this, photoLinks, photoIconUrls, photoNames);
                    // This method can also be reached from the fetch callback started on a worker
                    // thread, so the adapter is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreAppsGrid.setAdapter(adapter);
                        }
                    });
                } else if (!this.responseReceived) {
                    fetchSplashJson();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No cached response yet, so fetch one.
            fetchSplashJson();
        }
    }

    /**
     * Requests "screen_7/" plus the app code on a new thread. On success the body is stored, then
     * the time is stamped, then checkSplashTime runs again. Because the time is saved first, the
     * recheck sees about 0 hours and parses the cache instead of fetching again. Failures are
     * ignored, and no retry happens until the next check.
     */
    private void fetchSplashJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.request("", "screen_7/" + StorageConfig.appCode, false, new ApiClient.Callback() {
                    @Override
                    public void onSuccess(int responseCode, String responseBody) {
                        responseReceived = true;
                        System.out.println("Response-" + responseBody);
                        System.out.println("Code-" + responseCode);
                        preferenceStore.putString("splash1_json", responseBody);
                        saveSplashTime();
                        checkSplashTime();
                    }

                    @Override
                    public void onFailure(int responseCode, String responseBody) {
                    }
                });
            }
        }).start();
    }

    /**
     * Uses the same pattern that checkSplashTime parses, so the stored string can be read back.
     */
    void saveSplashTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String timeStr = df.format(c.getTime());
        this.preferenceStore.putString("time_of_get_app_splash", timeStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start:
                // Goes through the interstitial; the home screen opens either right away or when
                // the ad is dismissed.
                showAdThenHome();
                break;
            case R.id.iv_moreapps:
                PopupMenu popup = new PopupMenu(this, v);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.more:
                                if (isNetworkAvailable()) {
                                    openAppLink();
                                } else {
                                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case R.id.privacy_policy:
                                if (isNetworkAvailable()) {
                                    startActivity(new Intent(getApplicationContext(), WebActivity.class));
                                } else {
                                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case R.id.share:
                                // From API 23 the storage permissions are requested at runtime
                                // before sharing; below that they are granted at install time.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    checkStoragePermission();
                                } else {
                                    shareImage();
                                }
                                break;
                            case R.id.rate:
                                openStoreListing();
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
                popup.inflate(R.menu.main_menu1);
                popup.show();
                break;
        }
    }

    private void openHomeScreen() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the store page for this package through a market URI. When no app handles that scheme,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    public void openStoreListing() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Decodes the bundled banner, writes it to the media store to get a content URI string, and
     * shares that URI with the configured message and developer name.
     */
    private void shareImage() {
        Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.banner);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                StorageConfig.shareMessage + " Created By :" + StorageConfig.developerName);
        // insertImage gives null when the media store can't take the image.
        String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(),
                original, null, null);
        if (imagePath == null) {
            Toast.makeText(this, "Image could not be shared", Toast.LENGTH_SHORT).show();
            return;
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    /**
     * Opens StorageConfig.accountLink, which loadSplashData may have replaced with the link from
     * the cached response.
     */
    private void openAppLink() {
        Uri uri = Uri.parse(StorageConfig.accountLink);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for read and write storage together and shares only when both are granted; a denial
     * ends silently.
     */
    public void checkStoragePermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            shareImage();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Shows the dialog when the stored count is 1, then advances the count while "isRated" is
     * true. Trace: 1 shows the dialog and stores 2; later resumes store 3, 4 and 5; at 5 the count
     * becomes 6, wraps to 1, and is stored; the next resume shows the dialog again, so it appears
     * every fifth resume. While "isRated" is false the count is not advanced.
     */
    private void checkRatingDialog() {
        dialogCount = StorageConfig.getInt(this, "dialog_count");
        Log.d("MainActivity", "onCreate: pref" + dialogCount);
        if (dialogCount == 1 && !isFinishing()) {
            Log.d("MainActivity", "onCreate: pref");
            // Delayed by 100 ms and checked again for finishing, since the activity may close in
            // the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        showRateDialog();
                    }
                }
            }, 100);
        }
        if (StorageConfig.getBoolean(MainActivity.this, "isRated")) {
            dialogCount++;
            if (dialogCount == 6) {
                dialogCount = 1;
            }
            StorageConfig.putInt(MainActivity.this, "dialog_count", dialogCount);
        }
    }

    public void showRateDialog() {
        final Dialog rateDialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        double height = metrics.heightPixels;
        double width = metrics.widthPixels;
        // Back cannot close the dialog; only the two handlers below dismiss it.
        rateDialog.setCancelable(false);
        rateDialog.getWindow().setBackgroundDrawableResource(R.color.black_trans);
        // Sized to the full real display, system bars included.
        rateDialog.getWindow().setLayout((int) (width * 1.0d), (int) (height * 1.0d));
        rateDialog.setContentView(R.layout.rate_dialog);
        ((SimpleRatingBar) rateDialog.findViewById(R.id.rate_bar)).setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Any rating change opens the store page and stops the dialog for the rest of the
                // process through the static flag.
                openStoreListing();
                StorageConfig.rateDialogEnabled = false;
                rateDialog.dismiss();
            }
        });
        rateDialog.findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the dialog for this process, clears "isRated" so the count stops
                // advancing, and resets the count to 1.
                StorageConfig.rateDialogEnabled = false;
                StorageConfig.putBoolean(MainActivity.this, "isRated", false);
                StorageConfig.putInt(MainActivity.this, "dialog_count", 1);
                rateDialog.cancel();
            }
        });
        // Once either handler has cleared this flag, later calls build the dialog but do not show
        // it.
        if (StorageConfig.rateDialogEnabled) {
            rateDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a new ad on each resume, replacing the instance, so an ad already shown is not
        // reused after returning from the home screen.
        loadInterstitialAd();
        if (shouldCheckRating) {
            checkRatingDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back opens BackActivity instead of finishing this screen.
        startActivity(new Intent(this, BackActivity.class));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // There is no active network when getActiveNetworkInfo returns null; connecting counts as
        // available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intertial_1));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TAG", "Interstitial ad dismissed.");
                // Navigation to the home screen happens here when an ad was shown, because
                // showAdThenHome does not open it in that case.
                openHomeScreen();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only logged; showAdThenHome then sees no loaded ad and opens the home screen
                // directly.
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });
        interstitialAd.loadAd();
    }

    private void showAdThenHome() {
        // A missing or not-yet-loaded ad skips straight to the home screen, so the start button
        // never waits on the ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            openHomeScreen();
        }
    }
}

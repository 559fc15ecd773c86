/*
 * Drives MainActivity against a local AppServer: the install report, the more-apps grid fetched
 * from the server and cached in PreferenceStore, the popup menu's links and share, the rating
 * dialog, and the back-press exit screen. setUp starts the server on a free port, points
 * ApiClient.baseUrl at it and clears the PreferenceStore singleton by reflection, so getInstance
 * builds a store on this test's application. Fetches and reports run off the main thread, so tests
 * either poll with waitFor while idling the main looper or drain the AsyncTask serial executor.
 * setOnline swaps the active network to switch between online and offline.
 */
package belriza.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import belriza.couplephotosuit.SplashExit7.BackActivity;
import belriza.couplephotosuit.SplashExit7.HomeActivity;
import belriza.couplephotosuit.SplashExit7.WebActivity;
import unnamed.ApiClient;
import unnamed.PreferenceStore;
import unnamed.StorageConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Lists the server returns: two apps versus one lets a test tell a fresh fetch (2) from a
     * cached list (1).
     */
    private static final String TWO_APPS = "{\"data\":["
            + "{\"application_name\":\"A\",\"application_link\":\"market://details?id=a\",\"icon\":\"a.png\"},"
            + "{\"application_name\":\"B\",\"application_link\":\"market://details?id=b\",\"icon\":\"b.png\"}]}";
    private static final String ONE_APP = "{\"data\":["
            + "{\"application_name\":\"C\",\"application_link\":\"market://details?id=c\",\"icon\":\"c.png\"}]}";

    private AppServer server;
    private Application application;
    private PreferenceStore store;
    private ConnectivityManager connectivity;
    /**
     * The default active network, kept so setOnline(true) can restore it.
     */
    private NetworkInfo network;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl reports the one chosen.
        server = AppServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        Field instance = PreferenceStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        application = RuntimeEnvironment.getApplication();
        store = PreferenceStore.getInstance(application);
        connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
        // Rating starts off so its dialog doesn't interfere with other checks; the rating tests
        // turn it on.
        MainActivity.shouldCheckRating = false;
        StorageConfig.rateDialogEnabled = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView.Adapter<?> grid(MainActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.grid_More_Apps)).getAdapter();
    }

    /** Polls a condition set by a worker thread, running the main looper, for up to 5 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 100 rounds of 50 ms, about 5 s, each idling the main looper so results posted
        // there get delivered; the final assert fails if the condition never held.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    /** Waits until the AsyncTasks queued so far (the install report) have run. */
    private static void drainAsyncTasks() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this countdown runs only after
        // every AsyncTask queued earlier has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private void setOnline(boolean online) {
        // A null active network is what the app sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    private static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickMenu(MainActivity activity, int itemId) {
        // The popup menu is opened from iv_moreapps, and the item is run by id as if it were
        // tapped.
        activity.findViewById(R.id.iv_moreapps).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startScreenShowsStartMenuAndGrid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_start).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_moreapps).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.grid_More_Apps);
        // The grid has a layout manager from the start; its adapter stays null until a list
        // arrives.
        assertNotNull(grid.getLayoutManager());
    }

    @Test
    public void installIsReportedOnceOnALaunchWithNetwork() throws Exception {
        // An offline launch sends nothing, the first online launch sends one report naming the
        // app, and a third launch sends none, so a sent report is remembered across launches.
        setOnline(false);
        launch();
        drainAsyncTasks();
        assertEquals(0, server.installs.size());

        setOnline(true);
        launch();
        drainAsyncTasks();
        assertEquals(1, server.installs.size());
        assertTrue(server.installs.get(0).contains(application.getString(R.string.app_name)));

        launch();
        drainAsyncTasks();
        assertEquals(1, server.installs.size());
    }

    @Test
    public void gridFillsFromServerOpensLinksAndIsReadFromCache() throws Exception {
        server.putList(StorageConfig.appCode, TWO_APPS);
        MainActivity activity = launch();
        // The grid gets its adapter once the server's two apps arrive; tapping item 1 opens that
        // app's link.
        waitFor(() -> grid(activity) != null);
        assertEquals(2, grid(activity).getItemCount());
        RecyclerView view = activity.findViewById(R.id.grid_More_Apps);
        ShadowLooper.idleMainLooper();
        view.getChildAt(1).performClick();
        assertEquals("market://details?id=b", nextStarted(activity).getDataString());

        // A second launch within 6 hours shows the cached list at once.
        server.putList(StorageConfig.appCode, ONE_APP);
        // The server now offers one app, yet the fresh launch already shows two without waiting,
        // so the list came from the cache.
        assertEquals(2, grid(launch()).getItemCount());
    }

    @Test
    public void cacheIsUsedUnderSixHoursAndRefetchedFromSixOrWhenInTheFuture() throws Exception {
        server.putList(StorageConfig.appCode, TWO_APPS);
        // The stored time uses this format under "time_of_get_app_splash", with the cached list
        // under "splash1_json".
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // 359 minutes ago still uses the one-app cache; 360 minutes ago and an hour in the future
        // both refetch the server's two apps.
        int[] minutesAgo = {6 * 60 - 1, 6 * 60, -60};
        int[] expectedApps = {1, 2, 2};
        for (int i = 0; i < minutesAgo.length; i++) {
            Calendar saved = Calendar.getInstance();
            saved.add(Calendar.MINUTE, -minutesAgo[i]);
            store.putString("time_of_get_app_splash", format.format(saved.getTime()));
            store.putString("splash1_json", ONE_APP);
            MainActivity activity = launch();
            int expected = expectedApps[i];
            waitFor(() -> grid(activity) != null && grid(activity).getItemCount() == expected);
        }
    }

    @Test
    public void emptyCachedDataFetchesOnceAndNotAgainWhenTheServerHasNone() throws Exception {
        server.putList(StorageConfig.appCode, "{\"data\":[]}");
        // A fresh timestamp, but the cached data is empty.
        store.putString("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
        store.putString("splash1_json", "{\"data\":[]}");
        MainActivity activity = launch();
        waitFor(() -> server.listRequests.get() == 1);
        // The pause leaves time for a second request; the count stays at one, and an empty list
        // sets no adapter.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.listRequests.get());
        assertNull(grid(activity));
    }

    @Test
    public void failedFetchCachesNothingSoTheNextLaunchFetchesAgain() throws Exception {
        // With no list on the server the fetch fails and the grid stays without an adapter.
        MainActivity activity = launch();
        waitFor(() -> server.listRequests.get() == 1);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(grid(activity));

        server.putList(StorageConfig.appCode, TWO_APPS);
        MainActivity again = launch();
        // The next launch fetches again and gets two apps, so the failure left no timestamp that
        // would hold it back.
        waitFor(() -> grid(again) != null && grid(again).getItemCount() == 2);
    }

    @Test
    public void startButtonOpensHomeWhenNoAdLoads() {
        MainActivity activity = launch();
        // With no ad shown, start leads straight to HomeActivity, which has the create button.
        activity.findViewById(R.id.iv_start).performClick();
        Intent home = nextStarted(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(HomeActivity.class, home).setup().get().findViewById(R.id.btn_create));
    }

    @Test
    public void menuMorePrivacyAndRateOpenTheirPages() {
        MainActivity activity = launch();
        clickMenu(activity, R.id.more);
        // More opens accountLink, privacy opens WebActivity, whose WebView (the content root's
        // first child) loads privacyLink, and rate opens the store page for this package.
        assertEquals(StorageConfig.accountLink, nextStarted(activity).getDataString());

        clickMenu(activity, R.id.privacy_policy);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted(activity)).setup().get();
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(StorageConfig.privacyLink, shadowOf(page).getLastLoadedUrl());

        clickMenu(activity, R.id.rate);
        assertEquals("market://details?id=belriza.couplephotosuit", nextStarted(activity).getDataString());
    }

    @Test
    public void menuToastsWhenOfflineOrWithoutAStore() {
        MainActivity activity = launch();
        // Offline, more and privacy only toast.
        setOnline(false);
        for (int item : new int[] {R.id.more, R.id.privacy_policy}) {
            ShadowToast.reset();
            clickMenu(activity, item);
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        }
        setOnline(true);
        // checkActivities(true) makes a start fail when no activity resolves the intent, so more
        // and rate fall back to the no-store toast.
        shadowOf(application).checkActivities(true);
        for (int item : new int[] {R.id.more, R.id.rate}) {
            ShadowToast.reset();
            clickMenu(activity, item);
            assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        }
        // No menu item in this test started anything.
        assertNull(nextStarted(activity));
    }

    @Test
    public void menuShareSharesTheBannerWithTheMessageOnceStorageIsGranted() {
        // Granted up front so the share goes straight to the banner instead of asking for
        // permission.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launch();
        clickMenu(activity, R.id.share);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is shareMessage, then " Created By :", then developerName.
        assertEquals(StorageConfig.shareMessage + " Created By :" + StorageConfig.developerName,
                share.getStringExtra(Intent.EXTRA_TEXT));
        Uri banner = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(banner);

        // A media store that can't take the next image: nothing is shared, a toast says so.
        Uri next = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(banner) + 1);
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(next, () -> {
            throw new IllegalStateException("storage full");
        });
        clickMenu(activity, R.id.share);
        assertNull(nextStarted(activity));
        assertEquals("Image could not be shared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateDialogShowsOnFirstCheckAndItsBarOpensTheStore() {
        // With the check on, the dialog shows once the main looper has advanced 100 ms.
        MainActivity.shouldCheckRating = true;
        MainActivity activity = launch();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SimpleRatingBar bar = dialog.findViewById(R.id.rate_bar);
        // An up touch at the bar's right end opens the store page, dismisses the dialog and clears
        // rateDialogEnabled.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));
        assertEquals("market://details?id=belriza.couplephotosuit", nextStarted(activity).getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(StorageConfig.rateDialogEnabled);
    }

    @Test
    public void rateDialogLaterStopsTheCountAtOne() {
        MainActivity.shouldCheckRating = true;
        MainActivity activity = launch();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's rate view acts as a later button: it closes the dialog, leaves isRated
        // false, sets dialog_count to 1 and starts nothing.
        dialog.findViewById(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(StorageConfig.getBoolean(activity, "isRated"));
        assertEquals(1, StorageConfig.getInt(activity, "dialog_count"));
        assertNull(nextStarted(activity));
    }

    @Test
    public void rateDialogComesBackEveryFifthCheck() {
        MainActivity.shouldCheckRating = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup gives one resume and the loop five more, six checks in all; the dialog shows on
        // checks 1 and 6, so two dialogs and a count of 2.
        for (int i = 0; i < 5; i++) {
            controller.pause().resume();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(2, StorageConfig.getInt(controller.get(), "dialog_count"));
    }

    @Test
    public void backOpensTheExitScreenWhichLeavesOrStays() {
        MainActivity activity = launch();
        // Back opens BackActivity; its stay and exit buttons each finish it, each tried on its own
        // instance built from the same intent.
        activity.onBackPressed();
        Intent back = nextStarted(activity);
        assertEquals(BackActivity.class.getName(), back.getComponent().getClassName());
        BackActivity stay = Robolectric.buildActivity(BackActivity.class, back).setup().get();
        stay.findViewById(R.id.btn_stay).performClick();
        assertTrue(stay.isFinishing());
        BackActivity exit = Robolectric.buildActivity(BackActivity.class, back).setup().get();
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(exit.isFinishing());
    }
}

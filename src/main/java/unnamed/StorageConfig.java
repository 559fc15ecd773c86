package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's links and names, the saved-picture location, and int/boolean settings kept in
 * SharedPreferences. The links are replaced by the server's app list when it gives them.
 */
public class StorageConfig {
    public static String appCode = "couplephotosuit";
    public static String accountLink = "market://search?q=pub:Couple+Photo+Suit";
    public static String privacyLink = "about:blank";
    public static String developerName = "Couple Photo Suit";
    public static String shareMessage = "Made with Couple Photo Suit: market://details?id=belriza.couplephotosuit";
    /** Folder under the external storage root that saved pictures go to. */
    public static String imageFolder = "Couple Photo Suit";
    /** Absolute path of the last saved picture. */
    public static String savedImagePath = "";
    /** Cleared once the user has answered the rating dialog in this process. */
    public static boolean rateDialogEnabled = true;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("storage_config", Context.MODE_PRIVATE);
    }

    /**
     * An unset count reads 1, so the first rating check shows the dialog.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 1);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * An unset flag reads true, so the rating count advances until the user answers.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file of string values, shared by the whole app.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    /** An unset key reads as the empty string. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}

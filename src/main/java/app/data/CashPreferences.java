/*
 * Keeps two Gson-serialized backups and a set of on/off flags in one private SharedPreferences
 * file. Every method goes through getPreferences, which opens the file once from the application
 * context and caches it in the static field, so all callers share one instance. The flags are
 * booleans read with a fixed default per key.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CashPreferences {
    /**
     * Filled lazily by getPreferences, and each method reassigns it to that call's result, which
     * is the same cached object.
     */
    public static SharedPreferences preferences;


    //================================ BACKUP HELPERS =========================================
    public static void saveBackUpNote(Context context, CashEntry note) {
        preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("backUpNote", new Gson().toJson(note));
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new JSON.
        editor.apply();
    }

    public static CashEntry getBackUpNote(Context context) {
        preferences = getPreferences(context);
        // With nothing saved, the default "" reaches Gson, which returns null for empty input, so
        // callers get null rather than an empty entry.
        return new Gson().fromJson(preferences.getString("backUpNote", ""), new TypeToken<CashEntry>() {}.getType());
    }

    public static void saveBackUpGst(Context context, CashValues gst) {
        preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("backUpGST", new Gson().toJson(gst));
        editor.apply();
    }

    public static CashValues getBackUpGst(Context context) {
        preferences = getPreferences(context);
        // Here the default is null, which Gson also turns into a null result.
        return new Gson().fromJson(preferences.getString("backUpGST", null), new TypeToken<CashValues>() {}.getType());
    }

    //================================ CASH PREFS =========================================
    public static boolean isCash2000Enabled(Context context) {
        preferences = getPreferences(context);
        // The 2000 to 10 flags and the coin flag default to true, while 5, 2 and 1 default to
        // false and stay off until true is stored.
        return preferences.getBoolean("cash_2000", true);
    }

    public static boolean isCash500Enabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_500", true);
    }

    public static boolean isCash200Enabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_200", true);
    }

    public static boolean isCash100Enabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_100", true);
    }

    public static boolean isCash50Enabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_50", true);
    }

    public static boolean isCash20Enabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_20", true);
    }

    public static boolean isCash10Enabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_10", true);
    }

    public static boolean isCash5Enabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_5", false);
    }

    public static boolean isCash2Enabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_2", false);
    }

    public static boolean isCash1Enabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_1", false);
    }

    public static boolean isCashCoinEnabled(Context context) {
        preferences = getPreferences(context);
        return preferences.getBoolean("cash_coin", true);
    }

    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            // The application context keeps the cached object from holding on to whatever
            // shorter-lived context was passed in.
            preferences = context.getApplicationContext().getSharedPreferences("cash_data", Context.MODE_PRIVATE);
        }
        return preferences;
    }
}

/*
 * Holds the bundled song list, a download counter and a promotion flag, plus a few UI helpers the
 * screens share. Every getter and setter goes through prefs(), which opens the same private
 * preferences file, so a value written on one screen is read on any other. Writes use apply(),
 * which updates the in-memory value at once and saves to disk in the background. setLoading keeps
 * its dialog in a static field shared by all callers, so each show needs a matching hide from the
 * same flow.
 */
package app.core.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.jalradex.guitarringtone.R;

/**
 * The bundled songs, the app's preferences (download counter, promotion flag) and small UI
 * helpers shared by the screens.
 */
public class AppPrefs {
    /**
     * Indexed by the "Position" extra that MainActivity sends, and MainActivity builds one row per
     * entry, so adding a clip here adds a row.
     */
    public static final int[] songs = {R.raw.song1, R.raw.song2, R.raw.song3};
    // Every ADS_INTERVAL-th download asks for an interstitial first
    public static final int ADS_INTERVAL = 3;

    /**
     * Keys of the single private preferences file. Renaming a key orphans its stored value, and
     * the getters then fall back to their defaults: 0 downloads, promotion on.
     */
    private static final String PREFS_NAME = "app_prefs";
    private static final String DOWNLOAD_COUNT = "download_count";
    private static final String PROMOTION_ENABLED = "promotion_enabled";

    /**
     * Static, so it outlives the Context it was shown with; only setLoading(false) clears it.
     */
    private static ProgressDialog loading;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getDownloadCount(Context context) {
        return prefs(context).getInt(DOWNLOAD_COUNT, 0);
    }

    public static void setDownloadCount(Context context, int count) {
        prefs(context).edit().putInt(DOWNLOAD_COUNT, count).apply();
    }

    // True until the promotion screen has been passed once
    public static boolean isPromotionEnabled(Context context) {
        return prefs(context).getBoolean(PROMOTION_ENABLED, true);
    }

    public static void setPromotionEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(PROMOTION_ENABLED, enabled).apply();
    }

    // One modal progress indicator at a time: a second true while it shows adds none
    public static void setLoading(Context context, boolean show) {
        if (show) {
            if (loading == null || !loading.isShowing()) {
                // Indeterminate and not cancelable, so Back can't dismiss it and the caller must
                // call setLoading(false).
                loading = ProgressDialog.show(context, null, "Loading...", true, false);
            }
        } else if (loading != null) {
            loading.dismiss();
            // Nulled after dismiss so the next show builds a fresh dialog; a false while nothing
            // is showing does nothing.
            loading = null;
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the app name plus a store link built from the package name. The chooser makes the
     * system ask every time rather than reuse a default target. Pass an Activity: from another
     * Context the start would need FLAG_ACTIVITY_NEW_TASK.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}

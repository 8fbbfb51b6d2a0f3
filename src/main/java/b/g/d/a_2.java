package b.g.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Activity permission helpers under their shortened name, handing on to androidx.core's
 * ActivityCompat.
 */
public final class a_2 {
    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

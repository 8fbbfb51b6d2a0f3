package b.g.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context helpers under their shortened name, handing on to androidx.core's ContextCompat.
 */
public final class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int a(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}

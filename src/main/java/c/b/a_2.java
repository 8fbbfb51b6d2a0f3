package c.b;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view-binding lookup under its shortened name, handing on to ButterKnife's Utils.
 */
public final class a_2 {
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}

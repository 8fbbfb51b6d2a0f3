/*
 * Stand-in for the ad service's banner view (not served under this name). There is no ad
 * network here: the banner takes its place in the layout and loadAd shows nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    /**
     * The placement id is ignored here; the SDK's banner uses it to request its ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.getHeight(),
                        context.getResources().getDisplayMetrics())));
    }

    public void loadAd() {
    }
}

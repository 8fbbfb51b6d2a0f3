/*
 * Stand-in for the ad service's interstitial (not served under this name). There is no ad
 * network here: loadAd reports onError to the listener on the main thread a moment later (the
 * app sets the listener after loadAd), and show shows nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always ends in onError after 100 ms; the SDK's loadAd can report onAdLoaded instead.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, new AdError());
                }
            }
        }, 100);
    }

    public void show() {
    }
}

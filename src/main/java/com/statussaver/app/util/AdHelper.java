package com.statussaver.app.util;

import android.content.Context;

import e.c.b.a.a.l;

/**
 * Holds the app's one interstitial ad, which the save and share listeners show when it is loaded.
 */
public final class AdHelper {
    public static l interstitialAd;

    /**
     * Creates the ad the first time and asks it to load; the same ad, and so its listener, is kept
     * for every later load.
     */
    public static void loadAd(Context context) {
        if (interstitialAd == null) {
            interstitialAd = new l(context);
        }
        interstitialAd.c();
    }
}

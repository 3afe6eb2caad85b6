package com.melvetia.doumou3_tahssin;

import android.app.Application;

import ads.InterstitialAd;

/**
 * Holds the tap counter that both lists share: every interval-th tap shows one interstitial.
 */
public class MyApplication extends Application {
    public static int count = 0;
    public static int interval = 3;
    public static boolean check = true;

    public void showFinalInterstitial(boolean flag) {
        InterstitialAd.show(flag);
    }
}

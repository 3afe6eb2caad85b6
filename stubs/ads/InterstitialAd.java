// A plain stand-in for the interstitial ad network, which is not rebuilt here: it shows nothing
// real and writes one log line a call, with the flag it was given.
package ads;

import android.util.Log;

public class InterstitialAd {

    public static void show(boolean flag) {
        Log.i("InterstitialAd", "interstitial shown, flag " + flag);
    }
}

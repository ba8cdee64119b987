// Stand-in for the Audience Network SDK's interstitial (an ad service, not rebuilt here): a load is reported as
// loaded at once, show logs one line naming the network and the placement and reports the display, destroy unloads.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loaded = true;
        if (adListener != null) adListener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("Facebook", "show " + placementId);
        if (adListener != null) adListener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        loaded = false;
    }
}

// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): initialize makes ready each placement the app
// asked about with isReady and reports it to the listener; show logs one line naming the network and the
// placement and reports its start and a completed finish.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { }

    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        for (String placementId : asked) {
            ready.add(placementId);
            listener.onUnityAdsReady(placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "show " + placementId);
        if (listener == null) return;
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}

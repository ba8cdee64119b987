/*
 * Shows interstitials through two flows that share static state. loadAndShowAd requests an ad and
 * shows it once it arrives, while preloadAd fills a second set of instances that
 * isPreloadedAdReady polls and showPreloadedAd shows later. Both show paths raise daily "ekaraj"
 * impression counters, then either call showLoadedAd at once or start mats for a result and show
 * only when onAdResult sees RESULT_OK. Click callbacks raise daily "malta" counters, and the
 * "vibrating" flag in the same store decides whether errors also appear as toasts.
 */
package com.calsadex.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static state for loading and showing interstitials from AdMob, Facebook Audience Network or
 * Unity Ads. The network is chosen by comparing currentNetwork with the names read in init, so
 * init and setNetwork must run first. Without them the comparisons throw, and the catch blocks only
 * log and toast.
 */
public class souls {

    /**
     * Unity game and placement ids split from the last loadAndShowAd argument. They are emptied at
     * the start of each Unity load and again by isPreloadedAdReady on the Unity network.
     */
    public static String loadGameId = "" ;
    public static String loadPlacementId = "" ;
    /**
     * AdMob interstitial built by preloadAd. showLoadedAd shows it when fromLoadCallback is false,
     * and releaseAds drops the reference.
     */
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Unity ids split from the last preloadAd argument. They are polled by isPreloadedAdReady and
     * shown by showLoadedAd when fromLoadCallback is false.
     */
    public static String preloadGameId = "" ;
    public static String preloadPlacementId = "" ;
    /**
     * Placement of the latest loadAndShowAd call. Its click callbacks read this field at click
     * time, so a newer call moves the credit to the newer placement.
     */
    public static String loadPlacement;
    /**
     * Placement of the latest preloadAd call, read by that flow's click and Unity finish callbacks
     * at the time they fire.
     */
    public static String preloadPlacement;
    private static String errorSuffix;
    /**
     * Activity of the latest load or preload call. Its class name is compared in
     * isPreloadedAdReady and showPreloadedAd, and Unity shows and the mats launch in showAfterLoad
     * run on it.
     */
    private static Activity registeredActivity;
    /**
     * Reassigned to the "orgasms" store by most public methods and by the click callbacks.
     * showLoadedAd and the callbacks read whichever assignment came last.
     */
    private static SharedPreferences prefs;
    /**
     * Activity passed to the latest showPreloadedAd; mats is started from it.
     */
    private static Activity pendingActivity;
    /**
     * Application context set only in showPreloadedAd. Toasts in isPreloadedAdReady,
     * showPreloadedAd and showLoadedAd use it.
     */
    private static Context appContext;
    /**
     * Parsed in init, then used both to start mats and to filter results in onAdResult.
     */
    private static int requestCode;
    private static String dateSeparator;
    private static String fallbackString;
    private static String networkFacebook;
    private static String networkAdmob;
    private static String networkUnity;
    private static String emptyString;
    public static String lastPlacement;
    // network specific ad instances
    private static InterstitialAd facebookInterstitial;
    private static InterstitialAd facebookInterstitialA;
    /**
     * Set to 0 only in the first init call and raised by each load or preload call.
     */
    private static int loadAttempts;
    /**
     * Set only by showPreloadedAd (false) and showAfterLoad (true), just before either can reach
     * showLoadedAd.
     */
    private static boolean fromLoadCallback;
    /**
     * Placement passed to the latest showPreloadedAd or showAfterLoad call.
     */
    public static String shownPlacement;
    /**
     * Activity of the latest load or preload call. It is used for toasts from the load callbacks
     * and as the context of the mats intent in showAfterLoad.
     */
    private static Context toastContext;
    /**
     * AdMob interstitial built by loadAndShowAd. It is replaced on every call and nulled by
     * releaseAds.
     */
    private static com.google.android.gms.ads.InterstitialAd admobAd;
    /**
     * Rebuilt by each AdMob load in either flow.
     */
    private static AdRequest adRequest;
    // network selected for showing ads
    private static String currentNetwork;


    public static void setNetwork(String network) {
        // Lowercased like rangith's network name. The names loaded in init are compared exactly as
        // stored, so only lowercase stored names can match.
        currentNetwork = network.toLowerCase();
    }

    /**
     * Loads the error suffix, the fallback text, the three network names and the request code from
     * the "orgasms" store, once per process.
     */
    public static void init(Activity activity) {
        // avoid multiple calls to init

        if (networkFacebook == null) {
            // networkFacebook doubles as the done flag, because getString falls back to the empty
            // default rather than null. After the first run, every later init, even from another
            // activity, does nothing.
            souls.prefs = activity.getSharedPreferences("orgasms", Context.MODE_PRIVATE);
            loadAttempts = 0;
            emptyString = "";
            errorSuffix = prefs.getString("cyan", emptyString);
            fallbackString = prefs.getString("printed",emptyString);
            networkFacebook = prefs.getString("alcatel", emptyString);
            networkAdmob = prefs.getString("maheshwar",emptyString);
            networkUnity = prefs.getString("ally",emptyString);
            // The "dharmachandra" value, or failing that the "printed" value, must be an integer.
            // Otherwise parseInt throws NumberFormatException out of init after the names above
            // are already set.
            requestCode = Integer.parseInt(prefs.getString("dharmachandra",fallbackString));
            dateSeparator = "-";
        }
    }

    /**
     * Reads today's "ekaraj" count, which showPreloadedAd and showAfterLoad raise each time they go
     * to show an ad. Returns 0 when nothing was stored today.
     */
    public static long getImpressionsToday(Activity activity, String placementKey) {
        // Key is the prefix, the local date as yyyymmdd (java.sql.Date prints yyyy-mm-dd and the
        // dashes are removed), then placementKey, so each local day gets a fresh counter. init
        // must have run first, or replace gets a null separator and throws.
        String key = "ekaraj" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementKey;
        // Also replaces the shared prefs field as a side effect, like most methods here.
        prefs = activity.getSharedPreferences("orgasms", Context.MODE_PRIVATE);
        return prefs.getLong(key,0);
    }

    /**
     * Same date-keyed lookup as getImpressionsToday but with the "malta" prefix. That counter is
     * raised by the click callbacks and by Unity finishes that complete or end in error.
     */
    public static long getClicksToday(Activity activity, String placementKey) {
        String key = "malta" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementKey;
        prefs = activity.getSharedPreferences("orgasms", Context.MODE_PRIVATE);
        return prefs.getLong(key,0);
    }

    /**
     * Counts this call under a per-placement key with no date, so the count carries across days
     * and rises even when the answer is false. True only after skipCount hits, on every
     * interval-th hit after that, and while the "stem" count for the placement is below maxShown.
     * Null arguments throw on unboxing, and interval 0 throws ArithmeticException.
     */
    public static Boolean shouldShowAd(Activity pActivity, String placementName, Long skipCount, Long interval, Long maxShown) {
        prefs = pActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String hitCountString = "turbine" + placementName;
        Long hitCount = prefs.getLong(hitCountString,0) + 1;
        editor.putLong(hitCountString, hitCount);
        // apply writes to disk in the background but updates the in-memory values at once, so the
        // reread below already sees the new count.
        editor.apply();

        prefs = pActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);
        // With maxShown 0 and no stored "stem" count, every call is refused by the test below.
        Long adShownCount = prefs.getLong("stem" + placementName,0);

        // With skipCount 2 and interval 3, hits 1 and 2 are refused, hit 3 gives 0 and passes,
        // hits 4 and 5 give 1 and 2, and hit 6 passes again.
        Long decidingValue = hitCount - skipCount - 1;

        // The first test is needed because Java's % keeps the sign. Without it, skipCount 4 and
        // interval 3 would pass hit 2, since -3 % 3 is 0.
        if ( hitCount > skipCount && decidingValue % interval == 0 && adShownCount < maxShown ) {
            // return true meaning true here means to go on and request and show ad
            return  true;
        } else {
            return  false;
        }
    }

    // pAdUnitId - ad unit id; for Unity it is gameId#placementId
    public static void loadAndShowAd(final String pAdUnitId, final Activity pActivity, final Long forceShowInterval, final String placementName) {

        // Loads an ad and shows it once loaded: AdMob goes through showAfterLoad, while Facebook and
        // Unity show directly from their callbacks. Each call replaces the previous instance and
        // overwrites loadPlacement and registeredActivity.
        souls.prefs = pActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

        try
        {
            // These fields are set before the network check, so they change even when the network
            // matches nothing or the load fails.
            registeredActivity = pActivity;
            toastContext = pActivity;

            loadPlacement = placementName;
            lastPlacement = placementName;
            // Both loaders raise this. isPreloadedAdReady only checks whether any load was ever
            // started.
            loadAttempts += 1;

            // The branches are tried AdMob, Facebook, Unity in turn, so if two stored names are
            // equal the earlier branch wins. A null currentNetwork throws into the catch below.
            if (currentNetwork.equals(networkAdmob)) {

                // Each call's new instance replaces admobAd, so showLoadedAd reaches only the one
                // from the latest call.
                admobAd = new com.google.android.gms.ads.InterstitialAd(pActivity);
                admobAd.setAdUnitId(pAdUnitId);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // forceShowInterval is handed to showAfterLoad, so a nonzero value routes
                        // the show through mats instead of showing at once.
                        if (admobAd != null) { showAfterLoad(registeredActivity, forceShowInterval, placementName); }
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Prints the error code with errorSuffix appended. Like every toast in
                        // this class, the toast below appears only when "vibrating" is true.
                        System.out.println("" + errorCode + errorSuffix);

                        if (prefs.getBoolean("vibrating", false)) {
                            Toast.makeText(toastContext,"" + errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened() {

                    }
                    @Override
                    public void onAdClosed() {

                    }
                    @Override
                    public void onAdLeftApplication() {

                        // Leaving the app from the ad is counted as a click.
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        // loadPlacement is static and holds the placement of the latest
                        // loadAndShowAd call, so the click is credited there. The second key keeps a
                        // total under the name stored at "reporter".
                        String key = "malta" + today.replace(dateSeparator, emptyString) + loadPlacement;
                        // Reads the old value with 0 as default and writes one more, so the first
                        // click of a day stores 1.
                        editor.putLong(key, 1 + prefs.getLong(key,0));
                        // A second counter for the same day, keyed by the text at "reporter", sums
                        // clicks across placements.
                        key = "malta" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter",emptyString);
                        editor.putLong(key, 1 + prefs.getLong(key,0));
                        editor.apply();
                        // Rebinds prefs to the store of the registered activity at click time.
                        souls.prefs = registeredActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

                    }

                });

                admobAd.loadAd(adRequest);
            }
            else if (currentNetwork.equals(networkFacebook)) {

                // Uses registeredActivity, which was just set to pActivity.
                facebookInterstitialA = new InterstitialAd(registeredActivity, pAdUnitId);
                // Set a listener to get notified on changes or when the user interact with the ad.
                facebookInterstitialA.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());

                        if (prefs.getBoolean("vibrating", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        if (facebookInterstitialA != null) {facebookInterstitialA.show();}
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        // Same two-counter click increment as the AdMob branch, credited to
                        // loadPlacement.
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key = "malta" + today.replace(dateSeparator, emptyString) + loadPlacement;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        key = "malta" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter", emptyString);
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        editor.apply();
                        souls.prefs = registeredActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }

                });

                facebookInterstitialA.loadAd();

            }
            else if (currentNetwork.equals(networkUnity)) {
                // For example, "1234#rewarded" gives game "1234" and placement "rewarded". An id
                // without "#", or with more than one, yields a length other than 2 and, when
                // "vibrating" is true, a toast of the "refugee" text.
                String[] adInfo = pAdUnitId.split("#");
                loadGameId = "";
                loadPlacementId = "";

                if (adInfo.length == 2) {
                    loadGameId = adInfo[0];
                    loadPlacementId = adInfo[1];

                    // When the placement already reports ready, initialize is skipped and this
                    // call shows nothing.
                    if (!UnityAds.isReady(loadPlacementId)) {

                        // The last argument is Unity's test mode, taken from the "vibrating" flag.
                        UnityAds.initialize(registeredActivity, loadGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Ready events can arrive for any placement of the game. Only the
                                // one matching the current loadPlacementId is shown, and that
                                // static field may have changed since this call.
                                if(s.equals(loadPlacementId)){
                                    UnityAds.show(registeredActivity, loadPlacementId);
                                }
                            }
                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both raise the "malta" counters for
                                // loadPlacement and the "reporter" name, while SKIPPED changes
                                // nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key = "malta" + today.replace(dateSeparator, emptyString) + loadPlacement;
                                    editor.putLong(key, 1 + prefs.getLong(key,0));
                                    key = "malta" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter",emptyString);
                                    editor.putLong(key, 1 + prefs.getLong(key,0));
                                    editor.apply();
                                    souls.prefs = registeredActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);


                                } else if (finishState == UnityAds. FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key = "malta" + today.replace(dateSeparator, emptyString) + loadPlacement;
                                    editor.putLong(key, 1 + prefs.getLong(key,0));
                                    key = "malta" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter",emptyString);
                                    editor.putLong(key, 1 + prefs.getLong(key,0));
                                    editor.apply();
                                    souls.prefs = registeredActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                // Prints the Unity message and, when "vibrating" is true, shows it
                                // as a toast.
                                System.out.println(s);

                                if (prefs.getBoolean("vibrating", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("vibrating", false));
                    }
                }
                else if (prefs.getBoolean("vibrating", false)) {
                    Toast.makeText(toastContext, prefs.getString("refugee",emptyString), Toast.LENGTH_LONG).show();
                }

            }
        }

        catch (Exception ex)
        {
            // Any exception in the flow ends here and is not rethrown, so the caller cannot tell a
            // failed start from a started load.
            System.out.println( ex.getMessage());

            if ( prefs.getBoolean("vibrating",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }


        }



    }

    public static void preloadAd(final String pAdUnitId, final Activity pActivity, final String placementName) {

        // Preloads without showing. The ad waits until showPreloadedAd reaches showLoadedAd with
        // fromLoadCallback false. pActivity is registered for the activity checks in
        // isPreloadedAdReady and showPreloadedAd.
        souls.prefs =  pActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

        try
        {
            registeredActivity = pActivity;
            toastContext = pActivity;
            // This flow's callbacks credit preloadPlacement, kept apart from loadPlacement.
            preloadPlacement = placementName;
            lastPlacement = placementName;

            loadAttempts += 1;

            if (currentNetwork.equals(networkAdmob)) {
                // Kept in admobInterstitial, and onAdLoaded below does nothing. Readiness is
                // learned only by polling isLoaded in isPreloadedAdReady.
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(pActivity);
                admobInterstitial.setAdUnitId(pAdUnitId);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Errors in this flow go to Logcat under the "someshwar" tag as well as
                        // the optional toast.
                        Log.e("someshwar","" + errorCode + errorSuffix);
                        if (prefs.getBoolean("vibrating", false)) {
                            Toast.makeText(toastContext,"" + errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened() {

                    }
                    @Override
                    public void onAdClosed() {

                    }
                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key = "malta" + today.replace(dateSeparator, emptyString) + preloadPlacement;
                        editor.putLong(key, 1 + prefs.getLong(key,0));
                        key = "malta" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter",emptyString);
                        editor.putLong(key, 1 + prefs.getLong(key,0));
                        editor.apply();
                        souls.prefs = registeredActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

                    }

                });

                admobInterstitial.loadAd(adRequest);



            }
            else if (currentNetwork.equals(networkFacebook)) {

                // Built on pActivity, which is the same object as registeredActivity at this
                // point.
                facebookInterstitial = new InterstitialAd(pActivity, pAdUnitId);
                // Set a listener to get notified on changes or when the user interact with the ad.
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("someshwar",adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("vibrating", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Left empty because the ad waits for showPreloadedAd; isPreloadedAdReady asks
                    // isAdLoaded instead.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key = "malta" + today.replace(dateSeparator, emptyString) + preloadPlacement;
                        editor.putLong(key, 1 + prefs.getLong(key,0));
                        key = "malta" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter",emptyString);
                        editor.putLong(key, 1 + prefs.getLong(key,0));
                        editor.apply();
                        souls.prefs = registeredActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }

                });


                facebookInterstitial.loadAd();

            }
            else if (currentNetwork.equals(networkUnity)) {
                // Same "game#placement" split as loadAndShowAd, but a malformed id here produces
                // no toast.
                String[] adInfo = pAdUnitId.split("#");
                preloadGameId = "";
                preloadPlacementId = "";

                if (adInfo.length == 2) {
                    preloadGameId = adInfo[0];
                    preloadPlacementId = adInfo[1];
                    // onUnityAdsReady below is empty, so a preloaded Unity ad is shown only by
                    // showLoadedAd.
                    if (!UnityAds.isReady(preloadPlacementId)) {
                        UnityAds.initialize(registeredActivity, preloadGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key = "malta" + today.replace(dateSeparator, emptyString) + preloadPlacement;
                                    editor.putLong(key, 1 + prefs.getLong(key,0));
                                    key = "malta" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter",emptyString);
                                    editor.putLong(key, 1 + prefs.getLong(key,0));
                                    editor.apply();
                                    souls.prefs = registeredActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);


                                } else if (finishState == UnityAds. FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key = "malta" + today.replace(dateSeparator, emptyString) + preloadPlacement;
                                    editor.putLong(key, 1 + prefs.getLong(key,0));
                                    key = "malta" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter",emptyString);
                                    editor.putLong(key, 1 + prefs.getLong(key,0));
                                    editor.apply();
                                    souls.prefs = registeredActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);

                                if (prefs.getBoolean("vibrating", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("vibrating", false));
                    }
                }


            }
            else if (prefs.getBoolean("vibrating", false)) {
                // Reached only when currentNetwork matches none of the three names.
                Toast.makeText(toastContext, toastContext.getSharedPreferences("orgasms", Context.MODE_PRIVATE).getString("refugee",emptyString), Toast.LENGTH_LONG).show();
            }

        }
        catch (Exception ex)
        {
            // Prints and logs the message, then toasts it when "vibrating" is true; nothing is
            // rethrown.
            System.out.println( ex.getMessage());
            Log.e("someshwar",ex.getMessage() + errorSuffix);
            if ( prefs.getBoolean("vibrating",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }


    }

    // Checks whether the ad loaded by preloadAd is ready for the given activity.
    public static boolean isPreloadedAdReady(Activity pActivity) {

        // True only when the activity registered last has the same class as pActivity, a load has
        // been started, and the current network's preloaded ad reports ready.
        if (registeredActivity == null) {
            // Null before any load or preload call.
            return false;
        }

        if (pActivity == null) {
            return false;
        }

        souls.prefs =  pActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

        // getLocalClassName compares class names only, so a different instance of the same
        // activity class passes.
        if (! registeredActivity.getLocalClassName().equals(pActivity.getLocalClassName())) {
            return false;
        }

        try
        {

            if (loadAttempts == 0) {
                return false;

            }

            if (currentNetwork.equals(networkAdmob))
            {
                if (admobInterstitial == null) {
                    return false;
                }
                else {

                    // Reports the AdMob SDK's own loaded state, so a failed load leaves it false.
                    return admobInterstitial.isLoaded();

                }
            }
            else if (currentNetwork.equals(networkFacebook))
            {
                if (facebookInterstitial == null) {
                    return false;
                }
                else {
                    return facebookInterstitial.isAdLoaded();
                }
            }
            else if (currentNetwork.equals(networkUnity))
            {
                // Clears the loadAndShowAd Unity ids as a side effect. A later onUnityAdsReady
                // from that flow then compares with an empty string.
                loadGameId = "";
                loadPlacementId = "";
                return UnityAds.isReady(preloadPlacementId);
            }
            else
            {

                if (prefs.getBoolean("vibrating", false)) {
                    // appContext comes from the latest showPreloadedAd call.
                    Toast.makeText(appContext, prefs.getString("refugee",emptyString), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }
        catch (Exception ex)
        {
            Log.e("someshwar", ex.getMessage() + errorSuffix);

            if ( prefs.getBoolean("vibrating",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

            // Exceptions, including a null currentNetwork, count as not ready.
            return false;
        }

    }

    public static void showPreloadedAd(Activity pActivity, long pForceShowInterval, String pPlacementName) {

        // Shows the ad preloaded by preloadAd. A null registeredActivity throws into the catch.
        souls.prefs = pActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);
        // Set before anything can fail, so any later showLoadedAd, including one reached through
        // onAdResult, picks the preloadAd instances.
        fromLoadCallback = false;
        try {

            // pendingActivity will start mats, and appContext becomes the toast context for this
            // and later show paths.
            pendingActivity = pActivity;
            appContext = pActivity.getApplicationContext();

            // Only the activity class registered by the latest load or preload may show. Otherwise
            // the "amiga" text is toasted when "vibrating" is true, and nothing is counted.
            if (! registeredActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {

                if (prefs.getBoolean("vibrating", false)) {
                    Toast.makeText(appContext, prefs.getString("amiga",emptyString), Toast.LENGTH_LONG).show();
                }

                return;
            }

            shownPlacement = pPlacementName;

            // update ad impression
            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            // The impression is counted before mats runs or the ad is shown, so it counts even
            // without RESULT_OK or a loaded ad. For example, two calls today for "home" leave
            // today's "home" key at 2.
            String key = "ekaraj" + today.replace(dateSeparator, emptyString) + pPlacementName;
            editor.putLong(key, 1 + prefs.getLong(key,0));
            // A second impression total for the day, under the name stored at "reporter".
            key = "ekaraj" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter",emptyString);
            editor.putLong(key, 1 + prefs.getLong(key,0));
            editor.apply();

            prefs = pActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

            // A nonzero pForceShowInterval goes through mats, with the value as "happen" and the
            // stored "aadesh" text. The ad then shows only if onAdResult receives requestCode with
            // RESULT_OK. Zero shows at once.
            if (pForceShowInterval != 0) {

                Intent intent = new Intent(appContext, mats.class);
                intent.putExtra("happen",pForceShowInterval);
                intent.putExtra("aadesh", prefs.getString("aadesh", emptyString));
                pendingActivity.startActivityForResult(intent, requestCode);


            } else {

                // showInterstitial
                showLoadedAd();

            }

        } catch (Exception ex) {

            // Logs and optionally toasts; the counts above stay even when the show fails.
            Log.e("someshwar", ex.getMessage() + errorSuffix);

            if ( prefs.getBoolean("vibrating",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    public static void showAfterLoad(Activity pActivity, long pForceShowInterval, String pPlacementName) {

        // Same flow as showPreloadedAd but for the loadAndShowAd ads, without the activity-class check.
        souls.prefs = pActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);
        // Makes showLoadedAd use the instances filled by loadAndShowAd.
        fromLoadCallback = true;
        try {

            // Called from loadAndShowAd's AdMob onAdLoaded, with registeredActivity and that
            // call's placement.
            shownPlacement = pPlacementName;

            // update ad impression
            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            // Same impression counting as showPreloadedAd: one count for the placement and one for
            // the "reporter" name, before any show.
            String key = "ekaraj" + today.replace(dateSeparator, emptyString) + pPlacementName;
            editor.putLong(key, 1 + prefs.getLong(key,0));
            key = "ekaraj" + today.replace(dateSeparator, emptyString) + prefs.getString("reporter",emptyString);
            editor.putLong(key, 1 + prefs.getLong(key,0));
            editor.apply();

            prefs = pActivity.getSharedPreferences("orgasms",Context.MODE_PRIVATE);

            if (pForceShowInterval != 0) {

                // Start inter act
                prefs.edit().putString("closely", prefs.getString("wounds",emptyString)).apply();
                // The intent is built on toastContext but started from registeredActivity; both
                // hold the activity of the latest load or preload call.
                Intent intent = new Intent(toastContext, mats.class);
                intent.putExtra("happen",pForceShowInterval);
                intent.putExtra("aadesh", prefs.getString("aadesh", emptyString));
                registeredActivity.startActivityForResult(intent, requestCode);

            } else {

                // showInterstitial
                showLoadedAd();

            }

        } catch (Exception ex) {

            // Unlike showPreloadedAd, the failure is not logged, only toasted when "vibrating" is
            // true.
            if ( prefs.getBoolean("vibrating",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }


    }

    /**
     * Releases only the current network's instances. AdMob references are nulled, Facebook ads are
     * destroyed but their references kept, and the Unity branch does nothing.
     */
    public static void releaseAds(Activity pActivity) {
        try {
            // Before setNetwork runs, this does nothing.
            if (currentNetwork != null) {
                if (currentNetwork.equals(networkAdmob)) {
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (currentNetwork.equals(networkFacebook)) {
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    if (facebookInterstitialA != null) {
                        facebookInterstitialA.destroy();
                    }
                } else if (currentNetwork.equals(networkUnity)) {
                } else {

                    if (prefs.getBoolean("vibrating", false)) {
                        Toast.makeText(pActivity, prefs.getString("refugee", emptyString), Toast.LENGTH_LONG).show();
                    }

                }
            }
        } catch (Exception ex) {
            Log.e("someshwar", ex.getMessage());

            if (prefs.getBoolean("vibrating", false)) {
                Toast.makeText(pActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    static void onAdResult(int pRequestCode, int pResultCode, Intent pIntent) {

        // Other request codes, and any result except RESULT_OK, leave the ad unshown; requestCode
        // comes from init.
        if (pRequestCode != requestCode) return;

        // The instance set shown is the one fromLoadCallback names now, which is whatever the
        // latest show path set.
        if (pResultCode == Activity.RESULT_OK) {

            // showInterstitial
            showLoadedAd();

        }

    }

    // This method call is used to show ad after load
    static void showLoadedAd() {

        // fromLoadCallback chooses whose ad is shown: true means the loadAndShowAd instances
        // (admobAd, facebookInterstitialA, loadPlacementId), false means the preloadAd ones
        // (admobInterstitial, facebookInterstitial, preloadPlacementId). Before every show
        // "closely" is set from "lack". A null instance is skipped without any message.
        try {

            // Read once up front; "closely" is written only on a branch that goes on to show.
            String closeFlag = prefs.getString("lack",emptyString);

            if (currentNetwork.equals(networkAdmob)) {
                if (fromLoadCallback == true) {
                    if (admobAd != null) {
                        prefs.edit().putString("closely", closeFlag).apply();
                        admobAd.show();
                    }
                } else {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("closely", closeFlag).apply();
                        admobInterstitial.show();
                    }
                }

            } else if (currentNetwork.equals(networkFacebook)) {
                if (fromLoadCallback == true) {
                    if (facebookInterstitialA != null) {
                        prefs.edit().putString("closely", closeFlag).apply();
                        facebookInterstitialA.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("closely", closeFlag).apply();
                        facebookInterstitial.show();
                    }
                }

            } else if (currentNetwork.equals(networkUnity)) {

                // Unity is shown on registeredActivity without a readiness check, using whichever
                // placement id the flag picks.
                if (fromLoadCallback == true) {
                    prefs.edit().putString("closely", closeFlag).apply();
                    UnityAds.show(registeredActivity, loadPlacementId);
                } else {
                    prefs.edit().putString("closely", closeFlag).apply();
                    UnityAds.show(registeredActivity, preloadPlacementId);
                }

            } else {

                // No network matched. The toast uses appContext, which comes from the latest
                // showPreloadedAd call.
                if (prefs.getBoolean("vibrating", false)) {
                    Toast.makeText(appContext, prefs.getString("refugee",emptyString), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception ex) {

            // Errors are logged under the "someshwar" tag and, when "vibrating" is true, toasted
            // with appContext.
            Log.e("someshwar", ex.getMessage());

            if ( prefs.getBoolean("vibrating",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }


    }



}

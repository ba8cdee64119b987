/*
 * Checks the ad rules through the two screens that show ads, giving each one a single ad-setting
 * line in the "element" JSON before building it. The line has eight comma-separated fields:
 * numbers first, with the daily impression cap first and the daily click cap second, then the
 * network name and then the unit or placement. Ad counts come from the per-network log tags. Daily
 * tallies come from the static getters of souls, keyed by screen ("apps", "continue") and by
 * "total".
 */
package com.calsadex.wallpaperhd;

import static com.calsadex.wallpaperhd.peruTest.adsShown;
import static com.calsadex.wallpaperhd.peruTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class soulsTest {

    /**
     * Stores the line under "yukta41" and opens the more-apps screen, whose on-open ad follows
     * that key.
     */
    static asterisk moreAppsWith(String line) {
        prefs().edit().putString("element", "{\"yukta41\":\"" + line + "\"}").apply();
        return Robolectric.buildActivity(asterisk.class).setup().get();
    }

    /**
     * Stores the line under "yukta32" and clicks Continue; no countdown result is delivered
     * afterwards.
     */
    static void continueWith(String line) {
        prefs().edit().putString("element", "{\"yukta32\":\"" + line + "\"}").apply();
        peru activity = Robolectric.buildActivity(peru.class).setup().get();
        activity.findViewById(R.id.hitachi).performClick();
    }

    @Test
    public void facebookShowsOnOpenAndAfterThePreload() {
        // The network name matches in either case, since "Facebook" and "facebook" both reach the
        // Facebook ad while AdMob logs nothing.
        moreAppsWith("5,5,0,5,1,0,Facebook,fb-open");
        assertEquals(1, adsShown("Facebook"));
        continueWith("5,5,0,5,1,0,facebook,fb-continue");
        assertEquals(2, adsShown("Facebook"));
        assertEquals(0, adsShown("AdMob"));
    }

    @Test
    public void unityShowsOnOpenAndAfterThePreloadAndCountsFinishes() {
        // For Unity the last field holds game id and placement split at '#'; the completed finish
        // reported after the show counts as one click today, both for the screen and in total.
        asterisk activity = moreAppsWith("5,5,0,5,1,0,unity,game#open");
        assertEquals(1, adsShown("UnityAds"));
        assertEquals(1, souls.getClicksToday(activity, "apps"));
        assertEquals(1, souls.getClicksToday(activity, "total"));
        continueWith("5,5,0,5,1,0,unity,game#continue");
        assertEquals(2, adsShown("UnityAds"));
    }

    @Test
    public void unknownNetworkOrMalformedLineShowsNothing() {
        // Each line breaks one rule: an unknown network, a Unity field without '#', a non-number
        // in a numeric field, or seven fields instead of eight; none may show an ad or close the
        // screen.
        String[] lines = {"5,5,0,5,1,0,mopub,unit", "5,5,0,5,1,0,unity,game-placement",
                "5,5,x,5,1,0,admob,unit", "5,5,0,5,1,admob,unit", "5,5,0,x,1,0,admob,unit",
                "5,5,0,5,1,x,admob,unit"};
        for (String line : lines) {
            assertFalse(moreAppsWith(line).isFinishing());
        }
        assertEquals(0, adsShown("AdMob") + adsShown("Facebook") + adsShown("UnityAds"));
    }

    @Test
    public void dailyImpressionAndClickCapsStopAds() {
        // With an impression cap of 1, the second screen shows nothing, so the AdMob count stays
        // at 1.
        asterisk activity = moreAppsWith("1,5,0,5,1,0,admob,unit");
        moreAppsWith("1,5,0,5,1,0,admob,unit");
        assertEquals(1, adsShown("AdMob"));
        assertEquals(1, souls.getImpressionsToday(activity, "apps"));
        assertEquals(1, souls.getImpressionsToday(activity, "total"));

        // With a click cap of 1, the Unity ad's completed finish uses up the day's only click, so
        // the next AdMob line is refused.
        moreAppsWith("5,1,0,5,1,0,unity,game#clicked");
        assertEquals(1, souls.getClicksToday(activity, "apps"));
        moreAppsWith("5,1,0,5,1,0,admob,unit");
        assertEquals(1, adsShown("AdMob"));
    }

    @Test
    public void shouldShowAdSkipsTheFirstHitsThenAllowsEveryNth() {
        // The screen is built but not set up, so none of its own ad logic runs before the direct
        // calls.
        asterisk activity = Robolectric.buildActivity(asterisk.class).get();
        // Traced with arguments 2, 3 and 5: calls one, two, four and five return false, while
        // calls three and six return true.
        boolean[] expected = {false, false, true, false, false, true};
        for (boolean allowed : expected) {
            assertEquals(allowed, souls.shouldShowAd(activity, "rule", 2L, 3L, 5L));
        }
        // With 0, 1 and 0, the very first call is already refused.
        assertFalse(souls.shouldShowAd(activity, "capped", 0L, 1L, 0L));
    }

    @Test
    public void noAdWhenAdsAreOffOrTheAppIsRated() {
        // An ad is refused when "nathin" is false and again when "abbott" is 1; AdMob shows once
        // only after "abbott" returns to 0 with "nathin" true.
        prefs().edit().putBoolean("nathin", false).apply();
        moreAppsWith("5,5,0,5,1,0,admob,unit");
        prefs().edit().putBoolean("nathin", true).putLong("abbott", 1).apply();
        moreAppsWith("5,5,0,5,1,0,admob,unit");
        assertEquals(0, adsShown("AdMob"));
        prefs().edit().putLong("abbott", 0).apply();
        moreAppsWith("5,5,0,5,1,0,admob,unit");
        assertEquals(1, adsShown("AdMob"));
    }
}

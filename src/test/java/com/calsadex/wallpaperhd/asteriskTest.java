/*
 * Checks the more-apps screen under Robolectric. Each test builds a fresh screen through setup, so
 * its create, start and resume steps have run, then reads views, clicks tiles or menu items, and
 * inspects the intents that the shadow activity recorded. Ad displays are counted by the log lines
 * tagged with the network name, using the helper shared from peruTest.
 */
package com.calsadex.wallpaperhd;

import static com.calsadex.wallpaperhd.peruTest.adsShown;
import static com.calsadex.wallpaperhd.peruTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class asteriskTest {

    /**
     * The three arrays are parallel: index i names the tile view, its app-name text and its price
     * label for the same app, in screen order, so one index checks all eight.
     */
    static final int[] TILES = {R.id.hiking, R.id.kalapriya, R.id.reforms, R.id.wilcox,
            R.id.integrity, R.id.punyabrata, R.id.customer, R.id.kept};
    static final int[] NAMES = {R.id.loyalty, R.id.amazingly, R.id.paradox, R.id.least,
            R.id.episode, R.id.therefore, R.id.lawsuits, R.id.gambia};
    static final int[] LABELS = {R.id.crete, R.id.sengannan, R.id.gather, R.id.units,
            R.id.rammohan, R.id.ekadant, R.id.nervous, R.id.chilean};

    @Test
    public void opensWithTitleTilesOnBlackAndItsOnOpenAd() {
        asterisk activity = Robolectric.buildActivity(asterisk.class).setup().get();
        assertEquals("More apps", text(activity, R.id.vikesh));
        String[] names = {"Clock", "Notes", "Weather", "Compass", "Flashlight", "Calculator", "Radio", "Puzzle"};
        for (int i = 0; i < 8; i++) {
            assertEquals(names[i], text(activity, NAMES[i]));
            assertEquals("Free", text(activity, LABELS[i]));
            // Only presence is checked, so any drawable set as the tile's background passes.
            assertNotNull(activity.findViewById(TILES[i]).getBackground());
        }
        // The cast holds only while the root layout's background is a plain color drawable; an
        // image or shape background would throw ClassCastException here.
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.mainLL).getBackground()).getColor());
        // One AdMob log line means the screen showed exactly one ad while opening, using the
        // shipped settings.
        assertEquals(1, adsShown("AdMob"));
    }

    @Test
    public void tilesOpenTheirPagesOnTheWebOrInTheStoreApp() {
        asterisk activity = Robolectric.buildActivity(asterisk.class).setup().get();
        String[] packages = {"clock", "notes", "weather", "compass", "flashlight", "calculator", "radio", "puzzle"};
        for (int i = 0; i < 8; i++) {
            activity.findViewById(TILES[i]).performClick();
            // No store app can take a market link yet, so each click falls back to the web address
            // of that tile's app.
            assertEquals("https://play.google.com/store/apps/details?id=com.example." + packages[i],
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }

        // Registering a resolver for the clock's market link makes the package manager report a
        // store app, so the same click now takes the store path; only that link is registered, so
        // only the first tile is checked again.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.clock")), store);
        activity.findViewById(R.id.hiking).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.clock", page.getDataString());
        // The intent is made explicit: its component names the store package rather than leaving
        // the choice to the system.
        assertEquals("com.android.vending", page.getComponent().getPackageName());
    }

    @Test
    public void shareSendsTheAppsAddress() {
        asterisk activity = Robolectric.buildActivity(asterisk.class).setup().get();
        // The share item must be in the options menu that setup created, or clickMenuItem would
        // have nothing to act on.
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_share));
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calsadex.wallpaperhd",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void exitClosesTheScreen() {
        asterisk activity = Robolectric.buildActivity(asterisk.class).setup().get();
        activity.findViewById(R.id.weed).performClick();
        // isFinishing turns true as soon as finish is called, so no further lifecycle step needs
        // to be driven here.
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks the launcher screen, its countdown screen and the ad flow between them under Robolectric.
 * Settings live in the "orgasms" preferences, which persist across every screen built within one
 * test, so a later screen sees what an earlier click stored; Robolectric resets them between
 * tests. The static helpers read text views, those preferences and the number of ad log lines per
 * network tag, and the other two test classes reuse them.
 */
package com.calsadex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class peruTest {

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if the id is not in the layout.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("orgasms", Context.MODE_PRIVATE);
    }

    /**
     * Each ad show writes one log line under its network's tag, so the size of that tag's log list
     * is the number of ads shown so far in the test.
     */
    static int adsShown(String network) {
        return ShadowLog.getLogsForTag(network).size();
    }

    @Test
    public void launcherOpensWithShippedTextsAndOnOpenAdOnSecondStart() {
        Context context = RuntimeEnvironment.getApplication();
        // Confirms that the manifest makes this screen the launcher entry, and reuses that intent
        // so the screens start the way the system would start them.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(peru.class.getName(), launch.getComponent().getClassName());

        peru first = Robolectric.buildActivity(peru.class, launch).setup().get();
        assertEquals("Enjoying the wallpapers? Rate us", text(first, R.id.mcafee));
        assertEquals(View.VISIBLE, first.findViewById(R.id.abjit).getVisibility());
        assertEquals("Rate", text(first, R.id.studios));
        assertEquals("Continue", text(first, R.id.hitachi));
        assertEquals("Do you want to exit?", text(first, R.id.edits));
        assertEquals("See you soon", text(first, R.id.unmesh));
        // On the first start the ad is loaded in advance but not shown: it reports ready while the
        // AdMob count is still zero.
        assertTrue(souls.isPreloadedAdReady(first));
        assertEquals(0, adsShown("AdMob"));

        // A second start within the same test sees the state the first start left in preferences,
        // so it shows the other greeting and the preloaded ad.
        peru second = Robolectric.buildActivity(peru.class, launch).setup().get();
        assertEquals("Thanks for using the app", text(second, R.id.mcafee));
        assertEquals(1, adsShown("AdMob"));
    }

    @Test
    public void rateOpensOwnPageFirstThenMoreAppsOrTheLink() {
        peru activity = Robolectric.buildActivity(peru.class).setup().get();
        // The first Rate click opens the app's own store page and stores 1 under "abbott"; if
        // nothing were written, the default 0 passed to getLong would come back instead.
        activity.findViewById(R.id.studios).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.calsadex.wallpaperhd", page.getDataString());
        assertEquals(1, prefs().getLong("abbott", 0));

        // With "abbott" already 1, the same button now opens the more-apps screen instead.
        activity.findViewById(R.id.studios).performClick();
        assertEquals(asterisk.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Setting "deependu" to "Link" in the "element" JSON makes Rate, on a screen built
        // afterwards, open the store search link as a new task and record "rated" under "closely".
        prefs().edit().putString("element", "{\"deependu\":\"Link\"}").apply();
        peru linked = Robolectric.buildActivity(peru.class).setup().get();
        linked.findViewById(R.id.studios).performClick();
        Intent link = shadowOf(linked).getNextStartedActivity();
        assertEquals("market://search?q=wallpapers", link.getDataString());
        // Comparing the whole flag word means FLAG_ACTIVITY_NEW_TASK is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.getFlags());
        assertEquals("rated", prefs().getString("closely", ""));
    }

    @Test
    public void continueOpensTheCountdownForTheAdOrCloses() {
        peru activity = Robolectric.buildActivity(peru.class).setup().get();
        activity.findViewById(R.id.hitachi).performClick();
        // The countdown is started for a result; 4321 is the request code the result must come
        // back with, and the "happen" extra carries the 3000 ms wait.
        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(mats.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(4321, countdown.requestCode);
        assertEquals(3000, countdown.intent.getLongExtra("happen", 0));
        // The Continue click counts one impression under the "continue" key for today, before any
        // ad is shown.
        assertEquals(1, souls.getImpressionsToday(activity, "continue"));
        assertFalse(activity.isFinishing());

        // With "nathin" false, Continue skips the countdown and just finishes the screen.
        prefs().edit().putBoolean("nathin", false).apply();
        peru noAds = Robolectric.buildActivity(peru.class).setup().get();
        noAds.findViewById(R.id.hitachi).performClick();
        assertTrue(noAds.isFinishing());
    }

    @Test
    public void closeButtonClosesTheScreen() {
        peru activity = Robolectric.buildActivity(peru.class).setup().get();
        activity.findViewById(R.id.hero).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes "closely" after setup, then pauses and resumes the screen to imitate leaving and
     * coming back; the return value is whether that return made the screen finish. Each call
     * builds a new screen in the same test, so the starts add up in the shared preferences.
     */
    static boolean closesWhenBackWith(String closely) {
        ActivityController<peru> controller = Robolectric.buildActivity(peru.class).setup();
        prefs().edit().putString("closely", closely).apply();
        controller.pause().resume();
        return controller.get().isFinishing();
    }

    @Test
    public void comingBackStaysOnlyAfterTheCountdownOrTheOnOpenAd() {
        // Coming back after the exit dialog or the countdown keeps the screen, while coming back
        // after the more-apps screen or the rating link closes it.
        assertFalse(closesWhenBackWith("exit"));
        assertFalse(closesWhenBackWith("countdown"));
        assertTrue(closesWhenBackWith("more"));
        assertTrue(closesWhenBackWith("rated"));
        // the second start above showed the on-open ad, so this "ad" comes after it
        assertFalse(closesWhenBackWith("ad"));
    }

    @Test
    public void countdownResultShowsTheContinueAdThenTheScreenCloses() {
        ActivityController<peru> controller = Robolectric.buildActivity(peru.class).setup();
        peru activity = controller.get();
        activity.findViewById(R.id.hitachi).performClick();
        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();

        // The recorded intent is replayed into a real countdown screen, so the extras it reads are
        // the ones the launcher sent.
        mats screen = Robolectric.buildActivity(mats.class, countdown.intent).setup().get();
        // The countdown builds its layout in code, so its views are reached by position: the first
        // child of the content root holds the text.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Loading ad...", ((TextView) layout.getChildAt(0)).getText().toString());
        // Advancing the main looper by the 3000 ms from the "happen" extra lets the countdown run
        // to its end and close with a result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.hasExtra("done"));

        assertEquals(0, adsShown("AdMob"));
        // Handing the result back to the launcher is what shows the continue ad: the AdMob count
        // goes from 0 to 1 only at this step.
        shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_OK, result);
        assertEquals(1, adsShown("AdMob"));
        // After that ad, the next return to the launcher closes it.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownWithoutExtrasShowsNothingAndStays() {
        // Built without the "happen" extra, the countdown shows empty text and is still open after
        // ten seconds of idle looper time.
        mats screen = Robolectric.buildActivity(mats.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("", ((TextView) layout.getChildAt(0)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(screen.isFinishing());
    }
}

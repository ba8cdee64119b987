package com.calsadex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class peruTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int adsShown(String network) {
        return ShadowLog.getLogsForTag(network).size();
    }

    @Test
    public void launcherOpensWithShippedTextsAndOnOpenAdOnSecondStart() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(peru.class.getName(), launch.getComponent().getClassName());

        peru first = Robolectric.buildActivity(peru.class, launch).setup().get();
        assertEquals("Enjoying the wallpapers? Rate us", text(first, R.id.mcafee));
        assertEquals(View.VISIBLE, first.findViewById(R.id.abjit).getVisibility());
        assertEquals("Rate", text(first, R.id.studios));
        assertEquals("Continue", text(first, R.id.hitachi));
        assertEquals("Do you want to exit?", text(first, R.id.edits));
        assertEquals("See you soon", text(first, R.id.unmesh));
        assertTrue(souls.subodh(first));
        assertEquals(0, adsShown("AdMob"));

        peru second = Robolectric.buildActivity(peru.class, launch).setup().get();
        assertEquals("Thanks for using the app", text(second, R.id.mcafee));
        assertEquals(1, adsShown("AdMob"));
    }
}

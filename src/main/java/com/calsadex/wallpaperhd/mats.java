/*
 * Full-screen screen built in code that shows one white, centred message from the "aadesh" extra.
 * When the "happen" extra is positive, it closes after that many milliseconds with RESULT_OK. The
 * result intent carries an empty string under the key read from "generosity". onCreate also copies
 * "wounds" into "closely", and onDestroy cancels the timer so the delayed finish cannot fire after
 * the screen is gone.
 */
package com.calsadex.wallpaperhd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class mats extends Activity {

    // shared preferences
    SharedPreferences prefs;

    String resultKey, message;
    Bundle extras;
    long durationMillis;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();

        // get Message
        if (extras == null) {
            // With no extras the message is empty and the duration is 0, so no timer starts and
            // the screen stays until the user leaves it.
            durationMillis = 0; // time in milliseconds to display
            message = "";
        } else {
            durationMillis = extras.getLong("happen"); // time in milliseconds to display
            message = extras.getString("aadesh");
        }

        prefs = getSharedPreferences("orgasms", MODE_PRIVATE);
        resultKey=prefs.getString("generosity","");
        // peru.onResume treats a "closely" value equal to its woundsState as a reason to stay
        // open, so this write lets peru survive returning from this screen.
        prefs.edit().putString("closely", prefs.getString("wounds","")).apply();

        // Both window changes must come before setContentView; requesting a feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //create layout programmatically
        RelativeLayout rl = new RelativeLayout(this);

        //Create view
        final TextView tv = new TextView(this);

        rl.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        tv.setText(message);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams rp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        rp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        rl.addView(tv, rp);

        setContentView(rl);


        // Zero or a negative duration skips the timer entirely.
        if (durationMillis > 0) {

            // The interval equals the total, so the timer acts as a single delay; onTick does
            // nothing.
            countDownTimer = new CountDownTimer(durationMillis, durationMillis) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    // return an empty result under the stored key and close
                    Intent mIntent = new Intent();
                    mIntent.putExtra(resultKey, "");
                    setResult(RESULT_OK, mIntent);
                    finish();

                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        // Null when no timer was started; cancelling prevents setResult and finish from running on
        // a destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

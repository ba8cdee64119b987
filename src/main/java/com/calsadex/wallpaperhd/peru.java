/*
 * Shows a screen with rate, continue and close buttons and an optional rating bar, all labelled
 * from the shared preferences file. onCreate loads preference values and counters into fields and
 * parses the access config from "element". It then decides whether an ad for openAdPlacement is
 * due, whether to show the rating prompt and possibly hide continue, and preloads an ad for
 * continueAdPlacement. From the second resume on, onResume reads "closely", which this and other
 * screens write, to decide whether to stay open, and refreshes the preloaded continue ad. The
 * inner listeners share the activity's fields. Rating increments "abbott", which every ad check
 * here and in asterisk requires to be 0.
 */
package com.calsadex.wallpaperhd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class peru extends Activity {

    //shared preferences
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    //instance variables
    long resumeCount;
    access config;
    Button rateButton, continueButton;
    /**
     * Loaded from preferences in onCreate; the sum bankingCount + husbandCount drives both the
     * continue-hiding rule and the parity test in ActionClickListener.
     */
    long bankingCount, husbandCount, cathedralCount, datasheetCount, bananaCount;
    /**
     * rateCount mirrors "abbott" (times rated) and iranCount mirrors "mithilesh" (times continue
     * was hidden); the rating prompt appears only while they are below 1 and 5.
     */
    long iranCount, rateCount;
    String sandwichesState, openAdPlacement, continueAdPlacement, woundsState, lackState;
    String humourValue, totalPlacement, crosbyValue, snakeValue, loveValue, granadaValue;
    String targetPackage, movieKind, empty, edenValue, economyValue, accentValue, weeklyValue;
    String auroraValue, racksValue, seizedDefault, austriaValue;
    String marketUrlPrefix, webUrlPrefix;

    /**
     * Added to the intent that ActionClickListener opens from the auroraValue prefix.
     */
    int intentFlags;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount=0;
        config = new access();
        prefs = getSharedPreferences("orgasms", MODE_PRIVATE);
        sandwichesState = prefs.getString("sandwiches",""); openAdPlacement = prefs.getString("charcoal",""); woundsState = prefs.getString("wounds",""); lackState = prefs.getString("lack",""); totalPlacement = prefs.getString("reporter","");
        continueAdPlacement = prefs.getString("distress",""); humourValue = prefs.getString("humour",""); crosbyValue = prefs.getString("crosby",""); targetPackage = prefs.getString("dropping","");
        snakeValue = prefs.getString("snake",""); empty = ""; edenValue = prefs.getString("cyan",""); accentValue = prefs.getString("accent",""); weeklyValue = prefs.getString("weekly","");
        economyValue = prefs.getString("yoonus","");austriaValue = prefs.getString("austria",""); loveValue = prefs.getString("love",""); granadaValue = prefs.getString("persian","");
        marketUrlPrefix= prefs.getString("infocus",""); webUrlPrefix = prefs.getString("operation","");
        auroraValue = prefs.getString("aurora",""); racksValue = prefs.getString("racks",""); seizedDefault = prefs.getString("seized",""); movieKind = prefs.getString("movies","");
        // parseInt throws unless "sneak", or "seized" when "sneak" is absent, holds an integer, so
        // one of them must be numeric for onCreate to complete.
        intentFlags = Integer.parseInt(prefs.getString("sneak",seizedDefault));

        // sandwichesState is one of the values onResume accepts as a reason to stay open.
        getSharedPreferences("orgasms", MODE_PRIVATE).edit().putString("closely", sandwichesState).apply();

        //Fetched all the shared values needed

        //fetch values from gson
        Gson gson = new Gson() ;
        access mAppConfig = gson.fromJson(prefs.getString("element",empty), access.class);
        // All counters default to 0 when their keys are absent.
        bankingCount = prefs.getLong("shropshire",0); husbandCount = prefs.getLong("bradford",0);
        cathedralCount = prefs.getLong("complying",0); datasheetCount = prefs.getLong("designers",0);
        bananaCount = prefs.getLong("banana",0); rateCount = prefs.getLong("abbott",0); iranCount = prefs.getLong("mithilesh", 0);
        setContentView(R.layout.capitalism);
        rateButton = findViewById(R.id.studios);
        rateButton.setText(prefs.getString("rangers",empty));
        continueButton = findViewById(R.id.hitachi);
        continueButton.setText(prefs.getString("arriving",empty));
        rateButton.setOnClickListener(new ActionClickListener(this));
        continueButton.setOnClickListener(new ContinueClickListener(this));
        Button closeButton = findViewById(R.id.hero);
        RatingBar ratingBar = findViewById(R.id.abjit);
        // Hidden by default; only the rating-prompt branch below makes it visible.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // Set to 1 when an open ad is due. It is decided before the rating prompt because a due ad
        // suppresses the prompt, but the ad itself is shown only after all texts are set.
        int showOpenAd = 0;
        rangith adLine;

        if (mAppConfig.yukta31==null) {mAppConfig.yukta31=empty;}
        souls.init(this);
        adLine = new rangith(mAppConfig.yukta31);

        if(souls.getImpressionsToday(this, openAdPlacement)<adLine.maxImpressionsPerDay && souls.getClicksToday(this, openAdPlacement)<adLine.maxClicksPerDay && prefs.getLong("abbott",0)<1 && prefs.getBoolean("nathin",false)) {
            if (souls.shouldShowAd(peru.this,openAdPlacement,adLine.skipCount,adLine.interval,adLine.maxShown)) {
                showOpenAd = 1;
            }
        }

        // The rating prompt needs no impressions today for totalPlacement, no open ad due, no
        // earlier rating and fewer than five earlier hides of continue.
        if (souls.getImpressionsToday(this, totalPlacement)==0 && showOpenAd==0 && rateCount<1 && iranCount<5) {
            ((TextView) findViewById(R.id.mcafee)).setText(prefs.getString("rajan", empty));
            ratingBar.setVisibility(View.VISIBLE);
            // Reassigning adLine to the yukta32 line cannot affect the open ad, because this
            // branch requires showOpenAd to be 0.
            mAppConfig = gson.fromJson(prefs.getString("element", empty), access.class);
            if (mAppConfig.yukta32 == null) {mAppConfig.yukta32 = empty;}
            adLine= new rangith(mAppConfig.yukta32);
            // Hides continue when either side holds. One side: "nathin" is false or no impressions
            // today, bankingCount + husbandCount exceeds customs, and kinds equals movieKind. The
            // other: cathedralCount + datasheetCount exceeds 15 and bankingCount + husbandCount
            // exceeds 1. For example, 10 + 6 = 16 and 1 + 1 = 2 hides continue whatever the first
            // side gives.
            if ((((!prefs.getBoolean("nathin", false)) || (souls.getImpressionsToday(this, totalPlacement)==0)) && ((bankingCount + husbandCount) > mAppConfig.customs) && (mAppConfig.kinds.equals(movieKind))) || (((cathedralCount + datasheetCount) > 15) && ((bankingCount + husbandCount)>1))) {
                findViewById(R.id.hitachi).setVisibility(View.GONE);
                Button studiosModified = findViewById(R.id.studios);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) studiosModified.getLayoutParams();
                // Passing 0 removes the right-alignment rule, so CENTER_IN_PARENT moves the lone
                // rate button to the middle.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                studiosModified.setLayoutParams(params);
                editor=prefs.edit();
                // Stored "mithilesh" and in-memory iranCount both rise by one, so after five hides
                // the prompt condition stops passing.
                editor.putLong("mithilesh", prefs.getLong("mithilesh",0) + 1);
                editor.apply();
                prefs = getSharedPreferences("orgasms", MODE_PRIVATE);
                iranCount = iranCount+1;
            }
        } else {
            ((TextView) findViewById(R.id.mcafee)).setText(prefs.getString("underoath",empty));
        }
        ((TextView) findViewById(R.id.edits)).setText(prefs.getString("qatadah",empty));
        ((TextView) findViewById(R.id.unmesh)).setText(prefs.getString("omar",empty));
        if (showOpenAd==1) {
            souls.setNetwork(adLine.networkName);
            souls.loadAndShowAd(adLine.adUnitId, peru.this, adLine.forceShowInterval, openAdPlacement);
        }

        // adLine is rebuilt from yukta32 whichever branch ran above, so the preload always uses
        // the continue line.
        if (mAppConfig.yukta32 == null) {mAppConfig.yukta32 = empty;}
        adLine = new rangith(mAppConfig.yukta32);
        // Preloading uses the same caps as showing, so a blocked placement never loads an ad it
        // could not show.
        if((souls.getImpressionsToday(this, continueAdPlacement)<adLine.maxImpressionsPerDay && souls.getClicksToday(this, continueAdPlacement)<adLine.maxClicksPerDay && prefs.getLong("abbott",0)<1 && prefs.getBoolean("nathin",false))) {
            souls.setNetwork(adLine.networkName);
            souls.preloadAd(adLine.adUnitId, peru.this, continueAdPlacement);
        }

    }

    @Override
    protected void onDestroy() {
        // Leaves "closely" at an accepted value for the next time this screen resumes.
        getSharedPreferences("orgasms", MODE_PRIVATE).edit().putString("closely", sandwichesState).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount+=1;
        boolean state = false;
        rangith adLine;

        // From the second resume, "closely" equal to woundsState or sandwichesState keeps the
        // screen open. Equal to lackState keeps it open only when souls last showed the open
        // placement. Any other value leaves state false, and the screen finishes.
        if(resumeCount>1) {
            // stay open only when the stored "closely" state matches a known value
            if((resumeCount>1)) {

                if((getSharedPreferences("orgasms", MODE_PRIVATE).getString("closely",empty).equals(woundsState))) {
                    state = true;}
                else if (getSharedPreferences("orgasms", MODE_PRIVATE).getString("closely",empty).equals(lackState)){
                    if (souls.shownPlacement.equals(openAdPlacement)) {
                        state = true;
                    } else if (souls.shownPlacement.equals(continueAdPlacement)){

                    }
                } else if((getSharedPreferences("orgasms", MODE_PRIVATE).getString("closely",empty).equals(sandwichesState))) {
                    state = true;}

            }

            if (state==true){

                Gson gson = new Gson() ;
                access mAppConfig = gson.fromJson(prefs.getString("element",empty), access.class);
                if (mAppConfig.yukta32 == null) {mAppConfig.yukta32 = empty;}
                adLine = new rangith(mAppConfig.yukta32);

                if((souls.getImpressionsToday(this, continueAdPlacement)<adLine.maxImpressionsPerDay && souls.getClicksToday(this, continueAdPlacement)<adLine.maxClicksPerDay && prefs.getLong("abbott",0)<1 && prefs.getBoolean("nathin",false))) {
                    // A ready ad loaded for another placement is released and replaced; when none
                    // is ready, a fresh continue ad is preloaded.
                    if (souls.isPreloadedAdReady(peru.this)) {
                        if (!souls.preloadPlacement.equals(continueAdPlacement)) {
                            souls.releaseAds(peru.this);
                            souls.setNetwork(adLine.networkName);
                            souls.preloadAd(adLine.adUnitId, peru.this, continueAdPlacement);
                        }
                    } else {
                        souls.setNetwork(adLine.networkName);
                        souls.preloadAd(adLine.adUnitId, peru.this, continueAdPlacement);
                    }
                }
            }

            // "closely" is reset to sandwichesState on both paths, so the next resume passes
            // unless another screen overwrites it first.
            if (state==false) {
                getSharedPreferences("orgasms", MODE_PRIVATE).edit().putString("closely", sandwichesState).apply();
                finish();
            } else {
                getSharedPreferences("orgasms", MODE_PRIVATE).edit().putString("closely", sandwichesState).apply();
            }
        }
    }

    //onClick function
    public void openStorePage(Context context, String uri) {

        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse(marketUrlPrefix + uri));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(i, 0);
        boolean linkOpened = false;

        for (ResolveInfo resolveInfo : infos) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(
                    targetPackage)) {
                ActivityInfo activity=resolveInfo.activityInfo;
                ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(name);
                context.startActivity(i);
                linkOpened = true;
                break;
            }
        }

        if (!linkOpened) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webUrlPrefix + uri)));
        }
    }

    class ContinueClickListener implements View.OnClickListener {

        peru activity;
        ContinueClickListener(peru activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The config is re-parsed on each click, so the latest stored value under "element"
            // applies.
            Gson gson1 = new Gson() ;
            access mAppConfig1 = gson1.fromJson(prefs.getString("element",empty), access.class);
            if (mAppConfig1.yukta32 == null) {mAppConfig1.yukta32 = empty;}
            rangith adLine = new rangith(mAppConfig1.yukta32);
            // The ad shows only when the caps pass, shouldShowAd agrees and a preloaded ad is
            // ready; every other path finishes at once. After a shown ad, closing is left to
            // onResume.
            if(souls.getImpressionsToday(activity, continueAdPlacement)<adLine.maxImpressionsPerDay && souls.getClicksToday(activity, continueAdPlacement)<adLine.maxClicksPerDay && prefs.getLong("abbott",0)<1 && prefs.getBoolean("nathin",false)) {
                if (souls.shouldShowAd(activity,continueAdPlacement,adLine.skipCount,adLine.interval,adLine.maxShown)) {
                    if (souls.isPreloadedAdReady(activity)) {
                        souls.showPreloadedAd(activity,adLine.forceShowInterval,continueAdPlacement);
                    } else {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    class ActionClickListener implements View.OnClickListener {

        peru activity;
        ActionClickListener(peru activity) {
            this.activity = activity;
        }

        /**
         * Parsed once when the listener is built in onCreate, so this button does not see config
         * changes stored later.
         */
        access mSettings = new Gson().fromJson(prefs.getString("element",empty), access.class);

        @Override
        public void onClick(View view) {

            // Uses the live counters, so after one successful rating, or five hides, clicks fall
            // through to the later branches.
            if (souls.getImpressionsToday(activity, totalPlacement)==0 && activity.rateCount<1 && activity.iranCount<5) {
                try {
                    // This app's own package name is the store identifier; if no activity can
                    // handle either URL, the catch below finishes the screen.
                    openStorePage(activity,activity.getPackageName());
                    activity.editor=activity.prefs.edit();
                    // A stored "abbott" above 0 disables every ad check in this screen and in
                    // asterisk.
                    activity.editor.putLong("abbott",(activity.prefs.getLong("abbott",0)+1));
                    activity.editor.apply();
                    prefs = getSharedPreferences("orgasms", MODE_PRIVATE);
                    activity.rateCount=activity.rateCount+1;
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else if ((((activity.bankingCount+activity.husbandCount)%2==0) &&  (mSettings.deependu.toLowerCase().equals(crosbyValue)))||(mSettings.deependu.toLowerCase().equals(snakeValue))) {
                // The URL is auroraValue followed by the "mahipal" preference, launched with the
                // flags parsed from "sneak" or "seized".
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(auroraValue + activity.prefs.getString("mahipal", empty)));
                intent.addFlags(intentFlags);
                try {
                    // Written before launching, so onResume compares humourValue against its
                    // accepted states on return.
                    getSharedPreferences("orgasms", MODE_PRIVATE).edit().putString("closely", humourValue).apply();
                    activity.startActivity(intent);

                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else {
                // Falls back to the asterisk screen of app entries.
                Intent mIntent = new Intent(activity, asterisk.class);
                activity.startActivity(mIntent);
            }

        }
    }

    //below function closes the screen on the 'close' button
    class CloseClickListener implements View.OnClickListener {

        peru activity;
        CloseClickListener(peru activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultDataIntent) {
        // Every result goes to souls.onAdResult, and super is not called.
        souls.onAdResult(requestCode, resultCode, resultDataIntent);
    }
}

/*
 * Shows eight app entries, each with a title, a shared label and an image that opens a store page,
 * all read from the shared preferences file. onCreate loads every needed string into fields first,
 * so openStorePage and the share menu item rely on onCreate having run. openStorePage tries a
 * store URL opened inside the app named by targetPackage and otherwise falls back to a web URL. At
 * the end of onCreate, the access config parsed from "element" supplies an ad line (yukta41). When
 * its daily caps and the stored flags allow, souls loads and shows an ad for moreAppsAdPlacement.
 */
package com.calsadex.wallpaperhd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class asterisk extends Activity {
    //shared preferences
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    //final variables
    String savedState, moreAppsAdPlacement, empty, marketUrlPrefix, webUrlPrefix, targetPackage;
    String auroraValue, racksValue, contractedValue, shareMimeType;

    /**
     * Closes this screen; the View parameter lets it serve as a click handler, matching the
     * listener attached to the exit button in onCreate.
     */
    public void exits(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vipul);
        //to finish onClick on exit button
        Button exit = findViewById(R.id.weed);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //add sharedPreferences
        prefs = getSharedPreferences("orgasms", MODE_PRIVATE);
        //initialize values
        empty = "";
        // Every lookup defaults to the empty string, so a missing key gives empty labels or URL
        // prefixes rather than null.
        savedState = prefs.getString("yadunath",empty);
        moreAppsAdPlacement = prefs.getString("hired",empty);
        marketUrlPrefix = prefs.getString("infocus",empty); webUrlPrefix = prefs.getString("operation",empty);
        auroraValue = prefs.getString("aurora",empty); racksValue = prefs.getString("racks",empty);
        targetPackage = prefs.getString("dropping",empty); shareMimeType = prefs.getString("mourning",empty);
        contractedValue = prefs.getString("contracted",empty);
        // peru.onResume finishes itself unless "closely" matches one of its own stored states, so
        // the value written here decides whether peru stays open when the user comes back from
        // this screen.
        getSharedPreferences("orgasms", MODE_PRIVATE).edit().putString("closely", savedState).apply();
        //set logo name and text
        ((TextView) findViewById(R.id.vikesh)).setText(prefs.getString("bonded",empty));
        ((TextView) findViewById(R.id.loyalty)).setText(prefs.getString("importance",empty));
        // Each of the eight blocks follows the same pattern: a title from its own key, the same
        // "backpack" label, and a click that passes the entry's own key value to openStorePage.
        final ImageView l1 = findViewById(R.id.hiking);
        ((TextView) findViewById(R.id.crete)).setText(prefs.getString("backpack",empty));
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(asterisk.this, prefs.getString("shaved",empty));
            }
        });
        ((TextView) findViewById(R.id.amazingly)).setText(prefs.getString("formed",empty));
        final ImageView l2 = findViewById(R.id.kalapriya);
        ((TextView) findViewById(R.id.sengannan)).setText(prefs.getString("backpack",empty));
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(asterisk.this, prefs.getString("fraction",empty));
            }
        });
        ((TextView) findViewById(R.id.paradox)).setText(prefs.getString("memorial",empty));
        final ImageView l3 = findViewById(R.id.reforms);
        ((TextView) findViewById(R.id.gather)).setText(prefs.getString("backpack",empty));
        l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(asterisk.this, prefs.getString("painted",empty));
            }
        });
        ((TextView) findViewById(R.id.least)).setText(prefs.getString("langley",empty));
        final ImageView l4 = findViewById(R.id.wilcox);
        ((TextView) findViewById(R.id.units)).setText(prefs.getString("backpack",empty));
        l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(asterisk.this, prefs.getString("grievance",empty));
            }
        });
        ((TextView) findViewById(R.id.episode)).setText(prefs.getString("parakram",empty));
        final ImageView l5 = findViewById(R.id.integrity);
        ((TextView) findViewById(R.id.rammohan)).setText(prefs.getString("backpack",empty));
        l5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(asterisk.this, prefs.getString("plea",empty));
            }
        });
        ((TextView) findViewById(R.id.therefore)).setText(prefs.getString("spring",empty));
        final ImageView l6 = findViewById(R.id.punyabrata);
        ((TextView) findViewById(R.id.ekadant)).setText(prefs.getString("backpack",empty));
        l6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(asterisk.this, prefs.getString("covers",empty));
            }
        });
        ((TextView) findViewById(R.id.lawsuits)).setText(prefs.getString("scholars",empty));
        final ImageView l7 = findViewById(R.id.customer);
        ((TextView) findViewById(R.id.nervous)).setText(prefs.getString("backpack",empty));
        l7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(asterisk.this, prefs.getString("lansing",empty));
            }
        });
        ((TextView) findViewById(R.id.gambia)).setText(prefs.getString("rebuild",empty));
        final ImageView l8 = findViewById(R.id.kept);
        ((TextView) findViewById(R.id.chilean)).setText(prefs.getString("backpack",empty));
        l8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(asterisk.this, prefs.getString("among",empty));
            }
        });
        // Set in code, so this black background overrides whatever the layout declares for mainLL.
        findViewById(R.id.mainLL).setBackgroundColor(Color.BLACK);
        //gson check
        Gson gson = new Gson();
        // The config must already be stored under "element"; yukta41 is defaulted to empty so
        // rangith never receives null.
        access mAppConfig = gson.fromJson(prefs.getString("element", empty), access.class);
        if (mAppConfig.yukta41==null) {mAppConfig.yukta41=empty;}
        souls.init(this);
        rangith adLine = new rangith(mAppConfig.yukta41);
        // The ad runs only when today's impressions and clicks for this placement are below the
        // line's caps, "abbott" is still 0 and "nathin" is true; peru's rate button increments
        // "abbott", so rating once turns these ads off.
        if(souls.getImpressionsToday(this, moreAppsAdPlacement)<adLine.maxImpressionsPerDay && souls.getClicksToday(this, moreAppsAdPlacement)<adLine.maxClicksPerDay && prefs.getLong("abbott",0)<1 && prefs.getBoolean("nathin",false)) {
            // souls makes the final decision from the line's skipCount, interval and maxShown
            // before network selection and loading.
            if (souls.shouldShowAd(asterisk.this,moreAppsAdPlacement,adLine.skipCount,adLine.interval,adLine.maxShown)) {
                souls.setNetwork(adLine.networkName);
                souls.loadAndShowAd(adLine.adUnitId, asterisk.this, adLine.forceShowInterval, moreAppsAdPlacement);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ashton, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the web prefix followed by this app's own package name; the
                // MIME type comes from the "mourning" preference.
                String shareBody = webUrlPrefix + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                shareIntent.setType(shareMimeType);
                startActivity(shareIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //onClick function
    public void openStorePage(Context context, String uri) {

        // Builds marketUrlPrefix + uri and asks the package manager for every activity able to
        // view it. For example, with uri "x" the store intent targets marketUrlPrefix + "x", and
        // the fallback opens webUrlPrefix + "x".
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse(marketUrlPrefix + uri));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(i, 0);
        boolean linkOpened = false;

        // Only an activity from targetPackage is used; the first match is launched as an explicit
        // component and the loop stops.
        for (ResolveInfo resolveInfo : infos) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(
                    targetPackage)) {
                ActivityInfo activity=resolveInfo.activityInfo;
                ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);
                // NEW_TASK lets the launch work from any Context; CLEAR_TOP with
                // RESET_TASK_IF_NEEDED starts the store activity in a reset task rather than
                // stacking on an old one.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(name);

                context.startActivity(i);
                linkOpened = true;
                break;
            }
        }

        // Reached when no handler belongs to targetPackage, including when the query returns an
        // empty list.
        if (!linkOpened) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webUrlPrefix + uri)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultDataIntent) {
        // Every result goes to souls.onAdResult, and super is not called.
        souls.onAdResult(requestCode, resultCode, resultDataIntent);
    }
}

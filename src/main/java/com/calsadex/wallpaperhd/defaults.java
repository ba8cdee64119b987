package com.calsadex.wallpaperhd;

import android.app.Application;
import android.preference.PreferenceManager;

public class defaults extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // put the shipped settings into "orgasms" before any screen reads them; what is there stays
        PreferenceManager.setDefaultValues(this, "orgasms", MODE_PRIVATE, R.xml.settings, false);
    }
}

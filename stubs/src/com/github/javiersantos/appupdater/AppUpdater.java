/*
 * Stand-in for javiersantos AppUpdater (com.github.javiersantos:AppUpdater, served only by JitPack):
 * start() checks the app store for a newer version of the app and offers the update. No store can
 * be reached here, so the check finds the installed version current and shows nothing.
 * (Identification of the obfuscated d.f.a.a.a is from its use only: new X(activity).z().)
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.util.Log;

public class AppUpdater {
    private final Context context;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public void start() {
        Log.i("AppUpdater", "Update check for " + context.getPackageName() + ": no store reachable, no update shown");
    }
}

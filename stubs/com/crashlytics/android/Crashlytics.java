// Stand-in for the Crashlytics kit (crash-reporting service, not rebuilt; no registry here serves
// it). Members called: new Crashlytics() (passed to Fabric.with) and static setUserIdentifier.
// Plain: the identifier is kept in memory and logged; no report leaves the device.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static volatile String userIdentifier;

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
        Log.i("Crashlytics", "user identifier set: " + identifier);
    }
}

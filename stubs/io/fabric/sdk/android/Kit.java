// Stand-in for the Fabric SDK (crash-reporting service, not rebuilt; no registry here serves it).
// A kit is a part that Fabric.with starts. Plain and local: nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    /** The application context, set when Fabric.with starts the kit. */
    Context context;
}

// Stand-in for the Fabric SDK (crash-reporting service, not rebuilt; no registry here serves it).
// Only Fabric.with(Context, Kit...) is called: it starts each kit once, locally, with no network.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {
    private static Fabric instance;
    private final List<Kit> kits = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (Kit kit : kits) {
            boolean known = false;
            for (Kit k : instance.kits) {
                known |= k.getClass() == kit.getClass();
            }
            if (!known) {
                kit.context = app;
                instance.kits.add(kit);
            }
        }
        return instance;
    }
}

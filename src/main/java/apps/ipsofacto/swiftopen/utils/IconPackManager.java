/*
 * Finds icon packs by querying the activities that answer two launcher theme actions, and caches
 * them in a singleton manager. getInstance returns the shared manager, and getAvailableIconPacks
 * builds the map of packs or returns the cached one. Calling getDrawableIconForPackage on a pack
 * first runs load(), which reads the pack's appfilter once into a component-to-drawable map. The
 * lookup then resolves the drawable from the pack's own Resources. A pack whose appfilter cannot
 * be read keeps whatever it parsed, possibly nothing, and falls back to the default icon.
 */
package apps.ipsofacto.swiftopen.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The icon packs installed on the device: apps that answer the launchers' theme intents and map app
 * components to their own drawables in an appfilter.xml (res/xml or assets). The packs are kept by
 * package name, the value stored as the chosen pack (Prefs icon_pack).
 */
public class IconPackManager {

    /**
     * Both actions are queried; a package that answers both is added once, with the label from the
     * first action.
     */
    static final String[] THEME_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"};

    private static IconPackManager instance;

    final Context mContext;
    private HashMap<String, IconPack> iconPacks;

    IconPackManager(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized IconPackManager getInstance(Context context) {
        // Only the first caller's context is used; the context from any later call is ignored.
        if (instance == null) {
            instance = new IconPackManager(context);
        }
        return instance;
    }

    /**
     * @param forceReload look the packs up again instead of returning the last list
     * @return the installed packs by package name, in the order the package manager lists them
     */
    public synchronized HashMap<String, IconPack> getAvailableIconPacks(boolean forceReload) {
        // forceReload builds a new map, so IconPack objects from the earlier map, and the data
        // they loaded, are no longer in it.
        if (iconPacks == null || forceReload) {
            // LinkedHashMap keeps insertion order, so the packs come back in query order even
            // though the declared type is HashMap.
            iconPacks = new LinkedHashMap<>();
            PackageManager pm = mContext.getPackageManager();
            for (String action : THEME_ACTIONS) {
                for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                    String packageName = info.activityInfo.packageName;
                    // containsKey keeps the first entry found for each package.
                    if (!iconPacks.containsKey(packageName)) {
                        iconPacks.put(packageName, new IconPack(packageName, info.loadLabel(pm).toString()));
                    }
                }
            }
        }
        return iconPacks;
    }

    public class IconPack {
        public final String packageName;
        public final String name;
        private HashMap<String, String> componentDrawables;
        private Resources iconPackRes;

        IconPack(String packageName, String name) {
            this.packageName = packageName;
            this.name = name;
        }

        /**
         * @return the pack's icon for the app's launcher component (or, failing that, for any of the app's
         * components), else defaultDrawable
         */
        public synchronized Drawable getDrawableIconForPackage(String appPackageName, Drawable defaultDrawable) {
            // load does its work only on its first call for a pack; later calls return at once.
            load();
            String drawableName = null;
            Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(appPackageName);
            if (launch != null && launch.getComponent() != null) {
                // appfilter keys take the form ComponentInfo{package/activity}, so the flattened
                // launcher component is wrapped the same way.
                drawableName = componentDrawables.get("ComponentInfo{" + launch.getComponent().flattenToString() + "}");
            }
            if (drawableName == null) {
                for (String component : componentDrawables.keySet()) {
                    // Fallback when the launcher component has no entry: the first key for any
                    // component of the app, in HashMap order, so when several keys match, which
                    // one wins is not fixed.
                    if (component.startsWith("ComponentInfo{" + appPackageName + "/")) {
                        drawableName = componentDrawables.get(component);
                        break;
                    }
                }
            }
            // iconPackRes is null when getResourcesForApplication failed in load.
            if (drawableName != null && iconPackRes != null) {
                int id = iconPackRes.getIdentifier(drawableName, "drawable", packageName);
                // getIdentifier returns 0 for a name the pack does not contain, and that falls
                // through to the default.
                if (id != 0) {
                    return iconPackRes.getDrawable(id, null);
                }
            }
            return defaultDrawable;
        }

        private void load() {
            // The map is created before the try block, so a failed read still counts as loaded and
            // is not retried.
            if (componentDrawables != null) {
                return;
            }
            componentDrawables = new HashMap<>();
            try {
                iconPackRes = mContext.getPackageManager().getResourcesForApplication(packageName);
                XmlPullParser parser;
                InputStream assetStream = null;
                // res/xml/appfilter is used when present; assets/appfilter.xml is parsed only when
                // it is absent.
                int xmlId = iconPackRes.getIdentifier("appfilter", "xml", packageName);
                if (xmlId != 0) {
                    parser = iconPackRes.getXml(xmlId);
                } else {
                    assetStream = iconPackRes.getAssets().open("appfilter.xml");
                    parser = Xml.newPullParser();
                    parser.setInput(assetStream, "utf-8");
                }
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // Only item tags that have both attributes are kept; a repeated component
                    // keeps the last drawable read.
                    if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        if (component != null && drawable != null) {
                            componentDrawables.put(component, drawable);
                        }
                    }
                }
                if (assetStream != null) {
                    assetStream.close();
                }
            } catch (Exception e) {
                // Any failure here, such as a missing package, no appfilter or malformed XML, is
                // logged, and the items read before the error stay in the map.
                Log.d("icpa", "icon pack " + packageName + " not readable: " + e);
            }
        }
    }
}

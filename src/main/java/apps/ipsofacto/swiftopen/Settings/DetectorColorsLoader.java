/*
 * Builds one color-picker preference per border detector and adds them to the "bd_color" category
 * of the settings screen. run() reads all detectors from the database into settings.detectorDatas
 * and fills settings.bdColorPreferences with the new preferences keyed by detector id, so both
 * fields are replaced on every call. Each title joins the orientation, the side and a counter kept
 * per orientation and side. Portrait preferences are added as they are built, while landscape ones
 * are held back and appended afterwards.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.preference.PreferenceCategory;
import android.util.Log;
import android.util.SparseArray;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.R;

import java.util.ArrayList;
import java.util.List;

public class DetectorColorsLoader implements Runnable {

    /**
     * Owning settings screen; run() reads its resources and activity and overwrites its
     * detectorDatas and bdColorPreferences fields.
     */
    @SuppressWarnings("NullableProblems")
    private final ColorsSettingsActivity.ColorsSettings settings;

    public DetectorColorsLoader(ColorsSettingsActivity.ColorsSettings settings) {
        this.settings = settings;
    }

    public void run() {
        PreferenceCategory bdPref = (PreferenceCategory)settings.findPreference("bd_color");

        BorderDetectorsDBAccess borderDetectorsDBAccess = new BorderDetectorsDBAccess(settings.getActivity());
        // The returned SparseArray is walked by index below, so detectors are handled in ascending
        // key order, and that order decides which detector gets which number in its title.
        settings.detectorDatas = borderDetectorsDBAccess.getBorderDetectors(settings.getActivity());

        // A fresh map replaces the old one rather than being cleared; if two detectors share an
        // id, the later put replaces the earlier entry.
        settings.bdColorPreferences = new SparseArray<>();
        // Landscape detectors are added after all portrait ones
        List<ColorPickerPreference> tempLandscapePreferences = new ArrayList<>();

        String portrait = settings.getResources().getString(R.string.portrait);
        String landscape = settings.getResources().getString(R.string.landscape);

        // One counter for each orientation and side pair, counting detectors already titled for
        // that pair; the first of a pair gets no number and later ones get the counter value.
        int leftPNum = 0;
        int topPNum = 0;
        int rightPNum = 0;
        int bottomPNum = 0;
        int leftLNum = 0;
        int topLNum = 0;
        int rightLNum = 0;
        int bottomLNum = 0;

        for(int i = 0; i < settings.detectorDatas.size(); ++i) {
            // Every field is fetched through keyAt(i), so the loop visits positions 0 to size-1
            // whatever key values the array holds.
            boolean isPortrait = settings.detectorDatas.get(settings.detectorDatas.keyAt(i)).isPortrait();

            int id = settings.detectorDatas.get(settings.detectorDatas.keyAt(i)).getId();
            int color = settings.detectorDatas.get(settings.detectorDatas.keyAt(i)).getColor();

            ColorPickerPreference detectorColorPref = new ColorPickerPreference(settings.getActivity(),
                    settings.detectorDatas.get(settings.detectorDatas.keyAt(i)).getId(), color);
            settings.bdColorPreferences.put(id, detectorColorPref);

            String title;
            if(isPortrait) {
                title = portrait + " ";
            } else {
                title = landscape + " ";
            }

            // Side: 0 = left, 1 = top, 2 = right, anything else = bottom
            if(settings.detectorDatas.get(settings.detectorDatas.keyAt(i)).getSide() == 0) {
                title += settings.getResources().getString(R.string.left);
                // The number is appended before the counter is incremented, so three portrait left
                // detectors get titles ending in the left string, then " 1", then " 2".
                if(isPortrait && leftPNum > 0) {
                    title += " " + leftPNum;
                } else if(!isPortrait && leftLNum > 0) {
                    title += " " + leftLNum;
                }
                if(isPortrait) {
                    leftPNum++;
                } else {
                    leftLNum++;
                }
            } else if(settings.detectorDatas.get(settings.detectorDatas.keyAt(i)).getSide() == 1) {
                title += settings.getResources().getString(R.string.top);
                if(isPortrait && topPNum > 0) {
                    title += " " + topPNum;
                } else if(!isPortrait && topLNum > 0) {
                    title += " " + topLNum;
                }
                if(isPortrait) {
                    topPNum++;
                } else {
                    topLNum++;
                }
            } else if(settings.detectorDatas.get(settings.detectorDatas.keyAt(i)).getSide() == 2) {
                title += settings.getResources().getString(R.string.right);
                if(isPortrait && rightPNum > 0) {
                    title += " " + rightPNum;
                } else if(!isPortrait && rightLNum > 0) {
                    title += " " + rightLNum;
                }
                if(isPortrait) {
                    rightPNum++;
                } else {
                    rightLNum++;
                }
            } else {
                title += settings.getResources().getString(R.string.bottom);
                if(isPortrait && bottomPNum > 0) {
                    title += " " + bottomPNum;
                } else if(!isPortrait && bottomLNum > 0) {
                    title += " " + bottomLNum;
                }
                if(isPortrait) {
                    bottomPNum++;
                } else {
                    bottomLNum++;
                }
            }

            detectorColorPref.setTitle(title);
            // The key is built from the detector id, so each detector has its own stored
            // preference key.
            detectorColorPref.setKey("bd_color_" + settings.detectorDatas.get(settings.detectorDatas.keyAt(i)).getId());

            if(isPortrait) {
                bdPref.addPreference(detectorColorPref);
            } else {
                tempLandscapePreferences.add(detectorColorPref);
            }

            Log.d("colfa", "adding detector");
        }

        // Landscape preferences keep the relative order in which the loop met them.
        for(int i = 0; i < tempLandscapePreferences.size(); ++i) {
            bdPref.addPreference(tempLandscapePreferences.get(i));
        }
    }
}

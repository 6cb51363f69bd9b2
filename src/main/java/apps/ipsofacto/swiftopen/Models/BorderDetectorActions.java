package apps.ipsofacto.swiftopen.Models;

import android.content.Context;

import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.utils.CellData;

import java.util.ArrayList;
import java.util.List;

/**
 * A border detector's actions. The detector row's action string holds their number ("1" for a new
 * detector); the actions themselves are the cells of table -1 with row = detector id and column =
 * action index.
 */
public class BorderDetectorActions {

    List<CellData> mActions;

    /**
     * @param detectorId the detector id, signed by orientation (negative for landscape) as the
     *                   launcher keys its detectors; the cells are stored under the positive id.
     */
    public BorderDetectorActions(int detectorId, String serialized, Context context) {
        int numActions = Integer.parseInt(serialized.trim());
        GridsDBAccess gridsDBAccess = new GridsDBAccess(context);
        mActions = new ArrayList<>();
        for (int i = 0; i < numActions; i++) {
            mActions.add(gridsDBAccess.getCellData(-1, Math.abs(detectorId), i));
        }
    }

    public List<CellData> getmActions() {
        return mActions;
    }

    public String serialize() {
        return String.valueOf(mActions.size());
    }
}

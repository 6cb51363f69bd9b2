package apps.ipsofacto.swiftopen.Database;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The names of the grids by id, kept in the SharedPreferences file "map_of_tables" (key = the
 * grid id as text, value = its name). Grid 0 is the main grid.
 */
public class StoreMapOfTables {

    static final String PREFS_NAME = "map_of_tables";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static HashMap<Integer, String> getMapOfTables(Context context) {
        HashMap<Integer, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : getPrefs(context).getAll().entrySet()) {
            map.put(Integer.valueOf(entry.getKey()), (String) entry.getValue());
        }
        return map;
    }

    public static void putTable(int id, String name, Context context) {
        getPrefs(context).edit().putString(String.valueOf(id), name).commit();
    }

    public static void deleteMap(Context context) {
        getPrefs(context).edit().clear().commit();
    }

    /**
     * Adds a grid with the given name under the lowest id from 1 up that no grid has.
     * @return the new grid's id
     */
    public static synchronized int putGenericTableWithName(Context context, String name) {
        HashMap<Integer, String> map = getMapOfTables(context);
        int id = 1;
        while (map.containsKey(id)) {
            id++;
        }
        putTable(id, name, context);
        return id;
    }
}

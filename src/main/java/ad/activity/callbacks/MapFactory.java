/*
 * Builds a new mutable HashMap that holds exactly the one given key-value pair.
 */
package ad.activity.callbacks;

import java.util.HashMap;

public final class MapFactory {

    public static HashMap ofPair(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}

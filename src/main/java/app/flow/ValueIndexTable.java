/*
 * Builds a lookup from preference value cases to small integer codes.
 */
package app.flow;

import androidx.datastore.preferences.PreferencesProto;

public abstract class ValueIndexTable {
    public static final int[] indexMap;

    static {
        // Slots 0 to 7 get codes 1 to 8, with slot 6 taking 3; any further slot stays 0.
        int[] table = new int[PreferencesProto.Value.ValueCase.values().length];
        table[0] = 1;
        table[1] = 2;
        table[6] = 3;
        table[2] = 4;
        table[3] = 5;
        table[4] = 6;
        table[5] = 7;
        table[7] = 8;
        indexMap = table;
    }
}

package regex;

import java.util.Map;

import app.core.BankEntry;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The decompiled code's regex.Maps: kotlin's mapOf over BankEntry pairs. */
public final class Maps {
    private Maps() {
    }

    public static Map mapOf(BankEntry[] entries) {
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = entries[i].toPair();
        }
        return MapsKt.mapOf(pairs);
    }

    /** The same map, as BillRepository builds it (also imported as maps.Maps). */
    public static Map toMap(BankEntry[] entries) {
        return mapOf(entries);
    }
}

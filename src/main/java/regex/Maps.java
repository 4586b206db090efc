package regex;

import app.core.BankEntry;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's {@code mapOf(a to b, ...)} over the decompiled code's BankEntry pairs (also imported as maps.Maps). */
public final class Maps {
    private Maps() {
    }

    @SuppressWarnings("unchecked")
    public static Map<Object, Object> toMap(BankEntry[] entries) {
        Pair<Object, Object>[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = entries[i].toPair();
        }
        return MapsKt.mapOf(pairs);
    }
}

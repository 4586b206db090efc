package app.core;

import kotlin.Pair;

/** The decompiled code's app.core.BankEntry: a kotlin.Pair as the map builders take it. */
public final class BankEntry {
    public final Object first;
    public final Object second;

    public BankEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Pair toPair() {
        return new Pair(first, second);
    }
}

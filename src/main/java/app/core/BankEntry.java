package app.core;

import kotlin.Pair;

/** Kotlin's {@code a to b} pair under the name the decompiled code builds it by (also imported as core.BankEntry). */
public final class BankEntry {
    public final Object first;
    public final Object second;

    public BankEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Pair<Object, Object> toPair() {
        return new Pair<>(first, second);
    }
}

package primitives;

import java.util.ArrayList;
import java.util.List;

import keyset.KeysetEntry;

import store.KeysetAnnotations;

/** A view of Tink's internal PrimitiveSet: its annotations, its primary entry and its entries by output prefix. */
public final class PrimitiveSet {
    public final com.google.crypto.tink.internal.PrimitiveSet<?> set;
    public final Object annotations;
    public final Object primary;

    public PrimitiveSet(com.google.crypto.tink.internal.PrimitiveSet<?> set) {
        this.set = set;
        this.annotations = new KeysetAnnotations(set.getAnnotations());
        this.primary = set.getPrimary() == null ? null : new KeysetEntry(set.getPrimary());
    }

    /** The entries whose keys have the given output prefix (the RAW prefix gives the raw keys). */
    public List getEntries(byte[] prefix) {
        List<KeysetEntry> entries = new ArrayList<>();
        for (com.google.crypto.tink.internal.PrimitiveSet.Entry<?> entry : set.getPrimitive(prefix)) {
            entries.add(new KeysetEntry(entry));
        }
        return entries;
    }
}

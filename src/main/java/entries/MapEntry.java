package entries;

/**
 * A key and its value (Kotlin's Pair under the name the decompiled code gives it), as handed to a
 * map or WorkManager Data builder.
 */
public final class MapEntry {
    public final Object key;
    public final Object value;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}

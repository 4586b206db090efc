package collection;

import androidx.collection.ArrayMap;

/** AndroidX's {@link ArrayMap}. */
public final class LookupMap<K, V> extends ArrayMap<K, V> {
}

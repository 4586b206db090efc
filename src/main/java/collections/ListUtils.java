package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static Object first(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}

/*
 * Holds up to maxSize reusable instances in a fixed array used as a stack: release pushes at
 * items[size] and returns false when full, acquire pops the top, nulls its slot, and returns null
 * when empty.
 */
package util.pool

class ObjectPool<T : Any>(maxSize: Int, val poolKind: Int) {

    val items: Array<Any?>
    /**
     * Number pooled; slots from this index upward stay null.
     */
    var size = 0

    init {
        if (poolKind == 1) {
            require(maxSize > 0) { "The max pool size must be > 0" }
            items = arrayOfNulls<Any>(maxSize)
        } else {
            require(maxSize > 0) { "The max pool size must be > 0" }
            items = arrayOfNulls<Any>(maxSize)
        }
    }

    fun acquire(): T? = when (poolKind) {
        0 -> {
            if (size > 0) {
                size--
                val item = items[size] as T
                items[size] = null
                item
            } else null
        }
        else -> {
            if (size > 0) {
                size--
                val item = items[size] as T
                items[size] = null
                item
            } else null
        }
    }

    fun release(instance: T): Boolean = when (poolKind) {
        0 -> {
            if (size < items.size) {
                items[size] = instance
                size++
                true
            } else false
        }
        else -> {
            // Only kinds other than 0 check by identity for an instance already pooled, throwing
            // IllegalStateException.
            check(items.none { it === instance }) { "Already in the pool!" }
            if (size < items.size) {
                items[size] = instance
                size++
                true
            } else false
        }
    }
}

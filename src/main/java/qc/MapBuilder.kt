package qc

/**
 * The stdlib's MapBuilder (kotlin.collections.builders, internal), under the name CoroutineUtilsKt
 * uses: a map filled while mutable, then frozen by setting [isReadOnly]; [EMPTY] is the shared empty one.
 */
class MapBuilder<K, V>(initialCapacity: Int) : LinkedHashMap<K, V>(initialCapacity) {
    var isReadOnly = false

    val count: Int
        get() = size

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    override fun put(key: K, value: V): V? {
        checkIsMutable()
        return super.put(key, value)
    }

    override fun remove(key: K): V? {
        checkIsMutable()
        return super.remove(key)
    }

    override fun clear() {
        checkIsMutable()
        super.clear()
    }

    companion object {
        val EMPTY = MapBuilder<Any?, Any?>(0).also { it.isReadOnly = true }
    }
}

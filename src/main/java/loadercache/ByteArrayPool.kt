package loadercache

/** A pool of reusable arrays. */
interface ByteArrayPool {
    fun get(size: Int, type: Class<*>): Any

    fun put(array: Any)
}

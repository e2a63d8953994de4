package serialcache

import java.lang.ref.SoftReference

/** Holds one cached value softly, so the garbage collector may drop it; it is then computed again. */
class SoftValueHolder {
    @Volatile
    @JvmField
    var reference: SoftReference<Any?> = SoftReference(null)

    @Synchronized
    fun getOrCompute(factory: () -> Any?): Any? {
        reference.get()?.let { return it }
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}

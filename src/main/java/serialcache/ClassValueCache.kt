package serialcache

import java.util.concurrent.ConcurrentHashMap

/** One [SoftValueHolder] per class, created on the first lookup of that class. */
class ClassValueCache {
    private val holders = ConcurrentHashMap<Class<*>, SoftValueHolder>()

    fun get(type: Class<*>): SoftValueHolder = holders.getOrPut(type) { SoftValueHolder() }
}

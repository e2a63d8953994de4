package serialcache

import kotlinx.serialization.KSerializer

/** A cached lookup result; a null [serializer] records that the class has none. */
class CacheEntry(@JvmField val serializer: KSerializer<*>?)

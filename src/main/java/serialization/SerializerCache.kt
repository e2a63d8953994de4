package serialization

import java.util.concurrent.ConcurrentHashMap

/** One class's cached serializer results, keyed by its list of wrapped type arguments. */
class SerializerCache {
    val serializers: ConcurrentHashMap<Any?, Any?> = ConcurrentHashMap()
}

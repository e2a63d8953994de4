// Stand-in for kotlinx.serialization's SerializerCache (internal in kotlinx-serialization-core): a per-class cache
// of looked-up serializers.
package app.adapter

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

interface SerializerCache {
    fun get(key: KClass<*>): KSerializer<*>?
}

package serialization

import kotlin.reflect.KType

/** A type argument used in a serializer cache key: equal to another wrapper of an equal type. */
class KTypeWrapper(val origin: KType) {
    override fun equals(other: Any?): Boolean = other is KTypeWrapper && origin == other.origin

    override fun hashCode(): Int = origin.hashCode()
}

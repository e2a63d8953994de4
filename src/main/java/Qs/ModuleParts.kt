package Qs

import Js.d_2 as Serializer

/*
 * kotlinx-serialization's serializers module, under the names ct.CommonUtils' toJson gives it.
 */

/**
 * A serializers module's registrations: contextual providers by class ([a]), polymorphic
 * subclass serializers by base class ([b]), default serializer providers ([c]), subclass
 * serializers by serial name ([d]) and default deserializer providers ([e]).
 */
class d_2(
    @JvmField val a: Map<Any?, Any?>,
    @JvmField val b: Map<Any?, Map<Any?, Any?>>,
    @JvmField val c: Map<Any?, Any?>,
    @JvmField val d: Map<Any?, Map<Any?, Any?>>,
    @JvmField val e: Map<Any?, Any?>,
)

/** A contextual registration that always gives one serializer ([a]). */
class a_2(@JvmField val a: Serializer<*>)

/** The empty module. */
object g_2 {
    @JvmField
    val a: d_2 = d_2(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap())
}

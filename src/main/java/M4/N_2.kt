package M4

import Js.d_2 as Serializer
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Checks a serializers module's registrations against a JSON configuration (kotlinx-serialization's
 * polymorphism validator): a polymorphic subclass must have a concrete kind and, with a class
 * discriminator, be an object-like kind whose properties do not use the discriminator's name.
 * [kind] is the validator's kind (1 for JSON formats).
 */
@OptIn(ExperimentalSerializationApi::class)
class N_2(private val kind: Int, private val discriminator: String, private val useArrayPolymorphism: Boolean) {

    /** A contextual serializer: nothing to check. */
    fun a(kClass: KClass<*>, serializer: Serializer<*>) {
    }

    /** A polymorphic subclass [actualClass] of [baseClass] with its serializer. */
    fun b(baseClass: KClass<*>, actualClass: KClass<*>, serializer: Serializer<*>) {
        val descriptor = serializer.descriptor
        val serialKind = descriptor.kind
        if (serialKind is PolymorphicKind || serialKind == SerialKind.CONTEXTUAL) {
            throw IllegalArgumentException(
                "Serializer for ${actualClass.simpleName} can't be registered as a subclass for polymorphic serialization because its kind $serialKind is not concrete. To work with multiple hierarchies, register it as a base class."
            )
        }
        if (useArrayPolymorphism) return
        if (serialKind is PrimitiveKind || serialKind is SerialKind.ENUM || serialKind == StructureKind.LIST || serialKind == StructureKind.MAP) {
            throw IllegalArgumentException(
                "Serializer for ${actualClass.simpleName} of kind $serialKind cannot be serialized polymorphically with class discriminator."
            )
        }
        for (i in 0 until descriptor.elementsCount) {
            val name = descriptor.getElementName(i)
            if (name == discriminator) {
                throw IllegalArgumentException(
                    "Polymorphic serializer for $actualClass has property '$name' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                )
            }
        }
    }

    /** A default deserializer provider for [baseClass]: nothing to check. */
    fun c(baseClass: KClass<*>, provider: (Any?) -> Any?) {
    }

    /** A default serializer provider for [baseClass]: nothing to check. */
    fun d(baseClass: KClass<*>, provider: (Any?) -> Any?) {
    }
}

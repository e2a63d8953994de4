// Stand-in for Tink's key type manager (gone from the served tink-android 1.13.0): what
// app/camera/TaggedDispatcher's key-manager kind (13) asks of a key type to parse, check and use
// its keys and to make new ones. A key type supplies these; primitives come from its factories.
package core

import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.MessageLite
import java.security.GeneralSecurityException

abstract class KeyTypeManager(
    val keyClass: Class<out MessageLite>,
    val factories: Map<Class<*>, (MessageLite) -> Any>,
) {
    abstract fun getKeyType(): String

    abstract fun keyMaterialType(): KeyData.KeyMaterialType

    abstract fun parseKey(serialized: ByteString): MessageLite

    abstract fun validateKey(key: MessageLite)

    abstract fun keyFactory(): KeyFactory

    fun getPrimitive(key: MessageLite, primitiveClass: Class<*>): Any {
        val factory = factories[primitiveClass]
            ?: throw IllegalArgumentException("Requested primitive class ${primitiveClass.name} not supported.")
        return factory(key)
    }

    /** Makes new keys of the type from a serialized key format. */
    abstract class KeyFactory {
        abstract fun parseKeyFormat(serialized: ByteString): MessageLite

        @Throws(GeneralSecurityException::class)
        abstract fun validateKeyFormat(format: MessageLite)

        @Throws(GeneralSecurityException::class)
        abstract fun createKey(format: MessageLite): MessageLite
    }
}

package serialization

import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * The app's shared Json. EventPayload subclasses are found from the payload's own class when
 * encoding and from the "#class" serial name when decoding.
 */
object JsonProvider {
    val json: Json = Json {
        ignoreUnknownKeys = true
        classDiscriminator = "#class"
        serializersModule = SerializersModule {
            @Suppress("UNCHECKED_CAST")
            polymorphicDefaultSerializer(EventPayload::class) { value ->
                serializer(value::class.java) as KSerializer<EventPayload>
            }
            @Suppress("UNCHECKED_CAST")
            polymorphicDefaultDeserializer(EventPayload::class) { serialName ->
                serialName?.let { classOf(it) }?.let { serializer(it) as KSerializer<EventPayload> }
            }
        }
    }

    /**
     * A serial name is the class's dotted name; nested classes need '$' in their binary name.
     */
    private fun classOf(serialName: String): Class<*>? {
        var name = serialName
        while (true) {
            runCatching {
                return Class.forName(name, false, JsonProvider::class.java.classLoader)
                    .takeIf { EventPayload::class.java.isAssignableFrom(it) }
            }
            val dot = name.lastIndexOf('.')
            if (dot < 0) return null
            name = name.substring(0, dot) + '$' + name.substring(dot + 1)
        }
    }
}

package app.network

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import okhttp3.Interceptor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * What an API client's configurer sets before the client is built: the interceptors added to its
 * OkHttp client and the date formats its JSON reads timestamps in.
 */
class RegistrationValidationConfig(val config: Any) {

    var interceptors: List<Interceptor> = emptyList()

    var dateFormats: List<String> = emptyList()

    /**
     * With date formats set, contextual timestamps are read in the first format that parses them
     * (UTC) and written in the first format.
     */
    fun configureJson(builder: JsonBuilder) {
        if (dateFormats.isEmpty()) return
        builder.serializersModule = SerializersModule {
            contextual(FormattedInstantSerializer(dateFormats))
        }
    }
}

private class FormattedInstantSerializer(private val formats: List<String>) : KSerializer<Instant> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FormattedInstant", PrimitiveKind.STRING)

    private fun format(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun deserialize(decoder: Decoder): Instant {
        val text = decoder.decodeString()
        for (pattern in formats) {
            try {
                return Instant.fromEpochMilliseconds(format(pattern).parse(text)!!.time)
            } catch (_: ParseException) {
            }
        }
        throw ParseException("Unparseable date: $text", 0)
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(format(formats.first()).format(Date(value.toEpochMilliseconds())))
    }
}

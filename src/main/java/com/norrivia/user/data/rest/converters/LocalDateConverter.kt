/*
 * One formatter, built once from the pattern, serves both directions; only reading has a fallback
 * parser.
 */
package com.norrivia.user.data.rest.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Gson adapter of Joda local dates: writes them in [pattern] and reads them in it (ISO 8601 when
 * the text does not fit it).
 */
class LocalDateConverter(pattern: String) : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    private val formatter = DateTimeFormat.forPattern(pattern)

    override fun serialize(src: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // A null date gives a null element, not an empty string.
        src ?: return null
        return JsonPrimitive(formatter.print(src))
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate? {
        // Null, non-primitive or blank input, such as "" or " ", reads as null instead of failing.
        val text = json?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } ?: return null
        // runCatching is inline, so this return leaves deserialize directly; a parse failure falls
        // through to the ISO parser, which throws if it fails too.
        runCatching { return formatter.parseLocalDate(text) }
        return ISODateTimeFormat.localDateParser().parseLocalDate(text)
    }
}

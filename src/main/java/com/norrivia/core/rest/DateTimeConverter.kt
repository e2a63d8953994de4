package com.norrivia.core.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Gson adapter of Joda dates: reads a date in the first of [patterns] that fits (ISO 8601 when none is given or
 * none fits), and writes it in the first pattern (ISO 8601 when none is given). Dates are in UTC.
 */
class DateTimeConverter(vararg patterns: String) : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    private val formatters = patterns.map { DateTimeFormat.forPattern(it).withZoneUTC() }

    constructor(pattern: String, fallbackPatterns: Array<String>) : this(pattern, *fallbackPatterns)

    override fun serialize(src: DateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        src ?: return null
        val utc = src.withZone(DateTimeZone.UTC)
        return JsonPrimitive(formatters.firstOrNull()?.print(utc) ?: ISODateTimeFormat.dateTime().print(utc))
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime? {
        val text = json?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } ?: return null
        for (formatter in formatters) {
            runCatching { return formatter.parseDateTime(text) }
        }
        return ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(text)
    }
}

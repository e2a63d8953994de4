package com.norrivia.core.gson

import com.google.gson.JsonNull
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Null input, a JsonNull element and every other element all deserialize to null.
 */
class NullableStringArrayAdapter : JsonDeserializer<Array<String>?> {

    // Every path fails inside runCatching, so the result is always null
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Array<String>? =
        runCatching<Array<String>> {
            if (json is JsonNull) throw NullPointerException()
            // Any exception from asJsonArray also ends in null.
            json?.asJsonArray
            throw NullPointerException()
        }.getOrNull()
}

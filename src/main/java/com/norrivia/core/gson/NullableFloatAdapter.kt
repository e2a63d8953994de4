/*
 * Gson deserializer that reads a JSON element as a Float and gives null when it is absent or
 * unreadable.
 */
package com.norrivia.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A null element gives null through the safe call, before any conversion.
 */
class NullableFloatAdapter : JsonDeserializer<Float?> {

    // Any failure while reading the element yields null
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Float? = runCatching { json?.asFloat }.getOrNull()
}

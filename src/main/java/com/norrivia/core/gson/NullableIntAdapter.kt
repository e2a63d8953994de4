/*
 * Gson deserializer that reads a JSON element as an Int and gives null when it is absent or
 * unreadable.
 */
package com.norrivia.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A numeric 1.5 truncates to 1, but the string "1.5" fails to parse and gives null.
 */
class NullableIntAdapter : JsonDeserializer<Int?> {

    // Any failure while reading the element yields null
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Int? = runCatching { json?.asInt }.getOrNull()
}

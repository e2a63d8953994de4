package com.norrivia.core.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class NullableStringAdapter : TypeAdapter<String?>() {

    override fun write(writer: JsonWriter, value: String?) {
        // Nulls are written only for this one value, then the flag is cleared.
        writer.run { serializeNulls = true; this.value(value); serializeNulls = false }
    }

    override fun read(reader: JsonReader): String? = reader.nextString()
}

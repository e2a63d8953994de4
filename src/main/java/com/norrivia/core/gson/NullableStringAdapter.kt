package com.norrivia.core.gson

import com.google.gson.TypeAdapter
import n6.b_2
import n6.c_2

class NullableStringAdapter : TypeAdapter<String?>(0) {

    override fun write(writer: c_2, value: String?) {
        // The flag i is raised only for this one value, then cleared.
        writer.run { i = true; O(value); i = false }
    }

    override fun read(reader: b_2): String? = reader.a0()
}

package com.norrivia.core.gson

import com.google.gson.d_2
import com.google.gson.e_2
import com.google.gson.f_2
import app.dispatch4.MultiTypeHolder
import java.lang.reflect.Type

/**
 * Null input, a d_2 element and every other element all deserialize to null.
 */
class NullableStringArrayAdapter : e_2<Array<String>?> {

    // Every path fails inside runCatching, so the result is always null
    override fun b(json: f_2?, type: Type?, context: MultiTypeHolder?): Array<String>? =
        runCatching<Array<String>> {
            if (json is d_2) throw NullPointerException()
            // Any exception from n() also ends in null.
            json?.n()
            throw NullPointerException()
        }.getOrNull()
}

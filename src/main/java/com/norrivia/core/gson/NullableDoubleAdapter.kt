package com.norrivia.core.gson

import com.google.gson.e_2
import com.google.gson.f_2
import app.dispatch4.MultiTypeHolder
import java.lang.reflect.Type

/**
 * Null JSON also yields null, so a missing field never throws.
 */
class NullableDoubleAdapter : e_2<Double?> {

    // Any failure while reading the element yields null
    override fun b(json: f_2?, type: Type?, context: MultiTypeHolder?): Double? = runCatching { json?.a() }.getOrNull()
}

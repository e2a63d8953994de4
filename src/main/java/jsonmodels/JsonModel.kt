package jsonmodels

import com.google.gson.JsonElement

/** A model parsed from an API answer, keeping the raw JSON it came from in [json]. */
open class JsonModel {
    @Transient
    @JvmField
    var json: JsonElement? = null
}

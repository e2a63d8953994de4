package ldjson

import com.google.gson.Gson

/** The JSON codec of the feature-flag client's stored values. */
class JsonCodec(private val gson: Gson) {
    fun toJson(value: Any?): String = gson.toJson(value)

    companion object {
        @JvmField
        val shared = JsonCodec(Gson())
    }
}

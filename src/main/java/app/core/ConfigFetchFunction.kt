package app.core

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * One class for several small functions; kind selects the behaviour. Kind 7 reads a Retrofit
 * response body with the Gson adapter in payload.
 */
class ConfigFetchFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Converter<ResponseBody, Any> {

    /**
     * The body is always closed. Content left after the first JSON value is an error, so a body
     * that holds more than one document is not silently cut short.
     */
    override fun convert(value: ResponseBody): Any? {
        val gson = target as Gson
        @Suppress("UNCHECKED_CAST")
        val adapter = payload as TypeAdapter<Any>
        value.use { body ->
            val reader = gson.newJsonReader(body.charStream())
            val result = adapter.read(reader)
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }
}

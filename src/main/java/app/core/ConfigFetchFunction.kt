package app.core

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter
import app.money.DepositEligibilityDataWrapper
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import money.transfer2.DepositEligibilityArgsMapper
import io.reactivex.rxjava3.functions.Function
import app.remote.config.TelemetryService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * One class for several small functions; kind selects the behaviour. Kind 7 reads a Retrofit
 * response body with the Gson adapter in payload; kind 2 turns the deposit eligibility of the
 * transfer type in payload into the eligibility dialog's arguments (target: the deposit eligibility mapper);
 * kind 25 builds the event collector's API at the endpoint in payload on the client it is given (its
 * bodies and answers need no converter).
 */
class ConfigFetchFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Converter<ResponseBody, Any>, Function<Any, Any> {

    override fun apply(value: Any): Any {
        if (kind == 25) {
            return Retrofit.Builder().baseUrl(payload as String)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(value as OkHttpClient)
                .build()
                .create(TelemetryService::class.java)
        }
        return (target as DepositEligibilityArgsMapper).toDialogArgs(
            DepositEligibilityDataWrapper(payload as MoneyTransferType, value as DepositEligibilityData)
        )
    }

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

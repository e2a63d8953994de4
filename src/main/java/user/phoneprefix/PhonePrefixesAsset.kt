package user.phoneprefix

import app.context.ContextGsonHolder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.functions.Function
import java.io.InputStreamReader

/** The bundled phone prefix list, used when neither the user's data nor the contacts give one. */
const val PHONE_PREFIXES_ASSET = "api_phone_prefixes_fallback.json"

/**
 * Parses the bundled phone prefix list as [dataType] and maps it; null when the file is missing or
 * holds no list.
 */
fun <T : Any, R : Any> ContextGsonHolder.getData(dataType: TypeToken<T>, mapper: Function<T, R>): R? {
    val parsed: T? = try {
        InputStreamReader(context.assets.open(PHONE_PREFIXES_ASSET), Charsets.UTF_8).use { reader ->
            gson.fromJson<T>(reader, dataType.type)
        }
    } catch (e: java.io.IOException) {
        null
    }
    return parsed?.let { mapper.apply(it) }
}

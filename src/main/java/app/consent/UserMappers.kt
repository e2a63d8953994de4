package app.consent

import io.reactivex.rxjava3.functions.Function

/** The user repository's response mappers that RequestSupplier applies. */
object UserMappers {

    /** The player's PDF document from its Base64 response data, as bytes. */
    @JvmField
    val pdfMapper = Function<Any, ByteArray> { data -> android.util.Base64.decode(data as String, android.util.Base64.DEFAULT) }
}

package app.consent

import io.reactivex.rxjava3.functions.Function

/** The user repository's response mappers that RequestSupplier applies. */
object UserMappers {

    /** The player's PDF document from its Base64 response data, as bytes. */
    @JvmField
    val pdfMapper = Function<Any, ByteArray> { data -> android.util.Base64.decode(data as String, android.util.Base64.DEFAULT) }

    /** The user data of a session that RequestSupplier's variant 7 fetched again. */
    @JvmField
    val pagesMapper = Function<Any, Any> { session -> (session as app.user.session.UserSession).data }
}

/*
 * Builds, on each get call, an RxJava chain that first obtains an API session from the user's REST
 * manager and then sends either a self-exclusion or a time-out request for the player. The end
 * time is converted to UTC and formatted with the configured primary pattern. The chain's result
 * is passed through mapEmptyResponse.
 */
package app.consent

import app.featureflags3.UserDataConfig
import app.rest.mapEmptyResponse
import com.norrivia.user.data.rest.model.requests.SelfExcludePlayerRequest
import com.norrivia.user.data.rest.model.requests.TimeOutPlayerRequest
import io.reactivex.rxjava3.functions.Supplier
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class ResponsibleGamingSupplier(
    val userRepository: UserRepository,
    val until: DateTime?,
    val dateTimeFormatter: UserDataConfig,
    val type: Int,
) : Supplier<Any> {

    // type 0 requests a self-exclusion, any other value a time-out
    override fun get(): Any {
        return when (type) {
            0 -> {
                val restManager = userRepository.userRestManager
                // until may be null here, and then the self-exclusion request is built with a null
                // validUntil.
                val timeOutDateTime = until?.withZone(DateTimeZone.UTC)
                    ?.toString(dateTimeFormatter.primaryDateTimeFormat)
                val request = SelfExcludePlayerRequest(
                    validUntil = timeOutDateTime
                )
                restManager.getRestApi()
                    .flatMap { session -> restManager.selfExcludePlayer(session, request) }
                    .mapEmptyResponse()
            }
            else -> {
                val restManager = userRepository.userRestManager
                // A time-out requires until, and a null value throws a NullPointerException when
                // get is called.
                val timeOutDateTime = until!!.withZone(DateTimeZone.UTC)
                    .toString(dateTimeFormatter.primaryDateTimeFormat)
                val request = TimeOutPlayerRequest(timeOutDateTime)
                restManager.getRestApi()
                    .flatMap { session -> restManager.timeOutPlayer(session, request) }
                    .mapEmptyResponse()
            }
        }
    }
}

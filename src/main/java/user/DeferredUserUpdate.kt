package user

import app.featureflags3.UserFeatureAccountConfig
import app.payments.UserApiService
import com.norrivia.user.data.rest.model.requests.SelfExcludePlayerRequest
import com.norrivia.user.data.rest.model.requests.TimeOutPlayerRequest
import io.reactivex.rxjava3.functions.Supplier
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * A responsible-gaming request run on subscription (TaggedHandler's kind uses app.consent.ResponsibleGamingSupplier,
 * which formats the time as the user config says): type 1 times the player out until [until] (which must be set),
 * any other type self-excludes the player until [until] (null: with no end). The time is sent in UTC, so the request
 * does not depend on the device zone.
 */
class DeferredUserUpdate(
    private val interactor: UserInteractor,
    private val until: DateTime?,
    val config: UserFeatureAccountConfig,
    private val type: Int,
) : Supplier<Any> {

    override fun get(): Any {
        val api = interactor.repository.api
        return if (type == 1) {
            val request = TimeOutPlayerRequest(until!!.withZone(DateTimeZone.UTC))
            UserApiService.completeResponse(api.getApi().flatMap { it.timeOutPlayer("api/v1", request) })
        } else {
            val request = SelfExcludePlayerRequest(until?.withZone(DateTimeZone.UTC))
            UserApiService.completeResponse(api.getApi().flatMap { it.selfExcludePlayer("api/v1", request) })
        }
    }
}

package userapi

import app.featureflags3.UserDataConfig
import app.payments.UserApiService
import app.user.api.UserApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The user queries without input that RequestSupplier sends: selector 1 the verification URL, any other (4) the
 * player's PDF document, which RequestSupplier hands to UserMappers.pdfMapper.
 */
class ApiQueryFunction(val owner: UserApiService, val selector: Int) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = when (selector) {
        1 -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.getVerificationUrl()
        }
        else -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.getPlayerDocumentPdf("api/v1")
        }
    }
}

package bodycalls

import app.payments.UserApiService
import app.user.api.UserApi
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.UpdatePrivacyConsentBodyRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A user API request that sends [body]: [kind] 21 sets the limit a SetPlayerLimitRequest names;
 * 22 sends the contact consents a UserData holds (marketing, e-mail, SMS, phone, push from the
 * mobile preference).
 */
class BodyCall(val owner: UserApiService, val kind: Int, val body: Any) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = when (kind) {
        21 -> api.setPlayerLimits("api/v1", body as SetPlayerLimitRequest)
        else -> {
            val data = body as UserData
            api.updatePrivacyConsent(
                "api/v1",
                UpdatePrivacyConsentBodyRequest(data.marketingConsent, data.mediaPrefEmail, data.mediaPrefSms, data.mediaPrefPhone, data.mediaPrefMobile)
            )
        }
    }
}

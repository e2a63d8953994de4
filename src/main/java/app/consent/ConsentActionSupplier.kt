/*
 * Builds the reactive request for one consent-related user action, chosen by actionType and given
 * consentName as its argument. Every branch but 2 chains a call object onto the Single from the
 * user rest manager's getApi and passes it through a response helper from UserApiService or
 * UserRestManager. The helper differs by branch, so the type of the returned value does too, which
 * is why get returns Any?.
 */
package app.consent

import io.reactivex.rxjava3.functions.Supplier
import app.payments.ActivationCalls
import app.payments.SecurityCalls
import app.payments.SettingsCalls
import app.payments.UserActionRequest
import app.payments.UserApiService
import app.payments.UserRestManager
import app.network2.BaseRegistrationPresenter
import io.reactivex.rxjava3.core.Single

/**
 * With the defaults, get takes branch 1 and sends "RGLimitsConsent" with the "checked" argument.
 */
class ConsentActionSupplier(
    private val provider: UserRepository,
    private val consentName: String = "RGLimitsConsent",
    private val actionType: Int = 1
) : Supplier<Any?> {

    // actionType picks the user request that is sent with consentName as its argument
    override fun get(): Any? {
        // Read once per get call, so every call object in the chosen branch works with the same
        // manager.
        val manager = provider.userRestManager


        return when (actionType) {

            0 -> UserApiService.mapResponseBody(
                manager.getApi().flatMap(
                    SecurityCalls(manager, consentName, 3)
                )
            )

            1 -> UserApiService.mapResponseBody(
                manager.getApi().flatMap(
                    SettingsCalls(manager, consentName, "checked", 1)
                )
            )

            2 -> {
                // This is the only branch not chained on manager.getApi(); it works from
                // provider.accountManager instead.
                Single.fromCallable(
                    com.airbnb.lottie.d_2(
                        provider.accountManager,
                        5,
                        consentName
                    )
                )
            }

            3 -> UserApiService.mapResponseBody(
                manager.getApi().flatMap(
                    SecurityCalls(manager, consentName, 0)
                )
            )

            // Branches 4 and 6 end in completeResponse instead of mapResponseBody.
            4 -> UserApiService.completeResponse(
                manager.getApi().flatMap(
                    UserActionRequest(manager, consentName, 1)
                )
            )

            5 -> UserApiService.mapResponseBody(
                manager.getApi().flatMap(
                    UserActionRequest(manager, consentName, 3)
                )
            )

            6 -> UserApiService.completeResponse(
                manager.getApi().flatMap(
                    SecurityCalls(manager, consentName, 4)
                )
            )

            // Unlike the other chained branches, this call object is not given the manager.
            7 -> UserRestManager.handleEmptyResult(
                manager.getApi().flatMap(
                    BaseRegistrationPresenter(consentName, 6)
                )
            )


            else -> {
                // Any actionType outside 0 to 7, negative values included, lands here, and the
                // handled result is then mapped through SessionStepFunction.INSTANCE.
                val accountRegistration =
                    manager.getApi().flatMap(
                        ActivationCalls(manager, consentName, 2)
                    )

                UserRestManager.handleEmptyResult(accountRegistration)
                    .map(SessionStepFunction.INSTANCE)
            }
        }
    }
}

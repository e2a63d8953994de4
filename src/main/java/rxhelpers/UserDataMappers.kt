package rxhelpers

import app.user.session.UserSession
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** Mappers from the user session to what a screen's request needs of it. */
object UserDataMappers {

    /** What the GetID verification takes of the user: the session's token and the user's id there. */
    data class KycData(val token: String?, val externalId: String?)

    /** The user's KYC data as a single (the step is flat-mapped), for the KYC overview's GetID start (ClickHandler kind 2). */
    @JvmField
    val USER_TO_KYC_DATA: Function<UserSession, Single<KycData>> =
        Function { user -> Single.just(KycData(user.token, user.userId?.toString())) }
}

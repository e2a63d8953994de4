package napoleon.licenses

import app.napoleon.JalteTia
import app.payments.UserApiService
import app.user.balance.UserStateRepository
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import com.norrivia.user.data.rest.model.ApiPlayerLicence
import com.norrivia.user.data.rest.model.requests.ApiLicenseBodyRequest
import injection.KoinHolder
import logging.Log2

/**
 * Holds the UserStateRepository; [accept] sends the player's licences back to the user server.
 */
class JalteTiaStore(
    private val repository: UserStateRepository,
) {

    /**
     * Posts [licenses] to the playerLicence path, each as the API's licence (accepted as locked, allowed as
     * protected, as PlayerLicenceMapper reads them back); a failure is only logged.
     */
    fun accept(licenses: List<JalteTia>) {
        fun licenceOf(type: JalteTiaType) = licenses.firstOrNull { it.type == type }
            ?.let { ApiPlayerLicence(isLocked = it.isAccepted, isProtected = it.isAllowed) }
        val body = ApiLicenseBodyRequest(
            casino = licenceOf(JalteTiaType.CASINO),
            dice = licenceOf(JalteTiaType.DICE),
            sports = licenceOf(JalteTiaType.SPORTS),
        )
        KoinHolder.koin.get<UserApiService>().getApi()
            .flatMapCompletable { it.postPlayerLicence(body) }
            .subscribe({ }, { Log2.tree.e(it) })
    }
}

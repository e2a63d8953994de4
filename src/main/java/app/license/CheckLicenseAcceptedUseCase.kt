package app.license

import app.integration.UserStateProvider
import app.napoleon.JalteTia
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import kotlinx.coroutines.rx3.await
import providers.UserProvider

/**
 * Tells whether the user has accepted the licence a game needs: the answer is the licence code and
 * whether it is accepted. A game that names no licence needs none.
 */
class CheckLicenseAcceptedUseCase(private val userProvider: UserProvider) {

    suspend operator fun invoke(license: String?): Pair<String?, Boolean> {
        if (license == null) return null to true
        // A code that names no known licence kind counts as not accepted, so the licence dialog opens.
        val type = JalteTiaType.fromLicenseCode(license) ?: return license to false
        val isAccepted = (userProvider as UserStateProvider).isNapoleonLicenceAcceptedUseCase
            .checkLicences(listOf(JalteTia(type, isAccepted = true, isAllowed = true)), false)
            .await()
        return license to isAccepted
    }

    /** The same check, as the show-all screen's launch calls it: the licence and whether it is accepted. */
    suspend fun check(license: String?): Pair<String?, Boolean> = invoke(license)
}

/*
 * Answers, as a Single, whether the player holds every requested licence: the first user-data
 * config from the provider is passed to the licences source, and each licence list it emits is
 * checked against the requested list.
 */
package napoleon.licenses

import app.featureflags3.UserDataConfigProvider
import app.napoleon.JalteTia
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.asObservable

class JalteTiaChecker(
    private val getNapoleonLicensesUseCase: UserDataFlowSource,
    private val userDataConfigProvider: UserDataConfigProvider,
) {
    fun checkLicences(
        licencesToCheck: List<JalteTia>,
        includeNotExpired: Boolean,
    ): Single<Boolean> {
        // Only the first config is used. firstOrError signals an error if configFlow completes
        // without emitting.
        return userDataConfigProvider.configFlow
            .asObservable()
            .firstOrError()
            .flatMap { config ->
                getNapoleonLicensesUseCase.invoke(config)
                    .map { licenses ->
                        if (includeNotExpired) {
                            // A requested licence also passes when it is the next of a held
                            // licence, e.g. requested B passes when a held A has next == B; an
                            // empty request list always gives true.
                            licencesToCheck.all { it in licenses || it in licenses.mapNotNull { license -> license.next } }
                        } else {
                            licencesToCheck.all { it in licenses }
                        }
                    }
            }
    }
}

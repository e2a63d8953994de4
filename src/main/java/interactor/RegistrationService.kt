package interactor

import io.reactivex.rxjava3.core.Observable
import sport.tab.SportTabMapperInputData

/**
 * The sport-app lander's interactor: RalteToViewModel maps each input it observes to the lander's
 * content.
 */
interface RegistrationService {
    fun observeRalteTo(): Observable<SportTabMapperInputData>
}

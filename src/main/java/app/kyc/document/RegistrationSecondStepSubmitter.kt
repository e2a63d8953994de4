/*
 * Drives submission of the registration second step. As a function, it sends the prepared data to
 * the API and wraps the response. As a consumer, it reacts to results by finishing the screen,
 * applying a state reducer, or folding a user session into the document state.
 */
package app.kyc.document

import app.camera.TaggedDispatcher
import app.user.session.UserSession
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.data.model.UserRegistrationSecondStepData
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import app.consent.UserRepository
import app.payments.UserApiService

internal class RegistrationSecondStepSubmitter(
    private val action: Int,
    private val presenter: KycDocumentPresenter,
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(p1: Any) {
        when (action) {
            0 -> {
                p1 as Boolean
                // Loading is flagged before the host activity is finished; when the fragment has
                // no activity, only the flag changes.
                presenter.stepLoading = true
                (presenter.getView() as KycDocumentFragment).activity?.finish()
            }

            1 -> {
                p1 as Long
                presenter.stateStore.updateState(KycStateReducer(6))
            }

            else -> {
                presenter.stateStore.updateState { KycStateUpdate(presenter, 0, p1 as UserSession)(it) as KycDocumentState }
            }
        }
    }

    override fun apply(p1: Any): Any {
        val data = p1 as UserRegistrationSecondStepData?
        val userManager = presenter.userManager
        data!!
        val repository = userManager as UserRepository
        val restManager = repository.userRestManager
        // The dispatch runs inside flatMap, so it happens only after getApi emits an API instance.
        val request = restManager.getApi().flatMap { api -> TaggedDispatcher(restManager, 24, data).apply(api) as Single<Any> }
        return UserApiService.completeResponse(request)
    }
}

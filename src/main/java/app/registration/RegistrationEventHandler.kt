/*
 * Handles events delivered through an RxJava Consumer, choosing what to do from the EventType
 * fixed at construction rather than from the event itself. A Register event logs registration
 * success, switches the shared state to the static loader and scrolls the fragment to its top. A
 * CheckDocuments event fills in a missing nationality and country of residence in the presenter's
 * state relay.
 */
package app.registration

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.data.rest.model.RegisterResponseData
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import io.reactivex.functions.Consumer
import app.registration.ui.RegistrationFragment

internal class RegistrationEventHandler(
    private val viewModel: RegistrationPresenter,
    private val eventType: EventType,
) : Consumer<Any> {
    enum class EventType {
        Register,
        CheckDocuments,
    }

    override fun accept(event: Any) {
        when (eventType) {
            EventType.Register -> {
                // The cast only checks the event's type, and its value is unused; a mismatched
                // event throws ClassCastException before any state changes.
                event as RegisterResponseData
                handleRegisterSuccess()
            }
            EventType.CheckDocuments -> {
                event as UserFeatureAccountConfig
                handleCheckDocuments(viewModel)
            }
        }
    }

    private fun handleCheckDocuments(viewModel: RegistrationPresenter) {
        with(viewModel) {
            val nationality = viewStateMapper.findPickerItem(ItemPickerType.NATIONALITY, null, itemPickerReader.nationalities.value)
            val country = viewStateMapper.findPickerItem(ItemPickerType.COUNTRY_OF_RESIDENCE, null, itemPickerReader.countries.value)
            // Existing selections win: the looked-up items only fill fields that are still null.
            stateRelay.update { state ->
                state.copy(
                    documentsData = state.documentsData.copy(
                        nationality = state.documentsData.nationality ?: nationality,
                        countryOfResidence = state.documentsData.countryOfResidence ?: country,
                    )
                )
            }
        }
    }

    private fun handleRegisterSuccess() {
        viewModel.analyticsEventLogger.trackRegistrationSuccess()
        viewModel.stateRelay.update { state -> state.copy(loading = STATIC_LOADER) }
        (viewModel.view as RegistrationFragment).scrollToTop()
    }
}

package app.popup

import app.popupevents.DismissEvent
import com.norrivia.multiplatform.common.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A popup's view model: a [DismissEvent] closes the popup ([closed] turns true, and the popup's screen closes on it). */
class PopupViewModel : BaseViewModel() {

    private val closedState = MutableStateFlow(false)
    val closed: StateFlow<Boolean> = closedState

    fun onEvent(event: DismissEvent) {
        closedState.value = true
    }
}

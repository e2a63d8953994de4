package presenters

import events.UiEvent

/** A presenter that takes the screen's events. */
interface EventPresenter {
    fun handleEvent(event: UiEvent)
}

package regulator

import dialoghost.DeferredAction

/** Presenter of the regulator data screen: its progress display, its event queue and its view. */
interface RegulatorPresenter {
    val progressController: ProgressController

    val eventQueue: EventQueue

    fun requireView(): Any

    /** Shows and hides the screen's progress. */
    interface ProgressController {
        fun hide()
    }

    /** Actions that run once the screen can take them. */
    interface EventQueue {
        fun post(action: DeferredAction)
    }
}

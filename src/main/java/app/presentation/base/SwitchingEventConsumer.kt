/*
 * Toggles the loading indicator of a presenter's view, cast to NavigationHandler, from an Rx
 * callback; choiceValue picks showing or hiding, and nothing happens when caseValue is false.
 */
package app.presentation.base

import app.callbacks.ValueConsumer
import app.navigation4.NavigationHandler

class SwitchingEventConsumer(val caseValue: Boolean, val fragmentCallbacks: InteractorPresenter<*>, val choiceValue: Int) : ValueConsumer {
    override fun accept(t: Any) {
        when (choiceValue) {
            // 0..2: on subscribe, show loading unless the presenter was already cleared
            0, 1, 2 -> {
                if (caseValue && !fragmentCallbacks.disposed) {
                    ((fragmentCallbacks.view) as NavigationHandler).setLoading(true)
                }
            }
            else -> {
                // Any other value hides loading, even after the presenter was disposed.
                if (caseValue) {
                    ((fragmentCallbacks.view) as NavigationHandler).setLoading(false)
                }
            }
        }
    }
}

package app.presentation.base

import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a tracked subscription ends: hides loading when caseValue is set. choiceValue tells
 * which subscribe helper made it.
 */
class SwitchingFinallyAction(val caseValue: Boolean, val fragmentCallbacks: InteractorPresenter<*>, val choiceValue: Int) : Action {
    override fun run() {
        if (caseValue) {
            ((fragmentCallbacks.view) as NavigationHandler).setLoading(false)
        }
    }
}

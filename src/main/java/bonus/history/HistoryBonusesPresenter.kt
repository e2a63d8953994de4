package bonus.history

import bonus.history.ui.HistoryBonusesAction
import kotlinx.coroutines.flow.StateFlow

/**
 * What the bonus history screen calls: its actions, its state and effects, and the screen's
 * lifecycle and history-viewed events.
 */
interface HistoryBonusesPresenter {

    fun handleAction(action: HistoryBonusesAction)

    fun getState(): StateFlow<*>

    fun getEffects(): StateFlow<*>

    fun onStart() {}

    fun onStop() {}

    fun onHistoryViewed() {}
}

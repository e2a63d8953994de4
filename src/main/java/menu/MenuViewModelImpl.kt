package menu

import com.norrivia.multiplatform.common.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The menu screen's view model: CLOSE closes the menu ([closed] turns true, and the screen closes on it). */
class MenuViewModelImpl : BaseViewModel() {

    private val closedState = MutableStateFlow(false)
    val closed: StateFlow<Boolean> = closedState

    fun onAction(action: MenuAction) {
        when (action) {
            MenuAction.CLOSE -> closedState.value = true
        }
    }
}

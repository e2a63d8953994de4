package screenstate

import app.mappers.BaseBindingFragment
import empty.screen.EmptyScreenUiState

/** Puts [view] in its error state: the list gives way to the empty screen with the tech-issue image. */
fun showErrorState(view: BaseBindingFragment<*, *>) {
    view.showEmptyScreen(EmptyScreenUiState(imageAttr = 2130969909))
}

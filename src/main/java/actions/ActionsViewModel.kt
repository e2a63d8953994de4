package actions

import actionevents.ActionUiEvent

/** An actions screen's view model: it takes the events its screen sends. */
interface ActionsViewModel {

    fun onAction(event: ActionUiEvent)
}

package registrationview

import app.navigation.base.NavigationView
import app.navigation4.ItemsWithEmptyState
import base.list.BaseListUiState

/** The registration screen as its presenters drive it. */
interface RegistrationView : NavigationView {
    /** Leaves the registration screen once the registration is completed. */
    fun onRegistrationCompleted()

    /** Shows the list's items, or its empty screen when it has none. */
    fun updateItems(state: ItemsWithEmptyState) = showState(BaseListUiState(state.items, state.emptyScreenUiState), null)
}

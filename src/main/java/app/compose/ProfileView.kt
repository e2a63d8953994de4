package app.compose

import app.navigation4.NavigationHandler
import app.profile.model.ScreenContent
import base.list.BaseListUiState

/** The profile screen as its presenter drives it: the screen content and the profile rows. */
interface ProfileView : NavigationHandler {
    fun bind(uiState: ScreenContent)

    fun updateListData(uiState: BaseListUiState)
}

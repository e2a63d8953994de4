package app.navigation.base

import app.navigation4.NavigationHandler
import app.snackbar3.SnackbarInfo
import base.list.BaseListUiState
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality

/**
 * What a navigation presenter asks of its activity: [NavigationHandler] under the activity's names
 * (navigateTo, showState, showSnackbar, showToast); setLoading and openDeepLink are the handler's own.
 */
interface NavigationView : NavigationHandler {
    fun navigateTo(screenType: ScreenType, extras: Any? = null, modality: Modality = Modality.UNSPECIFIED)
    fun showState(uiState: BaseListUiState, config: (() -> Unit)?)
    fun showSnackbar(snackbarInfo: SnackbarInfo)
    fun showToast(message: String?)
}

package app.navigation.base

import app.snackbar3.SnackbarInfo
import base.list.BaseListUiState
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality

/**
 * What a navigation presenter asks of its activity.
 */
interface NavigationView {
    fun navigateTo(screenType: ScreenType, extras: Any?, modality: Modality)
    fun openDeepLink(deepLinkData: DeepLinkData, skinId: String?, modality: Modality)
    fun setLoading(loading: Boolean)
    fun showState(uiState: BaseListUiState, config: (() -> Unit)?)
    fun showSnackbar(snackbarInfo: SnackbarInfo)
    fun showToast(message: String?)
}

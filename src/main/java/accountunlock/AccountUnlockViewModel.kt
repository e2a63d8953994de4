package accountunlock

import android.net.Uri
import app.analytics.user.UserEventLogger
import app.consent.UserManager
import app.consent.UserRepository
import app.navigation.base.NavigationBasePresenter
import app.navigation.base.PresenterView
import com.norrivia.user.feature.accountunlock.AccountUnlockActivity
import com.norrivia.user.feature.accountunlock.model.AccountUnlockDialogType
import dialog.DialogUiState
import localization4.LocalizationManagerHolder
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * Unlocks the account named by the token of the unlock link the activity was opened with, and
 * shows the outcome in a dialog whose action goes on to the main screen.
 */
class AccountUnlockViewModel(
    uri: Uri?,
    private val userManager: UserManager,
    private val localizationManagerHolder: LocalizationManagerHolder,
    val analyticsEventLogger: UserEventLogger,
) : NavigationBasePresenter(), PresenterView {

    /** Null when uri is null or has no token query parameter. */
    private val unlockToken: String? = uri?.getQueryParameter("token")

    override fun onFirstResume() {
        super.onFirstResume()
        // A link without a token goes straight to the main screen.
        val token = unlockToken?.takeIf { it.isNotBlank() }
            ?: return (getView() as AccountUnlockActivity).navigateToMain()
        (userManager as UserRepository).userRestManager.unlockAccount(token).subscribeMaybe(
            onSuccess = { showDialog(AccountUnlockDialogType.UNLOCK_SUCCESS) },
            // The server answers an expired link with 410 Gone (an error body makes it the cause of an api.ApiException).
            onError = { error ->
                val http = (error as? api.ApiException)?.cause ?: error
                val expired = http is HttpException && http.code() == HttpURLConnection.HTTP_GONE
                showDialog(if (expired) AccountUnlockDialogType.UNLOCK_TOKEN_EXPIRED else AccountUnlockDialogType.UNLOCK_ERROR)
            },
        )
    }

    fun onDialogAction(uiState: AccountUnlockDialogUiState) {
        (getView() as AccountUnlockActivity).navigateToMain()
    }

    private fun showDialog(type: AccountUnlockDialogType) {
        analyticsEventLogger.logAccountUnlockDialog(type)
        val localizationManager = localizationManagerHolder.localizationManager
        val key = type.name.lowercase()
        val dialogUiState = DialogUiState(
            title = localizationManager.formatSpannable("account.account_unlock.${key}_title"),
            description = localizationManager.formatSpannable("account.account_unlock.${key}_content"),
            buttonText = localizationManager.formatSpannable("label_popup_close"),
        )
        (getView() as AccountUnlockActivity).showDialog(AccountUnlockDialogUiState(dialogUiState, type))
    }

    override fun bindNavigationQueue() {
        // No op.
    }

    override fun bindServicesStatus() {
        // No op.
    }
}

/*
 * Handles one post-message from the page by decoding its JSON and then either navigating to login
 * or refreshing the balance.
 */
package browser

import androidx.lifecycle.viewModelScope
import app.browser.serialization.BrowserPostMessageDataSerializer
import app.navigation4.NavigationEffect
import com.norrivia.lotto.feature.browser.postmessage.model.BrowserPostMessageType
import com.norrivia.lotto.navigation.model.LottoUserScreenType
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PostMessageActionHandler(
    private val action: PostMessageAction,
    private val viewModel: LottoBrowserViewModel
) {

    suspend operator fun invoke() {
        // A null message is dropped without logging.
        val message = action.message ?: return
        val result = runCatching {
            viewModel.browserPostMessageDeserializer.json.decodeFromString(
                BrowserPostMessageDataSerializer,
                message
            )
        }.onFailure { Timber.e(it) }

        // A decode failure is logged twice, once above and once below, because a null result
        // raises an error inside the second runCatching.
        val postMessage = result.getOrNull()
        runCatching {
            if (postMessage == null) error("Deserialized message is null.")

            when (postMessage.type) {
                BrowserPostMessageType.LOGIN -> viewModel.emitEvent(NavigationEffect(LottoUserScreenType.LOGIN))
                // Launched in viewModelScope, so invoke returns without waiting for the refresh.
                // Other message types are ignored.
                BrowserPostMessageType.UPDATE_BALANCE -> viewModel.viewModelScope.launch {
                    viewModel.refreshUserBalanceIfNeededUseCase.subscribe()
                }
                else -> Unit
            }
        }.onFailure { Timber.e(it) }
    }
}

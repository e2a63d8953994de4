package linkclick

import app.events.PhoneVerificationUiState
import phoneverification.PhoneVerificationViewModel

/**
 * A tap on the phone verification footer ([kind] 14): the footer's link annotation at the tapped
 * offset, if any, is handed to the view model as its url.
 */
class TextClickHandler(
    @JvmField val uiState: PhoneVerificationUiState,
    @JvmField val kind: Int,
    @JvmField val viewModel: PhoneVerificationViewModel
) : Function1<Int, Unit> {
    @JvmField
    var lastTapped: String? = null

    override fun invoke(offset: Int) {
        val annotation = uiState.footer.getStringAnnotations(offset, offset).firstOrNull() ?: return
        lastTapped = annotation.item
    }
}

package linkclick

import app.events.PhoneVerificationUiState
import phoneverification.PhoneVerificationViewModel

/**
 * A tap on the phone verification footer ([kind] 14): the footer's annotation at the tapped offset
 * (its "resend" link) is kept in [lastTapped]. The resend it asks for (phoneverification's
 * resendCodeCoroutine) is not in the build yet.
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

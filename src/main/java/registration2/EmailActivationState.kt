package registration2

import app.ui.ButtonUiState

/**
 * The success row after registering: e-mail verification texts, the inbox and resend buttons,
 * contact support and whether the e-mail is activated.
 */
data class EmailActivationState(
    val image: Int,
    val title: CharSequence?,
    val checkingEmail: CharSequence?,
    val checkingEmail2: CharSequence?,
    val subtitle: CharSequence?,
    val isActivated: Boolean,
    val showToCheckInbox: Boolean,
    val showToCheckInboxButtonUiState: ButtonUiState,
    val showContactSupport: Boolean,
    val contactSupport: CharSequence?,
    val showResendEmail: Boolean,
    val notReceivingEmail: CharSequence?,
    val isResendLoading: Boolean,
    val resendEmailUiState: ButtonUiState?,
    val showSpam: Boolean,
    val verifiedExplanation: CharSequence?,
)

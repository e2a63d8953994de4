package app.network

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.events.PhoneVerificationScreenState
import app.events.PhoneVerificationUiState
import app.theme3.ThemeResolver
import localization3.TextFormatter

/**
 * The phone-verification screen's mapper: the typed code, the phone number, the verify button (enabled, loading),
 * the message to show and the footer that offers to send the code again (its link part bold, in the link colour,
 * annotated "resend").
 */
class NetworkStatusProvider(
    val localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
) {

    fun mapToUiState(
        isLoading: Boolean,
        isVerifyEnabled: Boolean,
        phoneNumber: String,
        message: String?,
        screenState: PhoneVerificationScreenState,
    ) = PhoneVerificationUiState(
        enteredCode = screenState.enteredCode,
        phoneNumber = phoneNumber,
        verifyButtonEnabled = isVerifyEnabled,
        verifyButtonLoading = isLoading,
        snackbarMessage = message,
        footer = buildAnnotatedString {
            append(localizationManager.getLocalizedString("label_phone_verification_resend_sms_question"))
            append(" ")
            pushStringAnnotation("resend", "resend")
            withStyle(SpanStyle(color = Color(resProvider.getColor(2130970930)), fontWeight = FontWeight.Bold)) {
                append(localizationManager.getLocalizedString("label_phone_verification_resend_sms"))
            }
            pop()
        },
        navigation = screenState.navigation,
    )
}

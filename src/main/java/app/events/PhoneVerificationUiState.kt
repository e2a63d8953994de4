/*
 * Render-ready phone verification state: snackbar as text, verify button enabled and loading
 * flags, and a styled footer.
 */
package app.events

import androidx.camera.core.c_2
import androidx.compose.ui.text.AnnotatedString

data class PhoneVerificationUiState(
    val enteredCode: String,
    val phoneNumber: String,
    val verifyButtonEnabled: Boolean,
    val verifyButtonLoading: Boolean,
    val snackbarMessage: String?,
    val footer: AnnotatedString,
    val navigation: c_2?
)

package registration.kycscan

import com.norrivia.common.view.input.NorriviaPasswordInputViewState

/**
 * Only imagePath and successMessage are required; any scanned field may be null.
 */
data class RegistrationKycScanResultUiState(
    val imagePath: String,
    val firstName: CharSequence?,
    val lastName: CharSequence?,
    val cnp: CharSequence?,
    val county: CharSequence?,
    val city: CharSequence?,
    val address: CharSequence?,
    val successMessage: CharSequence,
    val hash: String?,
    // The registration's password and confirmation strength states, carried back into its state (FreeToPlayLambda kind 8).
    val passwordState: NorriviaPasswordInputViewState? = null,
    val confirmPasswordState: NorriviaPasswordInputViewState? = null,
)

/*
 * Carries a phone number split into prefix and remaining digits, plus an optional flag.
 */
package app.changedetails

import com.norrivia.common.view.flag.RemoteFlagUiState

data class UserDetailsUiState(
    val flagViewModel: RemoteFlagUiState?,
    val phoneNumberPrefix: String,
    val phoneNumberWithoutPrefix: String,
    val userPhoneNumberWithoutPrefix: String,
)

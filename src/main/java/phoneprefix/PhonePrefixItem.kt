package phoneprefix

import com.norrivia.common.view.flag.RemoteFlagUiState

/** One phone prefix of the server's list: dial code, country, its flag and whether it is selected. */
data class PhonePrefixItem(
    val dialCode: String,
    val countryName: String,
    val countryCode: String,
    val flag: RemoteFlagUiState,
    val selected: Boolean,
)

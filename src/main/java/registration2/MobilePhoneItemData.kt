package registration2

import com.norrivia.common.view.flag.RemoteFlagUiState

/**
 * The phone row: the flag of the picked prefix and the phone input.
 */
data class MobilePhoneItemData(
    val phoneFlag: RemoteFlagUiState?,
    val phoneInput: InputState,
)

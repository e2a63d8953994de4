package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

/**
 * A link into the user's profile; path picks the screen, amount prefills a deposit.
 */
@Parcelize
data class UserProfileDeepLinkData(
    val path: Path? = null,
    val amount: Double? = null,
) : DeepLinkData() {
    enum class Path {
        DEPOSIT,
        IDENTITY_VERIFICATION,
        BONUSES,
        PRIVACY_SETTINGS,
        IDENTITY_MESSAGES,
        TXN_MESSAGES,
        BONUS_MESSAGES,
    }
}

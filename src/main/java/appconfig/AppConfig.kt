package appconfig

import app.featureflags3.UserFeatureAccountConfig

/** The menu-related switches of the app configuration. */
data class AppConfig(
    val messagesEnabled: Boolean,
    val tilesEnabled: Boolean,
    /** The photo-ID verification limit the dialog's bottom text names; null when none is set. */
    val idVerificationLimit: Int? = null,
) {
    /**
     * These switches as the app's account config (app.featureflags3.ConfigProvider) sets them: messages by its messages
     * account item, the ID verification limit by its days to KYC. No account config switch names the menu tiles, so
     * they are on.
     */
    constructor(accountConfig: UserFeatureAccountConfig) : this(
        accountConfig.hasMessagesAccountItem,
        true,
        accountConfig.daysToKyc,
    )
}

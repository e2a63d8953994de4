package app.consent

import app.featureflags3.UserDataConfig

/**
 * Whether a logged-in user's static promotions are synced (UserConfigHandler): the static promotions are the Betler
 * API's (its static promotions mapper and rest manager), shown in the promotion hub.
 */
val UserDataConfig.isUserSyncEnabled: Boolean
    get() = isPromotionHubEnabled && isBetlerApi

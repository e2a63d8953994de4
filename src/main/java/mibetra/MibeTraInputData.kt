/*
 * Bundles an AppConfig with a flag for Google Play Store availability.
 */
package mibetra

import app.config.AppConfig

data class MibeTraInputData(
    val config: AppConfig,
    val isAvailableOnGooglePlayStore: Boolean
)

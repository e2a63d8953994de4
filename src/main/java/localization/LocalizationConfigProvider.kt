package localization

import kotlinx.coroutines.flow.Flow
import localization3.LocalizationConfig

/**
 * Supplies the localization config built from the remote config; AppModule is the one the app builds.
 */
interface LocalizationConfigProvider {
    /** The localization config (language, API base URL, app type) as it changes. */
    val data: Flow<LocalizationConfig>
}

package localization.config

import kotlinx.coroutines.flow.Flow
import localization3.LocalizationConfig

/**
 * Supplies the localization config (language, API base URL, app type) as it changes.
 */
interface LocalizationConfigProvider {
    val data: Flow<LocalizationConfig>
}

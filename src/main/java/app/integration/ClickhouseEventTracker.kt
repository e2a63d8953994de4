package app.integration

import analytics.session.SessionTracker
import com.norrivia.menu.models.SettingsDebugToolData

/**
 * Holds the SessionTracker and the debug tools' last saved settings.
 */
class ClickhouseEventTracker(
    val clickhouseAnalyticsManager: SessionTracker
) {
    var settingsDebugToolData: SettingsDebugToolData? = null

    fun saveSettingsDebugToolData(data: SettingsDebugToolData) {
        settingsDebugToolData = data
    }
}

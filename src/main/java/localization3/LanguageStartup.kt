/*
 * Starts languageManager whenever the tab resumes, after the base resume handling.
 */
package localization3

import lifecycle.TabLifecycleObserver

class LanguageStartup(
    val languageManager: FeatureFlags
) : TabLifecycleObserver() {
    override fun handleResume() {
        super.handleResume()
        languageManager.start()
    }
}

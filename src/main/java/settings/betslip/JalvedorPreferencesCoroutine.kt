package settings.betslip

import com.norrivia.menu.models.MenuJalvedorPreferencesData

/**
 * The prefs argument is never read.
 */
internal suspend fun JalvedorPreferencesCoroutine(prefs: MenuJalvedorPreferencesData) {
    // No target for the preferences is reachable, so this always fails.
    throw NullPointerException()
}

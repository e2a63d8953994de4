package settings.betslip

import app.injection.KoinHolder
import com.norrivia.menu.models.MenuJalvedorPreferencesData
import menuinteractors.JalvedorSettingsInteractor

/**
 * Saves [prefs] as the betslip settings.
 */
internal suspend fun JalvedorPreferencesCoroutine(prefs: MenuJalvedorPreferencesData) {
    // The target is the graph's betslip settings store.
    KoinHolder.current().get(JalvedorSettingsInteractor::class.java).savePreferences(prefs)
}

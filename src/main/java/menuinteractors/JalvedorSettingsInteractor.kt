/*
 * Keeps the betslip settings in one private shared-preferences file: two switches that read as
 * false until saved, and the predefined stakes stored as one comma-joined string. savePreferences
 * writes all three keys in a single edit applied in the background, and loadPreferences reads them
 * back.
 */
package menuinteractors

import android.content.Context
import com.norrivia.menu.models.MenuJalvedorPreferencesData

/**
 * Keeps the betslip (jalvedor) settings in shared preferences: the two switches and the predefined
 * stakes (none stored reads back as null).
 */
class JalvedorSettingsInteractor(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Stakes "5,10" read back as [5, 10]; a stored empty string splits to one empty piece, which
     * the filter drops, so it reads back as an empty list rather than null.
     */
    fun loadPreferences(): MenuJalvedorPreferencesData = MenuJalvedorPreferencesData(
        autoAcceptOddsChanges = preferences.getBoolean(KEY_AUTO_ACCEPT_ODDS_CHANGES, false),
        clearJalvedorAfterPurchase = preferences.getBoolean(KEY_CLEAR_AFTER_PURCHASE, false),
        predefinedStakes = preferences.getString(KEY_PREDEFINED_STAKES, null)?.split(",")?.filter { it.isNotEmpty() }?.map { it.toInt() },
    )

    /**
     * Null stakes pass null to putString, which removes the key, so a later load returns null
     * stakes.
     */
    fun savePreferences(data: MenuJalvedorPreferencesData) {
        preferences.edit()
            .putBoolean(KEY_AUTO_ACCEPT_ODDS_CHANGES, data.autoAcceptOddsChanges)
            .putBoolean(KEY_CLEAR_AFTER_PURCHASE, data.clearJalvedorAfterPurchase)
            .putString(KEY_PREDEFINED_STAKES, data.predefinedStakes?.joinToString(",") { it.toInt().toString() })
            .apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "jalvedor_preferences"
        const val KEY_AUTO_ACCEPT_ODDS_CHANGES = "auto_accept_odds_changes"
        const val KEY_CLEAR_AFTER_PURCHASE = "clear_jalvedor_after_purchase"
        const val KEY_PREDEFINED_STAKES = "predefined_stakes"
    }
}

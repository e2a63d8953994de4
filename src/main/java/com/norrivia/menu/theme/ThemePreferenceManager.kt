package com.norrivia.menu.theme

import android.content.Context
import com.google.gson.Gson
import com.norrivia.core.theme.ThemeChooserType

/**
 * Keeps the user's theme choice (light, dark or system) in shared preferences.
 */
class ThemePreferenceManager(
    context: Context,
    private val gson: Gson,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Null when nothing was chosen yet. */
    fun getSelectedThemeType(): ThemeChooserType? =
        preferences.getString(KEY_SELECTED_THEME, null)?.let { gson.fromJson(it, ThemeChooserType::class.java) }

    fun setSelectedThemeType(type: ThemeChooserType) {
        preferences.edit().putString(KEY_SELECTED_THEME, gson.toJson(type)).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "theme_preferences"
        const val KEY_SELECTED_THEME = "selected_theme_type"
    }
}

/*
 * Replaces the three hooks DefaultLanguageManager reads through, so its start() and setLanguage()
 * work unchanged on top. The base subject is built lazily, which matters here: gson is assigned
 * only after the base constructor runs.
 */
package com.norrivia.games.core

import android.content.Context
import app.common.CountryConfig
import app.snackbar3.SnackbarStateHolder
import com.google.gson.Gson
import com.norrivia.core.language.LanguageType
import com.norrivia.core.model.CountryType
import localization3.TextFormatter

/**
 * The language manager of single-country markets: the stored choice, else the country's own
 * language. The choice is stored as JSON.
 */
class LanguageManagerImpl(
    context: Context,
    private val gson: Gson,
    countryConfig: CountryConfig,
    textFormatter: TextFormatter,
    snackbarStateHolder: SnackbarStateHolder,
) : DefaultLanguageManager(context, countryConfig, textFormatter, snackbarStateHolder) {

    /**
     * A Serbian config gives SERBIAN; other countries take the device language, else English.
     */
    override fun defaultLanguage(): LanguageType = when (countryConfig.countryType) {
        CountryType.POLAND -> LanguageType.POLISH
        CountryType.ROMANIA -> LanguageType.ROMANIAN
        CountryType.SERBIA -> LanguageType.SERBIAN
        CountryType.BULGARIA -> LanguageType.BULGARIAN
        else -> super.defaultLanguage()
    }

    /**
     * Unreadable JSON makes fromJson throw, and runCatching turns that into null, so it and a
     * missing value both end in defaultLanguage().
     */
    override fun loadLanguage(): LanguageType =
        preferences.getString(KEY_LANGUAGE, null)
            ?.let { runCatching { gson.fromJson(it, LanguageType::class.java) }.getOrNull() }
            ?: defaultLanguage()

    override fun storeLanguage(language: LanguageType) {
        preferences.edit().putString(KEY_LANGUAGE, gson.toJson(language)).apply()
    }
}

package com.norrivia.games.core

import android.content.Context
import app.common.CountryConfig
import com.norrivia.core.language.LanguageType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import localization3.FeatureFlags
import localization3.LanguageLookup
import localization3.TextFormatter
import app.snackbar3.SnackbarStateHolder
import java.util.Locale

/**
 * The language manager of markets whose language follows the device: the stored choice, else the
 * device language when the app has it, else English. A choice is stored in the preferences.
 */
open class DefaultLanguageManager(
    context: Context,
    protected val countryConfig: CountryConfig,
    textFormatter: TextFormatter,
    snackbarStateHolder: SnackbarStateHolder,
) : FeatureFlags {

    protected val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    // Lazy: a subclass's own fields are not set yet while this constructor runs.
    private val languageSubject: BehaviorSubject<LanguageType> by lazy { BehaviorSubject.createDefault(loadLanguage()) }

    override val languageType: LanguageType
        get() = languageSubject.value ?: defaultLanguage()

    override val lokaliseCode: String
        get() = languageType.code

    /** The region part of the extended code ("en-gb" gives "gb"), or "" when it has none. */
    override val lokaliseCountry: String
        get() = languageType.extendedCode.substringAfter('-', "")

    override val languageObserver: Observable<LanguageType>
        get() = languageSubject

    override fun start() {
        languageSubject.onNext(loadLanguage())
    }

    override fun setLanguage(code: String) {
        val language = LanguageLookup.findByCode(code) ?: return
        storeLanguage(language)
        languageSubject.onNext(language)
    }

    override fun getFullLocale(separator: String): String =
        listOf(lokaliseCode, lokaliseCountry.uppercase())
            .filter(String::isNotEmpty)
            .joinToString(separator)

    override fun getWikiLocale(): String = lokaliseCode

    /** The language used when none is stored. */
    protected open fun defaultLanguage(): LanguageType =
        LanguageLookup.findByCode(Locale.getDefault().language) ?: LanguageType.ENGLISH

    protected open fun loadLanguage(): LanguageType =
        LanguageLookup.findByCode(preferences.getString(KEY_LANGUAGE, null)) ?: defaultLanguage()

    protected open fun storeLanguage(language: LanguageType) {
        preferences.edit().putString(KEY_LANGUAGE, language.code).apply()
    }

    companion object {
        const val PREFERENCES_NAME = "language_preferences"
        const val KEY_LANGUAGE = "language"
    }
}

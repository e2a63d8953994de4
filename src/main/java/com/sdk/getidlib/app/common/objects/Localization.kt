package com.sdk.getidlib.app.common.objects

import java.util.HashMap

class Localization {
    companion object {

        /**
         * translations map for locales
         */
        var translations: Map<String, String> = HashMap()

        /**
         * Maps a country code such as "PL" to its translated name.
         */
        private var countriesTranslations: Map<String, String> = HashMap()

        /**
         * metod set countries lists for translation
         * @param countries transaltions countries list
         */
        fun setCountries(countries: Map<String, String>) {
            // The map is stored as passed, replacing the previous one entirely.
            this@Companion.countriesTranslations = countries
        }

        /**
         * get localization string from translations
         * @param key translation key
         */
        fun translation(key: TranslationKey): String {
            // Keys are matched case-insensitively by scanning every entry. An unknown key, or a
            // null value, falls back to key.value.
            for (translationKey in translations.keys) {
                if (translationKey.lowercase() == key.name.lowercase()) {
                    return translations[translationKey] ?: key.value
                }
            }
            return key.value
        }

        /**
         * get localization country string from translations
         * @param key key is country source //PL, RU etc
         */
        fun translatedCountry(key: String): String? {
            return this@Companion.countriesTranslations[key]
        }

        /**
         * get localization country source by value
         * @param translatedName selected country
         */
        fun keyFromCountry(translatedName: String): String? {
            // This reverse lookup scans every entry. If several codes share a name, the first one
            // in iteration order wins.
            for (key in this@Companion.countriesTranslations.keys) {
                if (translatedName == this@Companion.countriesTranslations[key]) {
                    return key
                }
            }
            return null
        }

        /**
         * get countries list
         */
        fun getCountries(): Map<String, String> {
            return countriesTranslations
        }
    }
}

/*
 * Lists the supported languages, pairing each short code with a flag key and an extended code.
 */
package com.norrivia.core.language

enum class LanguageType(val code: String, val flagKey: String, val extendedCode: String, val scriptCode: String? = null) {
    ENGLISH("en", "ENG", "en-gb"),
    GREEK("el", "GRC", "el-gr"),
    ROMANIAN("ro", "ROM", "ro"),
    POLISH("pl", "PLN", "pl"),
    ITALIAN("it", "IT", "it"),
    GERMAN("de", "DE", "de"),
    CROATIAN("hr", "HR", "hr"),
    SPANISH("es", "ES", "es"),
    FRENCH("fr", "FR", "fr"),
    DUTCH("nl", "NL", "nl"),
    /**
     * This is the only entry that passes a script code; every other entry leaves it null.
     */
    SERBIAN("sr", "SRB", "sr-RS", "Latn"),
    PORTUGUESE("pt", "PRT", "pt"),
    BULGARIAN("bg", "BGR", "bg");

    companion object
}

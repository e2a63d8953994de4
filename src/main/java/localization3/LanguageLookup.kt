/*
 * Maps a code to its matching language type, or null.
 */
package localization3

import com.norrivia.core.language.LanguageType

object LanguageLookup {
    fun findByCode(code: String?): LanguageType? {
        return code?.let { LanguageType.values().firstOrNull { it.code == code } }
    }
}

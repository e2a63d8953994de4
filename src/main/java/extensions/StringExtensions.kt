package extensions

import app.di.StringUtils.capitalizeFirst

object StringExtensions {
    /** The text as a heading: its first letter in title case. */
    fun toTitle(text: String): String = text.capitalizeFirst()
}

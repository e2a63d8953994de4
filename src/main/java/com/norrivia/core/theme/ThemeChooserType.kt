/*
 * Enumerates three theme choices: light, dark and system, one more than ThemeType.
 */
package com.norrivia.core.theme

enum class ThemeChooserType {

    LIGHT,
    DARK,
    SYSTEM
}

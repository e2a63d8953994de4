/*
 * Enumerates the two concrete theme types, light and dark.
 */
package com.norrivia.core.theme

enum class ThemeType {

    LIGHT,
    DARK
}

package app.typography

/**
 * The typography of a theme, picked by index: 0 is the dark set and 1 the light set.
 */
data class ThemeTypography(val themeIndex: Int)

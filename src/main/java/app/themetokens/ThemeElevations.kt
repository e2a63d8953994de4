package app.themetokens

/**
 * The elevation set of a theme, picked by index: 0 is the dark set and 1 the light set.
 */
data class ThemeElevations(val themeIndex: Int)

package app.theme

/**
 * Tells screens and mappers which app theme is showing (DarkThemeChecker implements it).
 */
interface ThemeProvider

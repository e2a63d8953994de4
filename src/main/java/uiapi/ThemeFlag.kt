package uiapi

/**
 * A feature module's view of the app theme; DarkThemeChecker implements it and callers cast to the checker.
 */
interface ThemeFlag

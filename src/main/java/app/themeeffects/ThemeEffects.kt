package app.themeeffects

/**
 * Visual effects of the theme; they don't depend on light or dark.
 */
class ThemeEffects

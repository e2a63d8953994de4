package interaction

/**
 * The interaction tokens ThemeProvider remembers once and hands down through LocalInteractions.
 */
class Interactions

package app.navigation4

/**
 * A one-off event a screen reacts to.
 */
interface ScreenEvent

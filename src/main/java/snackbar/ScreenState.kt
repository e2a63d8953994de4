package snackbar

/**
 * A state a screen shows; the screen keeps the states it moved through.
 */
interface ScreenState

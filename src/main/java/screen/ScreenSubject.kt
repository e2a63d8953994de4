package screen

/**
 * The screen an interactor presenter works for.
 */
interface ScreenSubject

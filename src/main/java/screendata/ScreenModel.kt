package screendata

/**
 * Analytics data a screen hands to its tracker.
 */
interface ScreenModel

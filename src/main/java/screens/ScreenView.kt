package screens

/** A screen as its presenter sees it. */
interface ScreenView

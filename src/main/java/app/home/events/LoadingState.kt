package app.home.events

/**
 * Content while the home sections are still loading: shown before the first Sections or Error.
 */
object LoadingState : SectionsHolder()

package showall

/**
 * What the show-all screen sends its view model: a game tile click, the end of the list reached,
 * the search button or back.
 */
sealed interface ShowAllAction {

    /** The app bar's search button. */
    object Search : ShowAllAction
}

/** The app bar's back button. */
object BackAction : ShowAllAction

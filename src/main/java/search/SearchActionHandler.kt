package search

/**
 * Takes the actions the search screen sends.
 */
internal interface SearchActionHandler {

    fun handleAction(actionData: SearchAction)
}

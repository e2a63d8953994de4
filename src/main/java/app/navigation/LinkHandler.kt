package app.navigation

/** Handles a link the user clicked (deep link or web address). */
fun interface LinkHandler {
    fun handleLink(link: String)
}

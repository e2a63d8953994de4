package app.mappers

/**
 * A page that can bring its content back to the top when its tab is selected again.
 */
interface Reloadable {
    fun scrollToTop()
}

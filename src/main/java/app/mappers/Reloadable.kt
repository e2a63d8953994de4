package app.mappers

/**
 * A page that can bring its content back to the top when its tab is selected again. The tab host
 * calls it reload() (MainTabSelectAction), the pagers scrollToTop(); a page implements one of the
 * two and the other goes to it.
 */
interface Reloadable {
    fun scrollToTop() {
        reload()
    }

    fun reload() {
        scrollToTop()
    }
}

package tabs

/**
 * Told which page of a pager is now shown.
 */
interface PageChangeListener<T> {

    fun onPageChanged(newPage: T)
}

package search

import androidx.appcompat.widget.SearchView

/**
 * A query listener that leaves submit and change to SearchView's own handling unless a
 * subclass overrides them.
 */
interface QueryTextListener : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean = false
}

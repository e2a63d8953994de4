/*
 * Search action carrying the newly typed query text, which SearchViewModel stores as the current
 * query.
 */
package search

internal data class SearchInputUpdate(
    val query: String
) : SearchAction

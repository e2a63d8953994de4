/*
 * Value type grouping the HTML result, an optional title, a base URL and a URL list.
 */
package app.wiki

import common.result.BingoProvider

data class WikiScreenMapperInputModel(
    val htmlResult: BingoProvider<String>,
    val title: String?,
    val webBaseUrl: String,
    val urlsToOpenExternally: List<String>,
)

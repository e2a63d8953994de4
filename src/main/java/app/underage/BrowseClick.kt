/*
 * Bundles a title, a URL and a string callback as navigation action data.
 */
package app.underage

import app.navigation4.ActionData

data class BrowseClick(
    val title: String,
    val url: String,
    val handler: Function1<String, Unit>,
) : ActionData

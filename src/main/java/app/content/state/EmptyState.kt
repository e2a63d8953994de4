package app.content.state

import app.illustration.Illustration

/**
 * Typed with Nothing because it carries no data, only an optional illustration.
 */
data class EmptyState(override val appBar: String?, val empty: Illustration?) :
    ContentState<Nothing>() {
    // String form uses the short state name
    override fun toString(): String = "Empty(appBar=$appBar, empty=$empty)"
}

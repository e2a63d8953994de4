package app.ui.callbacks

import search.SearchInputUpdate

/**
 * A text field's change, handed on as an action; kind 7 is the games search field.
 */
class ValueChangeHandler(
    private val kind: Int,
    private val onAction: (Any?) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onAction(SearchInputUpdate(value))
    }
}

package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

/**
 * A lazy list item's scope as the hand-built list rows take it (the licence agreement's rows), with the row
 * modifier [a] they ask of it: the full width of the list.
 */
interface a_2 : LazyItemScope {
    companion object {
        @JvmStatic
        fun a(scope: a_2): Modifier = with(scope) { Modifier.fillParentMaxWidth() }
    }
}

package ui

import androidx.compose.ui.Modifier

/** How a row of a lazy list is set off from the others (ComposableLambdas kind 3): the modifier of the row at [index] of [count]. */
fun interface ItemDecoration {
    fun modifier(index: Int, count: Int): Modifier
}

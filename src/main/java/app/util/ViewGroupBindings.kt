package app.util

import android.view.View
import android.view.ViewGroup

/**
 * Binds one child view per item: the child at each position is reused when it is there, else
 * created with [createView] and added; children beyond the items are removed.
 */
@Suppress("UNCHECKED_CAST")
fun <V : View, T> ViewGroup.bindChildViews(
    items: List<T>,
    createView: (ViewGroup) -> V,
    bindView: (V, T) -> Unit,
) {
    items.forEachIndexed { index, item ->
        val view = getChildAt(index) as V? ?: createView(this).also { addView(it) }
        bindView(view, item)
    }
    if (childCount > items.size) {
        removeViews(items.size, childCount - items.size)
    }
}

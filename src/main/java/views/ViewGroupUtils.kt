package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Child views of a container built from a list: one child per item, reused when it is there.
 */
object ViewGroupUtils {

    /** Inflates [layoutRes] for [parent]; attached to it only when [attachToRoot]. */
    @JvmStatic
    fun inflateChild(parent: ViewGroup, layoutRes: Int, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, attachToRoot)

    /**
     * Gives [container] one child per item: the child at each position is reused when it is there,
     * else [createView] (container, item, position) makes it and it is added; [bindView] (child,
     * item, position) then binds it. Children beyond the items are removed.
     */
    @JvmStatic
    fun bindChildViews(
        container: ViewGroup,
        items: List<*>,
        createView: (Any?, Any?, Any?) -> Any?,
        bindView: (Any?, Any?, Any?) -> Any?,
    ) {
        items.forEachIndexed { index, item ->
            val view = container.getChildAt(index)
                ?: (createView(container, item, index) as View).also { container.addView(it) }
            bindView(view, item, index)
        }
        if (container.childCount > items.size) {
            container.removeViews(items.size, container.childCount - items.size)
        }
    }
}

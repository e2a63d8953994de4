package app.util2

import android.view.View
import android.view.ViewGroup

/**
 * Walks every view beneath a group, depth first: each child [children] gives, then that child's own descendants when
 * it is a group, before the next child.
 */
class ViewTreeIterator(children: () -> Iterator<View>) : Iterator<View> {
    private val stack = ArrayDeque<Iterator<View>>().apply { addLast(children()) }

    override fun hasNext(): Boolean {
        while (stack.isNotEmpty() && !stack.last().hasNext()) stack.removeLast()
        return stack.isNotEmpty()
    }

    override fun next(): View {
        if (!hasNext()) throw NoSuchElementException()
        val view = stack.last().next()
        if (view is ViewGroup) {
            stack.addLast((0 until view.childCount).map { view.getChildAt(it) }.iterator())
        }
        return view
    }
}

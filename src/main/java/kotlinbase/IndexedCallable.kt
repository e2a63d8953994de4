package kotlinbase

import android.view.View
import android.view.ViewGroup

/** A call chosen by [kind] on [target]: kind 5 gives the children of a view group, in order. */
class IndexedCallable(private val kind: Int, private val target: Any?) : () -> Iterator<View> {
    override fun invoke(): Iterator<View> {
        val group = target as? ViewGroup ?: return emptyList<View>().iterator()
        return (0 until group.childCount).map { group.getChildAt(it) }.iterator()
    }
}

package app.util2

import android.view.View
import android.view.ViewGroup
import kotlinbase.IndexedCallable

// Yields the view itself and, when it is a group, every view beneath it.
fun viewTreeSequence(view: View): Sequence<View> = sequence {
    // The root is yielded before any descendant, so callers always see it first.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ViewTreeIterator(IndexedCallable(5, view)))
    }
}

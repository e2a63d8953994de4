@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r0

import androidx.compose.runtime.collection.MutableVector

/** A growable array of nodes as the node walks keep it (compose's MutableVector). */
typealias d_2<T> = MutableVector<T>

/** A vector over [content], holding nothing yet. */
fun <T> d_2(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)

/** Adds [element] at the end. */
fun <T> MutableVector<T>.b(element: T) {
    add(element)
}

/** Whether anything is held. */
fun <T> MutableVector<T>.m(): Boolean = isNotEmpty()

/** Removes and returns the element at [index]. */
fun <T> MutableVector<T>.o(index: Int): T = removeAt(index)

/** How many elements are held. */
val <T> MutableVector<T>.c: Int
    get() = size

package app.di

import app.model.CombinedItem
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.functions.Function0

/** Creates the value array used when combining [sources]; [kind] selects the element type. */
class ArrayFactory(
    val sources: Array<Flow<Any?>>,
    val kind: Int,
) : Function0<Any> {
    /**
     * Every call returns a new all-null array with one slot per source flow; kinds 0 and 1 share a
     * type.
     */
    override fun invoke(): Any = when (kind) {
        0 -> arrayOfNulls<Any>(sources.size)
        1 -> arrayOfNulls<Any>(sources.size)
        2 -> arrayOfNulls<CombinedItem>(sources.size)
        else -> arrayOfNulls<Boolean>(sources.size)
    }
}

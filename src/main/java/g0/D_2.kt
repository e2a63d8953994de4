@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package g0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * A pager's state as a remembered pager keeps it: the page count is read from the provider [E] holds, which the
 * composable writes again on every composition, so the count follows the latest content.
 */
class D_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: Function0<Any?>) :
    PagerState(currentPage, currentPageOffsetFraction) {

    @JvmField
    val E = PageCountState(pageCount)

    override val pageCount: Int
        get() = E.getValue().invoke() as Int

    /** The page count provider, in snapshot state so that a new provider is seen by the pager. */
    class PageCountState(initial: Function0<Any?>) {
        private val state = mutableStateOf(initial)

        fun getValue(): Function0<Any?> = state.value

        fun setValue(value: Function0<Any?>) {
            state.value = value
        }
    }

    companion object {
        /** Saves the current page, its offset and the page count; a restored state keeps that count until rewritten. */
        @JvmField
        val F_3: Saver<D_2, *> = listSaver(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction, it.pageCount) },
            restore = { saved -> D_2(saved[0] as Int, saved[1] as Float) { saved[2] } },
        )
    }
}

package p0

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Holds a composition's coroutine scope [a] and cancels it when the composition forgets it. */
class w_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        a.cancel()
    }

    override fun onAbandoned() {
        a.cancel()
    }
}

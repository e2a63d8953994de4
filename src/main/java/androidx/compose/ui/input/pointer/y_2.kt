package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

/** Pointer input for the hand-compiled composables, which pass their gesture block as a plain Function2. */
object y_2 {
    /** [modifier] with pointer input run by [block], restarted when [key] changes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}

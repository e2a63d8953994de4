package k0

import androidx.compose.ui.geometry.Offset

/** A drag on a text selection handle (compose's text drag observer), as ct.CommonUtils' handle passes it on. */
interface c0_2 {
    fun onDown(point: Offset)

    fun onUp()

    fun onStart(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}

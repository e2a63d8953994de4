package textfield

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import textui.InputState

/** Where a text field is on screen, in window coordinates, once laid out. */
class FieldState {
    @JvmField
    var left: Float = 0f

    @JvmField
    var top: Float = 0f
}

/**
 * The remembered effect of a text field: it records the field's position from [coordinates] in
 * [fieldState] for [view]'s input connection of [inputState].
 */
class FieldEffect(
    @JvmField val inputState: InputState,
    @JvmField val coordinates: LayoutCoordinates,
    @JvmField val fieldState: FieldState,
    @JvmField val view: View
) {
    init {
        if (coordinates.isAttached) {
            val bounds = coordinates.boundsInWindow()
            fieldState.left = bounds.left
            fieldState.top = bounds.top
        }
    }
}

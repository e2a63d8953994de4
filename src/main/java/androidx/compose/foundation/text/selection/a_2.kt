/*
 * Stores the arguments of one text field effect call so that the composer can run it again: invoke
 * passes them unchanged to c_2.f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.LayoutCoordinates
import com.bumptech.glide.c_2
import textfield.FieldState
import textui.InputState

/** Recomposes the text field effect ([kind] 2) with the arguments it was first composed with. */
class a_2(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val inputState: InputState,
    @JvmField val fieldState: FieldState,
    @JvmField val coordinates: LayoutCoordinates
) : Function2<Composer, Int, Unit> {
    /**
     * The composer's own flag argument is ignored; the flags come from changed, captured when this
     * object was built.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // ORing in bit 0 sets Compose's force flag for a restarted call.
        c_2.f(inputState, fieldState, coordinates, composer, updateChangedFlags(changed or 1))
    }
}

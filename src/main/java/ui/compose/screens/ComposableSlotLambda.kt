/*
 * Provides five shared instances of one three-argument function whose body depends on tag. Tag 2
 * passes an Illustration to SharedUiHelpers.showIllustration, while tags 0, 1, 3 and 4 make no
 * call other than possibly composer.Q().
 */
package ui.compose.screens

import Ur.n
import app.illustration.Illustration
import app.ui.compose.SharedUiHelpers
import p0.B
import p0.Q
import p0.h

/**
 * Composable slot lambdas sharing one class; [tag] selects the body.
 * Tag 2 draws an illustration, the others only skip when the composer allows it.
 */
class ComposableSlotLambda(val tag: Int) : n<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (tag) {
            2 -> {
                val illustration = p1 as Illustration
                val composer = p2 as p0.p_2
                var flags = (p3 as Number).toInt()
                // When the 6 bits are clear, 4 or 2 is added depending on
                // composer.h(illustration), so flags 16 become 20 or 18.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.h(illustration)) 4 else 2)
                }
                // Flags 18 mask to 18, so composer.B() decides; flags 20 mask to 16 and always
                // reach the draw call.
                if ((flags and 0x13) == 18 && composer.B()) {
                    composer.Q()
                } else {
                    // Only the 0xe bits of the flags pass on, combined with 0x30, so flags 18
                    // become 50.
                    SharedUiHelpers.showIllustration(
                        illustration,
                        androidx.compose.foundation.layout.d_2.c,
                        null,
                        null,
                        composer,
                        (flags and 0xe) or 0x30,
                        12,
                    )
                }
            }
            else -> {
                val composer = p2 as p0.p_2
                // A p3 of 16 or 48 masks to 16 and consults composer.B(); a p3 of 0 or 17 leads to
                // neither call.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.B()) {
                    composer.Q()
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val EMPTY_FIRST = ComposableSlotLambda(0)

        @JvmField
        val EMPTY_SECOND = ComposableSlotLambda(1)

        @JvmField
        val ILLUSTRATION = ComposableSlotLambda(2)

        @JvmField
        val EMPTY_THIRD = ComposableSlotLambda(3)

        @JvmField
        val EMPTY_FOURTH = ComposableSlotLambda(4)
    }
}

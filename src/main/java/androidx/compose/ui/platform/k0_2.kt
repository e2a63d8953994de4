package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

/** Composition locals as the hand-built composables read them. */
object k0_2 {
    /** The screen density. */
    @JvmField
    val e: ProvidableCompositionLocal<Density> = LocalDensity
}

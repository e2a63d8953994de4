package compose.locals

import android.content.Context
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/** The Android composition locals under the short names the shrunk code reads them by. */
object AndroidCompositionLocals {
    /** The composition's Context. */
    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext

    /** The View hosting the composition. */
    @JvmField
    val f: ProvidableCompositionLocal<View> = LocalView
}

package viewutils

import android.view.View
import androidx.core.view.doOnLayout

/**
 * View helpers for the screens' renders.
 */
object ViewUtils {

    /** Runs [action] on [view] once it is laid out: at once if it already is, else after its next layout. */
    fun runOnLayout(view: View, action: (View) -> Any?) {
        view.doOnLayout { action(it) }
    }
}

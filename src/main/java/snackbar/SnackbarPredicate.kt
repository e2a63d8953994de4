/*
 * A function object whose behavior depends on kind. Kind 0 gives a snackbar's semantics a polite
 * live region and a dismiss action; any other kind tests whether an element's data equals this
 * snackbar.
 */
package snackbar

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion

class SnackbarPredicate(
    val snackbar: RegistrationView?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(element: Any?): Any? = when (kind) {
        0 -> {
            // Marks the snackbar as a live region and exposes a dismiss action to accessibility services
            val receiver = element as SemanticsPropertyReceiver
            receiver.liveRegion = LiveRegionMode.Polite
            receiver.dismiss {
                // The action reports true, meaning handled, even when snackbar is null.
                snackbar?.dismiss()
                true
            }
            Unit
        }
        else -> (element as AvailablePromotionsFragmentRef).data == snackbar
    }
}

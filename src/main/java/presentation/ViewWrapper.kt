package presentation

import io.reactivex.rxjava3.functions.Consumer
import simpledialog.SimpleDialogFragment

/**
 * Hands a presenter's UI state to its screen; [kind] 29 is the exit-KYC dialog.
 */
class ViewWrapper(private val kind: Int, private val view: Any) : Consumer<Any> {
    override fun accept(state: Any) {
        when (kind) {
            29 -> (view as SimpleDialogFragment).restoreState(state)
        }
    }
}

package eventscreen

import androidx.fragment.app.Fragment
import events.UiEvent

/** A screen that goes back on the back event and handles every other event (ActionLambda case 26). */
abstract class EventScreenFragment : Fragment() {

    /** Goes back: the host activity's back press. */
    open fun navigateBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    abstract fun handleEvent(event: UiEvent)
}

package app.verify

import androidx.fragment.app.Fragment
import app.verifyevents.BackClicked

/** The verification screen; its [eventHandler] takes the screen's events. */
class VerifyFragment : Fragment() {

    val eventHandler = EventHandler()

    inner class EventHandler {
        /** A back click goes back, as the system back button does. */
        fun handle(event: BackClicked) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}

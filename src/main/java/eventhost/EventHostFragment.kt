package eventhost

import androidx.fragment.app.Fragment
import events.UiEvent

/** A screen that handles the events its content sends (ActionLambda case 8 sends it the back event). */
abstract class EventHostFragment : Fragment() {

    abstract fun handleEvent(event: UiEvent)
}

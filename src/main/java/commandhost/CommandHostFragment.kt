package commandhost

import androidx.fragment.app.Fragment
import uievents.UiCommand

/** A screen that carries out the commands its content sends (ActionLambda case 20). */
abstract class CommandHostFragment : Fragment() {

    abstract fun handleCommand(command: UiCommand)
}

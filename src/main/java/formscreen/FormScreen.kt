package formscreen

import androidx.fragment.app.Fragment

/** An action of the form screen, handed to its presenter. */
interface FormScreenAction

/** The form screen's presenter: it handles the actions its screen sends. */
interface FormScreenPresenter {

    fun handleAction(action: FormScreenAction)
}

/** The form screen: its presenter takes the actions its content sends (ActionLambda). */
abstract class FormScreenFragment : Fragment() {

    abstract val presenter: Any
}

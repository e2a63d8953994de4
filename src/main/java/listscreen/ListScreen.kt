package listscreen

import androidx.fragment.app.Fragment

/** An action of the list screen, handed to its presenter. */
interface ListScreenAction

/** The list screen's presenter: it handles the actions its screen sends. */
interface ListScreenPresenter {

    fun handleAction(action: ListScreenAction)
}

/** The list screen: its presenter takes the actions its content sends (ActionLambda). */
abstract class ListScreenFragment : Fragment() {

    abstract val presenter: Any
}

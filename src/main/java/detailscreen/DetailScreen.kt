package detailscreen

import androidx.fragment.app.Fragment

/** An action of the detail screen, handed to its presenter. */
interface DetailScreenAction

/** The detail screen's presenter: it handles the actions its screen sends. */
interface DetailScreenPresenter {

    fun handleAction(action: DetailScreenAction)
}

/** The detail screen: its presenter takes the actions its content sends (ActionLambda). */
abstract class DetailScreenFragment : Fragment() {

    abstract val presenter: Any
}

package app.details

import androidx.fragment.app.Fragment

/**
 * The details screen: no file builds it or shows its views; only its refresh (ActionCallback kind 21)
 * reaches its [presenter].
 */
class DetailsFragment : Fragment() {

    val presenter = DetailsPresenter()

    override fun onDestroy() {
        presenter.disposables.clear()
        super.onDestroy()
    }
}

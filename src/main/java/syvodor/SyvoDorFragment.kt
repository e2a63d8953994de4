package syvodor

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The account reopen screen (UserScreenType.ACCOUNT_REOPEN). Built by the navigators; no file shows its views, so it has none. */
class SyvoDorFragment : Fragment() {
    private val viewModel: SyvoDorViewModel by viewModel()

    /** The screen's view model (Koin's definition), which its click listeners send their actions to. */
    fun requireViewModel(): SyvoDorViewModel = viewModel
}

package menu

import androidx.fragment.app.Fragment

/** The menu screen; its [viewModel] takes the screen's actions. */
class MenuFragment : Fragment() {

    val viewModel: Any = MenuViewModelImpl()
}

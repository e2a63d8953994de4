/*
 * Single callback class for the presenter's Rx results, which branches on kind. Kind 0 treats the
 * value as bottom-notification args and asks the presenter to navigate to that dialog. Every other
 * kind treats the value as the main UI state and rebinds the bottom navigation items from it.
 */
package app.main.navigation

import app.main.MainActivityUiState
import app.ui.bindings.DynamicViewBinder
import app.ui.bindings.ViewBinder
import app.util3.bindChildViews
import android.view.View
import android.view.ViewGroup
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.games.ui.main.MainActivity
import databinding.ActivityMainBinding

/**
 * kind selects the branch in invoke; MainScreenPresenter passes 0 for notification args and 1 for
 * UI state.
 */
class MainUiLambda(private val presenter: MainScreenPresenter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        when (kind) {
            0 -> {
                // A null value fails the !! with NullPointerException, and a value of another type
                // fails the cast with ClassCastException.
                customOnClick((e as NapoleonBottomNotificationArgsData?)!!)
            }

            else -> {
                customOnClick((e as MainActivityUiState?)!!)
            }
        }
    }

    fun customOnClick(state: MainActivityUiState) {
        val presenter = presenter
        // Requires the presenter's view to be a MainActivity whose binding is an
        // ActivityMainBinding; otherwise the casts throw.
        val binding = (presenter.view as MainActivity).binding as ActivityMainBinding
        val bottomNavigationView = binding.bottomNavigationView
        bottomNavigationView.bindChildViews(
                state.bottomNavigationUiState.items,
                DynamicViewBinder(17) as (ViewGroup, Any?, Int) -> View,
                ViewBinder(8, bottomNavigationView) as (View, Any?, Int) -> Unit
                )
    }

    fun customOnClick(data: NapoleonBottomNotificationArgsData) {
        // The dialog type and its data travel to presenter.navigate as one Pair.
        presenter.navigate(
                Pair<CasinoDialogScreenType, NapoleonBottomNotificationArgsData>(
                        CasinoDialogScreenType.NAPOLEON_BOTTOM_NOTIFICATION, data
                        )
                )
    }

}

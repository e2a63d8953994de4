/*
 * Routes an Rx value to MenuListFragment: kind 0 casts it for restoreState, any other kind casts
 * to BaseListUiState for render.
 */
package menu

import base.list.BaseListUiState
import io.reactivex.rxjava3.functions.Consumer
import menu.state.NavigationSettingsState

internal class MenuUiStateConsumer(
    private val owner: MenuListFragment,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any): Unit = when (kind) {
        0 -> owner.restoreState(value as NavigationSettingsState)
        else -> owner.render(value as BaseListUiState, null)
    }
}

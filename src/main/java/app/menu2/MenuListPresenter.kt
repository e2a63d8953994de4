package app.menu2

import app.menu.listeners.ItemClickListener
import app.presentation.base.InteractorPresenter
import app.push.toAdapterItem
import base.list.BaseListUiState
import com.norrivia.menu.providers.model.MenuOfferCollapseStateType
import dh.MenuListUiState
import menuinteractors.MenuSettingsInteractor
import notificationmatchesmapping.NotificationMatchesMapper
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.parameter.parametersOf

/**
 * The menu list screen's presenter (scoped to [MenuListFragment], DefinitionFactory 20): it lists the
 * offer collapse states; a clicked row's state is kept by [interactor] and shown as the screen's state.
 */
internal class MenuListPresenter(
    val mapper: NotificationMatchesMapper,
    val interactor: MenuSettingsInteractor,
) : InteractorPresenter<MenuListFragment>() {

    /** The rows: one per offer collapse state, with the state kept so far. */
    override fun onFirstResume() {
        super.onFirstResume()
        val rows = MenuOfferCollapseStateType.values().map { MenuListAdapter.MenuListViewType.ITEM.toAdapterItem(it, it) }
        view().render(BaseListUiState(rows, null), null)
        view().restoreState(MenuListUiState(interactor.offerCollapseState))
    }

    fun onMenuItemClick(leagueType: MenuOfferCollapseStateType) {
        interactor.offerCollapseState = leagueType
        view().restoreState(MenuListUiState(leagueType))
    }
}

/**
 * The screen's presenter [P] from the fragment's Koin scope, made with [listener] (the screen, as
 * its rows' click listener) as its parameter.
 */
internal inline fun <reified P : Any, T> MenuListFragment.getPresenter(listener: ItemClickListener<T>): P =
    getKoin().getOrCreateScope(getScopeId(), getScopeName(), this).get(P::class, null) { parametersOf(listener) }

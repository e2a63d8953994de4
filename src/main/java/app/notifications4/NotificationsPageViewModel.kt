package app.notifications4

import app.favorites3.FavoritesListMapper
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import favorites.FavoritesNotificationsRepository

/**
 * The favourites notifications page's presenter (app.di2.DefinitionFactory 14, in the page fragment's Koin scope),
 * made with the page's [mapper] and [repository]; no file shows events of its own.
 */
class NotificationsPageViewModel(
    val mapper: FavoritesListMapper,
    val repository: FavoritesNotificationsRepository,
) : InteractorPresenter<NotificationsPageFragment>(), FragmentCallbacks

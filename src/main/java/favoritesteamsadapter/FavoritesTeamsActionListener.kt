package favoritesteamsadapter

import app.navigation4.BasePresenter
import app.presentation.base.InteractorPresenter

// The favourite teams page's presenter (app.favorites.ui.FavoritesPageFragment), declared in its Koin scope
// (app.di2.KoinModuleBlock 10, built by app.di.definitions.KoinDefinitions 23); no file shows events of its own.
class FavoritesTeamsActionListener : InteractorPresenter<Any>(), BasePresenter {

    override fun observeEvents() = Unit
}

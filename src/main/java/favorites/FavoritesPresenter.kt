package favorites

/**
 * The favourites screen's presenter, which LazyViewModelResolver (code 22) asks the fragment's Koin scope for; no file uses a member of it.
 */
class FavoritesPresenter

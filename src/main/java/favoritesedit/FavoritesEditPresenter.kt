package favoritesedit

/**
 * The favourites edit screen's presenter, which LazyViewModelResolver (code 24) asks the fragment's Koin scope for; no file uses a member of it.
 */
class FavoritesEditPresenter

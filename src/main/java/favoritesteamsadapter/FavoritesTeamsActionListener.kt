package favoritesteamsadapter

// Named only by the Koin definitions (app.di.definitions.KoinDefinitions), which register it.
class FavoritesTeamsActionListener

package favoritecompetitions

import androidx.fragment.app.Fragment

// The favourite competitions screen (MenuScreenType.FAVORITES_COMPETITIONS); the Koin definitions
// (app.koin.ModuleSetupLambda) register its scope. No file shows its views, so it has none.
class FavoritesCompetitionsFragment : Fragment()

package favoritescompetitions

import listadapter.AdapterViewType

// Named only by the Koin definitions (app.di2.DefinitionFactory), which build it with every view type of its list.
class FavoritesCompetitionListAdapter(viewTypes: Array<AdapterViewType>)

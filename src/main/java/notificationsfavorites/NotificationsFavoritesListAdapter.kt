package notificationsfavorites

import listadapter.AdapterViewType

// Named only by the Koin definitions (app.di2.DefinitionFactory), which build it with every view type of its list.
class NotificationsFavoritesListAdapter(viewTypes: Array<AdapterViewType>)
